package app.network;

import android.content.Context;

import ch.landerel.ccorebtlib.storage.StorageHandler;

import java.io.File;
import java.util.Map;

/**
 * Contains all data needed to perform a request.
 *
 */
public class RequestData
{
    /**
     * A plain holder filled once by RequestBuilder. params, body and file are null for request
     * types that don't use them. openConnection uses that to decide on the query string, the JSON
     * body and the headers.
     */
    public String method, url, token;
    public StorageHandler storage;
    public Context context;
    public RequestBuilder.RequestType type;
    public Map<String, String> params;
    public Map<String, String> body;
    public File file;

    /**
     * Constructor of RequestData
     * @param method HTTP method as string e.g. "GET".
     * @param url URL for the request.
     * @param storage StorageHandler instance used for adding the messages to the body and for the technicalId.
     * @param context Context instance for the API.
     * @param type Request type of the CCom request.
     * @param params Parameter for the request as key-value pairs.
     * @param body Body for the request as key-value pairs.
     * @param token Token for the authorization.
     * @param file File for the upload.
     */
    public RequestData(String method, String url, StorageHandler storage, Context context, RequestBuilder.RequestType type, Map<String, String> params, Map<String, String> body, String token, File file)
    {
        this.method = method;
        this.url = url;
        this.storage = storage;
        this.context = context;
        this.type = type;
        this.params = params;
        this.body = body;
        this.token = token;
        this.file = file;
    }
}
