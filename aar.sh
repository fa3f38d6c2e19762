# Unpacks the AAR dependencies' classes into target/classes and links their resources
# with the app's through Debian's aapt, which writes R for every package.
set -euo pipefail
T=$1; cd "$(dirname "$0")"
S=(); P=()
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes"
  if [ -d "$d/res" ]; then  # aapt(1) lacks aapt2's <id name=".."/> shorthand
    find "$d/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +; S+=(-S "$d/res"); fi
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
P+=(ch.landerel.ccorebtlib)
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
printf 'android_resource_apk=%s\nandroid_custom_package=%s\n' "$T/resources.ap_" ch.zalvofen.cordova.shortloop \
  > "$T/test-classes/com/android/tools/test_config.properties"
