/*
 * Static helpers that gather and format device and app details: storage size, network addresses
 * and interface names, last known location, package metadata, persistent identifiers and a launch
 * counter. They also include HMAC and digest helpers that turn report fields into fixed-length hex
 * strings. The static initializer resolves every constant string and the content URI once by
 * running decode over embedded text. The methods below index the strings array by position, so its
 * order must stay fixed. Two system properties read at class load gate all logging, and most
 * failures are logged and turned into default return values.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Base64;
import android.util.Log;

import device.info.DeviceReport;
import device.info.DeviceReporter;
import device.info.FileStore;
import device.info.ReportRequest;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class DeviceInfo {

    /**
     * Tag used by the debug-logging calls in this class; the static block builds it from two class
     * simple names.
     */
    private static final String logTag;
    public static boolean debugFlag;
    /**
     * Tag for the type-mismatch errors that getTyped reports at error priority.
     */
    public static final String errorLogTag;

    /**
     * Serves both as the SharedPreferences file name and as the key inside that file in
     * getOrStoreId.
     */
    private static final String idStoreKey;
    /**
     * Fixed at class load from a system property; it gates logDebug, logDebugThrowable and
     * logDebugJson, so changing the property later has no effect.
     */
    private static final boolean debugEnabled;
    /**
     * Null when parsing fails in the static block; getProviderDeviceId then returns null without
     * querying anything.
     */
    private static final Uri contentUri;
    /**
     * Message that signRequest signs when merchant id, reference and amount are all empty.
     */
    private static final String payloadPrefix;
    /**
     * Gates logPrintln and logPrintlnThrowable independently of debugEnabled.
     */
    private static final boolean loggingEnabled;
    /**
     * The single selection argument passed with the content-provider query in getProviderDeviceId.
     */
    private static final String contentQueryArg;
    /**
     * Charset used for byte and string conversions in loadOrCreateId, readAssetDecoded and
     * decodeBase64.
     */
    private static final String charsetName;
    /**
     * Kept Base64-encoded; signRequest decodes it and uses it both as the Mac algorithm and as the
     * key's algorithm name.
     */
    private static final String macAlgorithm;
    /**
     * Serves as both the preferences file name and the key of the launch counter.
     */
    private static final String launchCountKey;

    /**
     * Decoded messages and names that methods below read as strings[n]; inserting or reordering
     * entries silently shifts every such reference.
     */
    private final static String[] strings;

    static {
        // string constants are stored XOR-encoded
        idStoreKey = decode("");
        payloadPrefix = decode("");
        contentQueryArg = decode("");
        charsetName = decode("");
        macAlgorithm = decode("");
        errorLogTag = decode("");
        launchCountKey = decode("");

        // Holds 27 entries, indices 0 to 26, and each is referenced below; the decoded array keeps
        // the same positions.
        final String[] encodedStrings = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", ""};
        strings = new String[encodedStrings.length];
        for (int index = 0; index < encodedStrings.length; index++) {
            strings[index] = decode(encodedStrings[index]);
        }

        logTag = DeviceReporter.class.getSimpleName() + "" + DeviceInfo.class.getSimpleName();
        // Each flag is true only when its property holds the text true; an absent property falls
        // back to the text false, so logging stays off by default.
        debugEnabled = Boolean.valueOf(System.getProperty(decode(""), Boolean.FALSE.toString()));
        loggingEnabled = Boolean.valueOf(System.getProperty(decode(""), Boolean.FALSE.toString()));

        Uri uri = null;
        try {
            uri = Uri.parse(decode(""));
        } catch (Exception e) {
            // leave the uri unset when it can't be parsed
        }
        contentUri = uri;
    }

    /**
     * Private constructor, since the class exposes only static members.
     */
    private DeviceInfo() {

    }

    /**
     * Each char is XORed with a key chosen by its position mod 5, so indices 0, 5 and 10 share the
     * first key. XOR is its own inverse, so this routine both encodes and decodes. The result is
     * interned, so equal decoded constants share one instance.
     */
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            final int key;
            switch (index % 5) {
                case 0:
                    key = 47;
                    break;
                case 1:
                    key = 41;
                    break;
                case 2:
                    key = 73;
                    break;
                case 3:
                    key = 44;
                    break;
                default:
                    key = 46;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Returns the last known location of the enabled providers, checking them from last to first.
     *
     * @param locationManager the location manager.
     * @return the first non-null location, or null.
     */
    @SuppressLint("MissingPermission")
    public static Location getLastKnownLocation(final LocationManager locationManager) {
        Location location = null;
        try {
            final List<String> providers = locationManager.getProviders(true);
            // Walks the provider list from the end, so a later-listed provider's fix takes
            // priority over earlier ones.
            for (int i = providers.size() - 1; i >= 0; i--) {
                location = locationManager.getLastKnownLocation(providers.get(i));
                if (location != null) {
                    return location;
                }
            }
        } catch (final RuntimeException e) {
            // A RuntimeException, such as one from a missing location permission, is logged;
            // location is still null here, because any non-null fix would already have been
            // returned.
            logDebugThrowable(logTag, strings[17], e);
        }
        return location;
    }

    /**
     * Fills in this app's package name and, when the package lookup succeeds, its versionName; on
     * NameNotFoundException the version is left unset.
     */
    public static ReportRequest fromContext(final Context context) {
        final ReportRequest reportRequest = new ReportRequest();
        reportRequest.setPackageName(context.getPackageName());
        try {
            final PackageManager packageManager = context.getPackageManager();
            final PackageInfo packageInfo = packageManager.getPackageInfo(reportRequest.getPackageName(), 0);
            reportRequest.setVersionName(packageInfo.versionName);
        } catch (final PackageManager.NameNotFoundException e) {
            logDebugThrowable(logTag, strings[0], e);
        }
        return reportRequest;
    }

    /**
     * @return the object cast to the given type, or null if it is null or of another type.
     */
    public static <T> T castOrNull(final Object object, final Class<T> type) {
        // isAssignableFrom accepts subclasses too, so an Integer requested as Number.class is
        // returned rather than null.
        if (object != null && type.isAssignableFrom(object.getClass())) {
            return type.cast(object);
        }
        return null;
    }

    /**
     * Returns defaultValue for a null map, a missing key or a null value. A value of another type
     * is logged at priority 6 with a fresh exception for its stack trace and also yields
     * defaultValue; for example, a key mapped to Integer 5 and read as String.class gives
     * defaultValue.
     */
    public static <T> T getTyped(Map<String, Object> map, Class<T> type, String key, T defaultValue) {
        if (map == null) {
            return defaultValue;
        } else {
            Object object = map.get(key);
            if (object == null) {
                return defaultValue;
            } else {
                if (type.isAssignableFrom(object.getClass())) {
                    return type.cast(object);
                } else {
                    logPrintlnThrowable(6, errorLogTag, strings[24] + key, new Exception(strings[24] + key));
                    return defaultValue;
                }
            }
        }
    }

    /**
     * Reads an id from a file under external storage through FileStore. If the id is blank after
     * trim, a new hyphenated random UUID is written back as charsetName bytes. On any exception
     * the value held so far is returned: the empty start value if the read throws, or the new UUID
     * if only the write throws.
     */
    public static String loadOrCreateId() {
        String generatedString = "";
        try {
            final FileStore fileStore = new FileStore();
            fileStore.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + strings[14]);
            final String deviceId = strings[15];

            generatedString = fileStore.read(deviceId);
            if ("".equals(generatedString.trim())) {
                boolean shouldDash = true;
                generatedString = generateUuid(shouldDash);

                // Store the new value in the file
                fileStore.write(deviceId, generatedString.getBytes(charsetName));
            }
        } catch (final Exception e) {
            logDebugThrowable(logTag, strings[13], e);
        }

        return generatedString;
    }

    /**
     * Looks up the string under metaKey in the app's manifest meta-data. Bundle.getString with a
     * default also returns defaultValue when the key is absent. A missing bundle or a failed
     * package lookup falls through to defaultValue as well.
     */
    public static String getMetaData(final Context context, final String metaKey, final String defaultValue) {
        try {
            logDebug(logTag, strings[10] + metaKey);
            final ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (ai.metaData != null) {
                logDebug(logTag, strings[12] + metaKey);
                return ai.metaData.getString(metaKey, defaultValue);
            }
        } catch (final PackageManager.NameNotFoundException e) {
            logDebugThrowable(logTag, strings[9] + metaKey, e);
        }
        logDebug(logTag, strings[11] + metaKey);
        return defaultValue;
    }

    /**
     * Computes an HMAC of the report's merchant id, amount and reference and returns the first 32
     * hex characters. Any failure, such as bad Base64 or an unknown algorithm, is rethrown
     * unchecked through sneakyThrow.
     */
    public static String signRequest(DeviceReport deviceReport, String sharedSecret) {
        try {
            // The amount is boxed so that isEmptyValue treats 0 as absent.
            final boolean noAmount = isEmptyValue(Long.valueOf(deviceReport.amount));
            final String messagePayload;
            if (isEmptyValue(deviceReport.merchantId) && isEmptyValue(deviceReport.reference) && noAmount) {
                messagePayload = payloadPrefix;
            } else {
                String merchantId = deviceReport.merchantId;
                if (isEmptyValue(deviceReport.merchantId)) {
                    merchantId = "";
                }
                String reference = deviceReport.reference;
                if (isEmptyValue(deviceReport.reference)) {
                    reference = "";
                }
                // Example: merchant id M1, amount 250 and reference R9 give the payload M1250R9;
                // with amount 0 the payload is M1R9.
                messagePayload = noAmount ? merchantId + reference : merchantId + deviceReport.amount + reference;
            }

            final String algo = decodeBase64(macAlgorithm);
            String secretKey = decodeBase64(sharedSecret);
            // A non-zero amount is also appended to the decoded secret, so the key itself varies
            // with the amount; for example, secret abc with amount 250 gives the key abc250.
            if (!noAmount) {
                secretKey += deviceReport.amount;
            }
            final Mac mac = Mac.getInstance(algo);
            mac.init(new SecretKeySpec(secretKey.getBytes(), algo));
            final byte[] hmacData = mac.doFinal(messagePayload.getBytes());

            final StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hmacData.length; i++) {
                // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1,
                // leaving two zero-padded digits per byte; for example, byte 0x0A becomes 10a and
                // then 0a.
                hexString.append(Integer.toString((hmacData[i] & 0xff) + 0x100, 16).substring(1));
            }
            // Truncating to 32 characters needs a MAC of at least 16 bytes; a shorter one makes
            // substring throw, and that exception is rethrown.
            return hexString.toString().substring(0, 32);
        } catch (final Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Hashes the input with the algorithm named by strings[22], using strings[23] in place of a
     * null or empty input. The hash is hex-encoded two digits per byte as in signRequest, and the
     * first 32 characters are returned.
     */
    public static String digestHex(String input) {
        String data;
        if (isEmptyValue(input)) {
            data = strings[23];
        } else {
            data = input;
        }
        try {
            final MessageDigest digest = MessageDigest.getInstance(strings[22]);
            digest.update(data.getBytes());
            final byte[] hash = digest.digest();
            final StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                hexString.append(Integer.toString((hash[i] & 0xff) + 0x100, 16).substring(1));
            }
            return hexString.toString().substring(0, 32);
        } catch (final Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static String getString(final Map<String, Object> mutableMap, final String key, final String defaultValue) {
        // Delegates to getTyped, so a value that is not a String yields defaultValue.
        return getTyped(mutableMap, String.class, key, defaultValue);
    }

    /**
     * Collects the non-loopback addresses of every interface in enumeration order, adding IPv6
     * ones only when ipv6Allowed is set. An exception partway through is logged, and the addresses
     * gathered so far are returned.
     */
    public static List<String> getIpAddresses(boolean ipv6Allowed) {
        final List<String> ret = new ArrayList<String>();
        try {
            List<NetworkInterface> nis = Collections
                    .list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : nis) {
                List<InetAddress> ias = Collections.list(ni.getInetAddresses());
                for (InetAddress ia : ias) {
                    if (!ia.isLoopbackAddress()) {
                        final String hostAddress = ia.getHostAddress();
                        if (ia instanceof Inet6Address) {
                            if (ipv6Allowed) {
                                ret.add(hostAddress);
                            }
                        } else {
                            ret.add(hostAddress);
                        }
                    }
                }
            }
        } catch (final Exception e) {
            logDebugThrowable(logTag, strings[3], e);
        }
        return ret;
    }

    /**
     * Returns the first non-IPv6 address, or the empty string when there is none.
     */
    public static String getFirstIpAddress() {
        final List<String> ips = getIpAddresses(false);
        String returnend = "";
        returnend = ips.isEmpty() ? "" : ips.get(0);
        return returnend;
    }

    /**
     * Logs the specified string at the specified level.
     *
     * @param priority the {@code Log.DEBUG}, {@code Log.VERBOSE} etc.
     * @param tag      the log tag.
     * @param message  the log message.
     */
    public static void logPrintln(final int priority, final String tag, final String message) {
        if (loggingEnabled) {
            Log.println(priority, tag, message);
        }
    }

    public static void logPrintlnThrowable(final int priority, final String tag, final String message, final Throwable e) {
        if (loggingEnabled) {
            // Appends the stack trace after a newline so that one log entry carries both.
            Log.println(priority, tag, message + "\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Ignores null and only logs an IOException from close, so it can be called in cleanup paths
     * without throwing.
     */
    public static void closeQuietly(final Closeable output) {
        if (output == null) {
            return;
        }

        try {
            output.close();
        } catch (final IOException e) {
            logDebugThrowable(logTag, strings[25], e);
        }
    }

    public static void logDebug(final String tag, final String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }

    public static void logDebugThrowable(final String tag, final String message, final Throwable throwable) {
        if (debugEnabled) {
            Log.d(tag, message, throwable);
        }
    }

    public static void logDebugJson(final String tag, final JSONObject json) {
        if (debugEnabled) {
            // A null object logs strings[26] instead of throwing.
            Log.d(tag, (json == null) ? strings[26] : json.toString());
        }
    }

    /**
     * Checks the given permission.
     *
     * @param context    the current context.
     * @param permission the permission to check.
     */
    public static boolean hasPermission(final Context context, final String permission) {
        boolean permitted = false;
        try {
            // Checks against the application context; any exception is logged and false is
            // returned.
            final int checkPermission = context.getApplicationContext().checkCallingOrSelfPermission(permission);
            return (checkPermission == PackageManager.PERMISSION_GRANTED) ? true : false;
        } catch (final Exception e) {
            logDebugThrowable(logTag, strings[3], e);
        }
        return permitted;
    }

    /**
     * @param packageManager
     * @param intent
     * @return whether the specified intent can be resolved to an existing
     * activity
     */
    public static boolean isIntentResolvable(final PackageManager packageManager, final Intent intent) {
        boolean isResolvable = false;
        // MATCH_DEFAULT_ONLY limits matches to activities declaring the default category, the ones
        // an implicit startActivity would consider.
        final List<ResolveInfo> matches = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (matches != null && matches.size() > 0) {
            isResolvable = true;
        }
        return isResolvable;
    }

    /**
     * @param object a value from a map or an instantiated object.
     * @return whether the specified object is considered to be 'empty': null, an
     * empty string, a zero {@code Long} or {@code Integer}; objects of any other
     * type count as empty as well.
     */
    public static boolean isEmptyValue(final Object object) {
        if (object == null) {
            return true;
        } else if (object instanceof String) {
            return ((String) object).isEmpty();
        } else if (object instanceof Long) {
            return ((Long) object).longValue() == 0;
        } else if (object instanceof Integer) {
            return ((Integer) object).intValue() == 0;
        }
        return true;
    }

    public static boolean getBoolean(final Map<String, Object> mutableMap, final String key, final Boolean defaultValue) {
        // booleanValue is called on getTyped's result, so a null defaultValue combined with a
        // missing or mistyped key throws NullPointerException.
        return getTyped(mutableMap, Boolean.class, key, defaultValue).booleanValue();
    }

    /**
     * Queries contentUri for a device id; this needs the permission named by strings[16]. Returns
     * null when the URI failed to parse, the permission is missing, the cursor is null or empty,
     * there are fewer than two columns, or the value is not numeric.
     */
    public static String getProviderDeviceId(final Context context) {

        if (contentUri == null) {
            return null;
        }

        // check if permission present
        if (!hasPermission(context, strings[16])) {
            return null;
        }

        final Cursor cursor = context.getContentResolver().query(contentUri, null, null, new String[]{contentQueryArg}, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst() || cursor.getColumnCount() < 2) {
                return null;
            } else {
                // The second column must parse as a signed decimal long and is re-encoded as hex;
                // for example, 255 becomes ff, and -1 becomes ffffffffffffffff because toHexString
                // treats the value as unsigned.
                return Long.toHexString(Long.parseLong(cursor.getString(1)));
            }
        } catch (final NumberFormatException ex) {
            return null;
        } finally {
            // Runs on every path after a non-null cursor, including both early returns inside the
            // try.
            cursor.close();
        }
    }

    /**
     * Reads the content of an asset binary file and returns the base64 decoded
     * string.
     *
     * @param context   the context.
     * @param assetFile the asset file name.
     * @return the base 64 decoded string.
     */
    public static String readAssetDecoded(final Context context, final String assetFile) {
        try {
            final AssetManager assetManager = context.getAssets();
            final InputStream inputStream = assetManager.open(assetFile);

            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            final StringBuilder assetBuffer = new StringBuilder();
            String nextLine;

            // readLine drops line breaks, so Base64 text split over several lines is joined before
            // decoding.
            while ((nextLine = bufferedReader.readLine()) != null) {
                assetBuffer.append(nextLine);
            }
            bufferedReader.close();

            final String asset = assetBuffer.toString();
            // decode
            return new String(Base64.decode(asset, Base64.DEFAULT),
                    charsetName);
        } catch (final Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Computes a short code from the hex digits of a string.
     *
     * @param hexStr The seed string
     * @return A short code of at most four hex digits, or null if none could be built
     */
    public static String computeShortCode(final String hexStr) {
        if (hexStr == null) {
            return null;
        }
        final StringBuilder shortCodeBuffer = new StringBuilder();
        final ArrayList<Integer> decodedHex = new ArrayList<Integer>();

        int baseNumber = 0;
        // Only hex digits count, in either case; other characters are skipped. baseNumber sums the
        // digit values and is then incremented once.
        for (int offset = 0; offset < hexStr.length(); offset++) {
            final char c = hexStr.charAt(offset);
            if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'F')
                    || (c >= 'a' && c <= 'f')) {
                final int i = Integer.parseInt("" + hexStr.charAt(offset), 16);
                baseNumber += i;
                decodedHex.add(i);
            }
        }
        baseNumber++;

        // Worked example for 12345678: the digits sum to 36, so baseNumber is 37. The group
        // 1,2,3,4 picks index 4 mod 4 = 0, the digit 1, and (1+37) mod 16 gives 6. The group
        // 5,6,7,8 picks the digit 5, and (5+37) mod 16 gives a, so the result is 6a.
        int remainder = decodedHex.size() % 4;

        // one output digit per complete group of four input digits
        for (int lastIndex = 0; lastIndex < decodedHex.size() - remainder; lastIndex += 4) {
            // The fourth digit of each group, taken mod 4, selects which digit of the group (0 to
            // 3) feeds the output.
            final int rand = decodedHex.get(lastIndex + 3) % 4;
            final int randomVal = decodedHex.get(lastIndex + rand);
            final int newVal = (randomVal + baseNumber) % 16;
            shortCodeBuffer.append(Integer.toHexString(newVal));
        }

        // Fewer than four hex digits leave no complete group, so null is returned.
        if (shortCodeBuffer.toString().length() == 0) {
            return null;
        }
        // Only the first four groups contribute to the returned code.
        if (shortCodeBuffer.toString().length() >= 4) {
            return shortCodeBuffer.toString().substring(0, 4);
        }
        return shortCodeBuffer.toString();
    }

    public static String generateUuid(final boolean useHyphens) {
        // True yields the standard 36-character hyphenated form of a random UUID.
        if (useHyphens) {
            return UUID.randomUUID().toString();
        } else {
            return UUID.randomUUID().toString().replaceAll("", "");
        }
    }

    /**
     * Splits both versions with the regex in strings[19], skips the equal leading parts, then
     * compares the first differing parts as integers. If one list runs out first, the longer one
     * counts as newer. For example, parts 1,10 against 1,9 compare 10 with 9 and return true,
     * while 1,2 against 1,2,0 differ only in length and return false.
     */
    public static boolean isVersionAtLeast(String currentVersion, String requiredVersion) {
        String regularExpr = strings[19];

        String[] currentVersionParts = currentVersion.split(regularExpr);
        String[] requiredVersionParts = requiredVersion.split(regularExpr);

        String TAG = strings[20];

        String currentVersionInfo = strings[18] + currentVersion;
        logDebug(TAG, currentVersionInfo);
        String requiredVersionInfo = strings[21] + requiredVersion;
        logDebug(TAG, requiredVersionInfo);

        int i = 0;
        while (i < currentVersionParts.length && i < requiredVersionParts.length
                && currentVersionParts[i].equals(requiredVersionParts[i])) {
            i++;
        }

        final int versionDiff;
        if (i < currentVersionParts.length && i < requiredVersionParts.length) {
            // A differing part that is not an integer throws NumberFormatException; equal
            // non-numeric parts never reach here because they are matched with equals first.
            versionDiff = Integer.signum(Integer.valueOf(currentVersionParts[i])
                    .compareTo(Integer.valueOf(requiredVersionParts[i])));
        } else {
            versionDiff = Integer.signum(currentVersionParts.length - requiredVersionParts.length);
        }

        if (versionDiff >= 0) {
            return true;
        }
        return false;
    }

    public static long getTotalStorageBytes() {
        try {
            final File path = Environment.getExternalStorageDirectory();
            final StatFs stat = new StatFs(path.getPath());
            // blockSize is a long, so the product is computed in long arithmetic. An
            // IllegalArgumentException from StatFs is logged, and 0 is returned.
            final long blockSize = stat.getBlockSize();
            final int totalBlocks = stat.getBlockCount();
            return blockSize * totalBlocks;
        } catch (final IllegalArgumentException iae) {
            logDebugThrowable(logTag, iae.getLocalizedMessage(), iae);
        }
        return 0;
    }

    public static String getOrStoreId(final Context context, String storeValueId) {
        final SharedPreferences prefs = context.getSharedPreferences(idStoreKey, Context.MODE_PRIVATE);
        final String storedId = prefs.getString(idStoreKey, "");
        final SharedPreferences.Editor edit = prefs.edit();

        // A non-null id that differs from the stored one replaces it. Otherwise a non-empty stored
        // id is returned, and failing that a new hyphenated UUID is stored. Passing the empty
        // string while nothing is stored therefore also produces a new UUID. commit writes
        // synchronously before returning.
        if (storeValueId != null && !storeValueId.equals(storedId)) {
            edit.putString(idStoreKey, storeValueId);
            edit.commit();

            return storeValueId;
        } else if (!storedId.equals("")) {
            return storedId;
        } else {
            String uniqueId = generateUuid(true);

            edit.putString(idStoreKey, uniqueId);
            edit.commit();

            return uniqueId;
        }
    }

    public static String decodeBase64(String code) throws UnsupportedEncodingException {
        // Base64.decode throws IllegalArgumentException on malformed input.
        return new String(Base64.decode(code, Base64.NO_WRAP), charsetName);
    }

    public static void incrementLaunchCount(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(launchCountKey, Context.MODE_PRIVATE);
        final int launchCount = prefs.getInt(launchCountKey, 0);

        final SharedPreferences.Editor edit = prefs.edit();
        // A stored value of 0, a negative number or Integer.MAX_VALUE restarts the count at 1, so
        // it never overflows; for example, 4 becomes 5 and MAX_VALUE becomes 1.
        edit.putInt(launchCountKey, (launchCount > 0 && launchCount < Integer.MAX_VALUE) ? 1 + launchCount : 1);
        edit.commit();
    }

    /**
     * From API 14 upward, reads two system properties and joins them with strings[8] and
     * strings[7]. Returns null below API 14 or when either property is missing.
     */
    public static String getVmVersion() {
        String vmVersion = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            final String vmName = System.getProperty(strings[5]);
            if (vmName != null) {
                final String version = System.getProperty(strings[6]);
                if (version != null) {
                    vmVersion = strings[8] + vmName + strings[7] + version;
                }
            }
        }
        return vmVersion;
    }

    public static String getLaunchCount(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(launchCountKey, Context.MODE_PRIVATE);
        final int launchCount = prefs.getInt(launchCountKey, 0);
        // Returns the stored count as decimal text, which is 0 before the first increment.
        return "" + launchCount;
    }

    /**
     * Returns the name of the first network interface that is up, has addresses
     * and whose name starts with one of the known prefixes.
     *
     * @return the interface name, or null if none matches.
     */
    public static String getNetworkInterfaceName() {
        String name = null;
        try {
            final List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (intf.isUp() && intf.getInterfaceAddresses().size() != 0) {
                    name = intf.getName();
                    if (name.startsWith(strings[1]) || name.startsWith(strings[4]) || name.startsWith(strings[2])) {
                        return name;
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception, including one from enumerating interfaces, is logged, and null is
            // returned.
            logDebugThrowable(logTag, strings[3], ex);
        }
        return null;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
