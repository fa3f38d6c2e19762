package app.network;

import android.content.Context;

import ch.landerel.ccorebtlib.AppKey;
import ch.landerel.ccorebtlib.storage.StorageHandler;
import ch.landerel.ccorebtlib.util.Logger;

import java.io.File;
import java.util.HashMap;

/**
 * Collects request settings in public fields. build() validates them and stores the result in
 * request, returning this builder, so callers read request afterwards.
 */
public class RequestBuilder
{
	public enum RequestType
	{
		GET_TOKEN,
		SEND_MESSAGE,
		RECEIVE_MESSAGE,
		LOG_UPLOAD
	}
	public AppKey appKey;
	public RequestType requestType;
	public String userId;
	public String token = null;
	public String minMessageId = null;
	public File logFile = null;
	public StorageHandler storage;
	public Context context;
	public Logger logger = Logger.getInstance();
	public RequestData request;

    /**
     * Builder class to create a request data class needed to perform a request to CCom.
     *
     * @param context App context to store and access the token from the shared preferences.
     */
	public RequestBuilder(Context context)
	{
	    this.context = context;
	}

	/**
     * Builds the RequestData for the given parameters and returns an instance.
     *
     * @throws IllegalArgumentException If the request is incomplete or has invalid parameters the reason of the issue is printed in this exception.
     */
    public RequestBuilder build() throws IllegalStateException, IllegalArgumentException
    {
        // appKey is checked first, then requestType, then each type's own required fields. Missing
        // input throws IllegalArgumentException; IllegalStateException is thrown only for an enum
        // value without a case.
        logger.debug("CComAPI","Building request " + requestType);

        if(appKey == null)
        {
            throw new IllegalArgumentException("AppKey is missing.");
        }
        File file = null;
        HashMap<String,String> params = null;
	    HashMap<String, String> body = null;
	    String HttpMethod;
	    String requestURLPostfix;

	    if(requestType == null)
        {
            throw new IllegalArgumentException("Request is undefined.");
        }
        switch (requestType)
        {
            case GET_TOKEN:
                // A token request needs only the app key and the user id. Storage is not required,
                // and the body is sent as JSON by openConnection.
                if(userId != null)
                {
                    HttpMethod = "POST";
                    requestURLPostfix = "tokens";
                    // Add all request information needed for the body here
                    body = new HashMap<>();
                    body.put("appKey", appKey.getId());
                    body.put("userId", userId);
                }
                else
                {
                    throw new IllegalArgumentException("User id is required to request a new token.");
                }
                break;
            case SEND_MESSAGE:
                // Every other request type requires storage, which RequestData passes on for
                // message handling.
                if(storage == null)
                {
                    throw new IllegalArgumentException("Storage is missing.");
                }
                HttpMethod = "POST";
                requestURLPostfix = "messages";
                break;
            case LOG_UPLOAD:
                if(storage == null)
                {
                    throw new IllegalArgumentException("Storage is missing.");
                }
                HttpMethod = "POST";
                requestURLPostfix = "uploads";
                // logFile may still be null here; the upload branch checks for that and fails.
                file = logFile;
                break;
            case RECEIVE_MESSAGE:
                if(storage == null)
                {
                    throw new IllegalArgumentException("Storage is missing.");
                }
                HttpMethod = "GET";
                requestURLPostfix = "messages";
                // A missing start id is written back into the field as "0", so reusing this
                // builder keeps that value.
                if(minMessageId == null)
                {
                    minMessageId = "0";
                }
                logger.debug("CComAPI", "→ min message id: "+ minMessageId);
                params = new HashMap<>();
                params.put("startMsgId", minMessageId);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + requestType);
        }        
        // The host comes from the app key's domain name, and the path ends in the type's postfix,
        // such as tokens, messages or uploads. The system property landerel.ccom.url replaces the
        // base URL (up to the postfix), e.g. to reach a backend on this machine.
        String requestURL = System.getProperty("landerel.ccom.url", "https://" + appKey.getDomainName() + ".capp-host.example/api/capp/v1/") + requestURLPostfix;
	    // token may be null, and openConnection then sends no Authorization header.
	    request = new RequestData(HttpMethod, requestURL, storage, this.context, requestType, params, body, token, file);

	    return this;
	}
}
