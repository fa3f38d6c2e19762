/*
 * Builds a one-line description of the phone, the Android release and the library version from
 * android.os.Build. Logger writes it as the first line of each new log file, and logDeviceInfo
 * sends it to the info log.
 */
package ch.landerel.ccorebtlib.util;

import android.os.Build;

import java.util.Locale;

/**
 * Describes the device, the Android version and the library version.
 */
public class DeviceInfo {

    /**
     * Shared Logger singleton, fetched when the class loads.
     */
    public static Logger logger = Logger.getInstance();

    // LIB VERSION
    private final static String versionName = "0.95";

    // METHODS
    public static String describe() {

        // Result shape: "Device: <name> (<code>), Android <release> (SDK <n>), CAppLib: 0.95".
        String message = "Device: ";
        message += deviceName();
        message += " (" + deviceCode() + "), ";
        message += androidVersion();
        // Lib
        message += ", CAppLib: " + versionName;
        return message;
    }

    public static void logDeviceInfo() {
        logger.info("DeviceInfo", describe());
    }

    public static String androidVersion() {
        return "Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
    }

    public static String deviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // A case-insensitive prefix test keeps the maker from being doubled: maker "zeta" with
        // model "Zeta Z1" gives "Zeta Z1", and with model "Z1" gives "Zeta Z1".
        if (model.toLowerCase(Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT))) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static String deviceCode() {
        final String code = Build.DEVICE;
        return capitalize(code);
    }

    /**
     * Upper-cases only the first character; null or empty input gives "", and text that already
     * starts in upper case is returned unchanged.
     */
    public static String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

}
