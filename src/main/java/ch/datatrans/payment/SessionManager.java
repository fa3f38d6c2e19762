/*
 * Resolves payment server addresses from one system property and keeps a device token between
 * calls. Every address getter returns that same base, whatever argument it is given.
 */
package ch.datatrans.payment;

/**
 * The addresses of the payment server. The gateway's addresses are hidden strings, blank in the
 * tree; the system property {@value #URL_PROPERTY} points the app at a payment server.
 */
final class SessionManager {
    static final String URL_PROPERTY = "datatrans.url";

    private String token;

    /** sandbox: the sandbox and the production server share the one address setting. */
    SessionManager(boolean sandbox) {
    }

    static String baseUrl() {
        // Read on every call, so a property set later applies to the next address built.
        return System.getProperty(URL_PROPERTY, "");
    }

    /** The payment page, for a new card or for an alias. */
    String getUrl(boolean alias) {
        return baseUrl();
    }

    String getDefaultUrl() {
        return baseUrl();
    }

    /** The device token the server gave earlier. */
    void setToken(String token) {
        this.token = token;
    }

    /**
     * Clears the stored token so a later session starts without one.
     */
    void reset() {
        token = null;
    }
}
