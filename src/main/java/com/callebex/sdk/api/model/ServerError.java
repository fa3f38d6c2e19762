/*
 * Carries the error block of a server reply, which ApiResponse exposes through getServerError.
 */
package com.callebex.sdk.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.callebex.sdk.service.api.enumerator.ApiCode;

public class ServerError {

    /**
     * The numeric code is kept as sent and becomes an ApiCode only inside getApiCode.
     */
    @Expose
    @SerializedName("error")
    private int error;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("disconnectDevice")
    private boolean disconnectDevice;

    @Expose
    @SerializedName("authenticated")
    private boolean authenticated;


    /**
     * Converts through ApiCode.valueOf on every call rather than storing the result.
     */
    public ApiCode getApiCode() {
        return ApiCode.valueOf(this.error);
    }

    public String getMessage() {
        return message;
    }

    public boolean isDisconnectDevice() {
        return disconnectDevice;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }
}
