/*
 * Builds the body that opens a session from an OtaSessionRequest, copying apiKey, deviceToken and
 * secretKey. Locale is not taken from that object and has to be set afterwards.
 */
package com.callebex.sdk.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.callebex.sdk.service.object.request.OtaSessionRequest;

public class SessionRequest {

    @Expose
    @SerializedName("locale")
    private String locale;

    @Expose
    @SerializedName("apiKey")
    private String apiKey;

    @Expose
    @SerializedName("deviceToken")
    private String deviceToken;

    @Expose
    @SerializedName("secretKey")
    private String secretKey;


    /**
     * With a null argument, every field stays null, and only setLocale can add a value.
     */
    public SessionRequest(OtaSessionRequest sessionRequest){
        if ( sessionRequest == null ) return;
        this.apiKey = sessionRequest.getApiKey();
        this.deviceToken = sessionRequest.getDeviceToken();
        this.secretKey = sessionRequest.getSecretKey();
    }


    public void setLocale(String locale) {
        this.locale = locale;
    }
}
