/*
 * Two key server environments, each holding a built-in base URL that getBaseUrl may override.
 */
package com.callebex.sdk.service.api.enumerator;

/**
 * Key server environments. The system property "callebex.api.url" replaces the base URL of both
 * (a test or the start points it at this machine).
 */
public enum Url {
    SANDBOX("https://sandbox.key-server.example/v1/"),
    PRODUCTION("https://key-server.example/v1/");

    private final String baseUrl;

    Url(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        // The property is read on every call, so setting or clearing it takes effect at the next
        // call.
        return System.getProperty("callebex.api.url", baseUrl);
    }
}
