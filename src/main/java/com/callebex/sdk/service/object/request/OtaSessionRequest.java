/*
 * Immutable credential holder built through its nested builder, which sets only the device token
 * and leaves the other two fields null.
 */
package com.callebex.sdk.service.object.request;

/**
 * Credentials that open a key server session. An access device session carries only the device
 * token; the API key and secret stay null.
 */
public class OtaSessionRequest {

    private final String apiKey;
    private final String deviceToken;
    private final String secretKey;

    /**
     * Private, so create() of the nested builder is the only way to get an instance.
     */
    private OtaSessionRequest(String apiKey, String deviceToken, String secretKey) {
        this.apiKey = apiKey;
        this.deviceToken = deviceToken;
        this.secretKey = secretKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public static class AccessDeviceBuilder implements RequestValidator {
        private final String _deviceToken;

        public AccessDeviceBuilder(String deviceToken) {
            _deviceToken = deviceToken;
        }

        public OtaSessionRequest create() {
            return new OtaSessionRequest(null, _deviceToken, null);
        }

        @Override
        public boolean isValid() {
            // Checks only that a token was passed. create() does not call it, so callers check
            // isValid first or may get a request whose device token is null.
            return _deviceToken != null;
        }
    }
}
