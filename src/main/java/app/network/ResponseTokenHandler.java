package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import ch.landerel.ccorebtlib.networking.TokenResponse;
import ch.landerel.ccorebtlib.util.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

/**
 * The ResponseTokenHandler serves the two functions handleTokenResponse(String json, Context context)
 * and clearToken(Context context). Its is used to handle the response of a token request.
 *
 */
public class ResponseTokenHandler
{
    public static Logger logger = Logger.getInstance();

    /**
     * Reads the json string, which should contain the response of a token request, creates the TokenResponse object from it and save the information into the editor fo the shared preferences.
     *
     * @param json Json string containing the response from CCom.
     * @param context Context object to get the shared preferences of the API.
     * @return Returns the result of the token request as Result enum class.
     */
    public static NetworkTask.Result handleTokenResponse(String json, Context context)
    {
        // Returns FAILURE when the body doesn't parse, parses to null, or lacks the token or the
        // expiry date. Preferences are written only when both are present.
        Gson gson = new GsonBuilder().create();
        TokenResponse response;
        try
        {
            response = gson.fromJson(json, TokenResponse.class);
        }
        catch (JsonSyntaxException e)
        {
            logger.error("ResponseTokenHandler", "Received invalid json data from CCom in token response.");
            return NetworkTask.Result.FAILURE;
        }
        if (response == null)
        {
            logger.error("ResponseTokenHandler", "Received empty or null json from CCom in token response.");
            return NetworkTask.Result.FAILURE;
        }
        logger.info("ResponseTokenHandler","Received a new access token, expires at " + response.getExpiryDate());

        if (response.getAccessToken() == null || response.getExpiryDate() == null)
        {
            logger.error("ResponseTokenHandler", "Access token or expiration date is undefined. Abort.");
            return NetworkTask.Result.FAILURE;
        }
        // Save the token and expire date into the SharedPreferences
        SharedPreferences sharedPreferences = context.getSharedPreferences("ccorebtlib", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Token and expiry are written in one editor so they always change together. apply() saves
        // in the background, but reads right after see the new values.
        editor.putString("accessToken", response.getAccessToken());
        editor.putString("tokenExpiryDate", response.getExpiryDate());
        editor.apply();
        return NetworkTask.Result.SUCCESS;
    }

    /**
     * Clears the editor of the token and expire data of the shared preferences.
     *
     * @param context Context object to get the shared preferences of this API.
     * @return FAILURE as Result
     */
    public static NetworkTask.Result clearToken(Context context)
    {
        // Uses the same preference file and keys as handleTokenResponse, so both must be changed
        // together.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ccorebtlib", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Both keys are removed in one edit. This always returns FAILURE, which becomes the task
        // result after a token network error.
        editor.remove("accessToken").remove("tokenExpiryDate").apply();
        return NetworkTask.Result.FAILURE;
    }
}
