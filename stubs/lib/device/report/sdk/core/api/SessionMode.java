package device.report.sdk.core.api;

/**
 * Stand-in for the device report SDK (not served here): the session modes.
 */
public enum SessionMode {
    DEFAULT
}
