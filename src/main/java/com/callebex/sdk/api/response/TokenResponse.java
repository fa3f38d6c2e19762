/*
 * Holds the token string from a reply, which getToken returns unchanged.
 */
package com.callebex.sdk.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenResponse {

    @Expose
    @SerializedName("token")
    private String token;


    public String getToken() {
        return token;
    }
}
