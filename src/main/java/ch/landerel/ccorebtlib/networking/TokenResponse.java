/*
 * Gson target for a token reply: the access token and its expiresAt value, kept as an unparsed
 * string.
 */
package ch.landerel.ccorebtlib.networking;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {
    @SerializedName("accessToken")
    public String accessToken = null;

    @SerializedName("expiresAt")
    public String expiryDate = null;


    public String getAccessToken() {
        return accessToken;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

}
