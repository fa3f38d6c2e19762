/*
 * Names the few status codes the SDK tells apart, each holding its numeric code, and converts a
 * received code back to a constant.
 */
package com.callebex.sdk.service.api.enumerator;

/**
 * HTTP status of a key server reply. HTTP_NO_NETWORK stands for a request that was never answered.
 */
public enum HttpStatus {
    HTTP_OK(200),
    HTTP_BAD_REQUEST(400),
    HTTP_UNAUTHORIZED(401),
    HTTP_NOT_FOUND(404),
    HTTP_SERVER_ERROR(500),
    HTTP_NO_NETWORK(0);

    private final int code;

    HttpStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Any other 2xx reads as HTTP_OK, any other code as HTTP_SERVER_ERROR. */
    public static HttpStatus fromCode(int code) {
        for (HttpStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        // Exact matches have already returned, so 0 yields HTTP_NO_NETWORK; here 204 yields
        // HTTP_OK, and 403 or 302 yield HTTP_SERVER_ERROR.
        return code >= 200 && code < 300 ? HTTP_OK : HTTP_SERVER_ERROR;
    }
}
