/*
 * Builds and opens an HTTP connection from the first RequestData of its array. It adds a query
 * string from params, sets the method and the content type, user agent, accept and bearer token
 * headers, and sends the body as JSON when there is one. The Sync and Token subclasses add no code
 * of their own; LogUploader adds the file upload on top.
 */
package app.network;

import android.text.TextUtils;

import ch.landerel.ccorebtlib.util.DeviceInfo;
import ch.landerel.ccorebtlib.util.Logger;

import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * Abstract class for the network task handlers sync and token.
 *
 */
public abstract class NetworkTaskHandler
{

    public RequestData[] requests;
    public Logger logger = Logger.getInstance();

    public NetworkTaskHandler(RequestData... requests)
    {
        this.requests = requests;
    }

    /**
     * Only requests[0] is read; any further elements of the array are ignored here.
     */
    public HttpURLConnection openConnection() throws IOException
    {
        RequestData request = requests[0];

        // Create the URL based on the base URL. If parameter are available the parameter of the
        // request are parsed and appended to the base URL.
        URL url;
        // Each entry becomes key=value and entries are joined with &, e.g. startMsgId=5 gives
        // url?startMsgId=5. Keys and values are appended as given, in the map's iteration order.
        if(request.params != null)
        {
            ArrayList<String> args = new ArrayList<>();
            for(Map.Entry<String, String> entry : request.params.entrySet())
            {
                args.add(entry.getKey() + "=" + entry.getValue());
            }
            String path = TextUtils.join("&", args);
            url = new URL(request.url + "?" + path);
        }
        else
        {
            url = new URL(request.url);
        }

        logger.debug("NetworkTaskHandler", "Request type: " + request.type);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(request.method);
        conn.setUseCaches(false);
        // A request with a file gets Keep-Alive instead of the JSON content type, leaving
        // LogUploader to set its multipart type.
        if(request.file == null)
        {
            conn.setRequestProperty("Content-Type", "application/json");
        }
        else
        {
            conn.setRequestProperty("Connection", "Keep-Alive");
        }

        // %05d pads 95 to 00095, giving e.g. CAppLib/a-00095 (Name - Code; OsVersion).
        String apiVersion = String.format(Locale.ROOT, "%05d", 95);
        String deviceName = DeviceInfo.deviceName() + " - " + DeviceInfo.deviceCode();
        String androidOsVersion = DeviceInfo.androidVersion();
        String appVersion = apiVersion;
        conn.setRequestProperty("User-Agent", "CAppLib/a-"+appVersion+" (" + deviceName + "; " + androidOsVersion + ")");

        conn.setRequestProperty("Accept", "application/json");
        if(request.token != null)
        {
            conn.setRequestProperty("Authorization", "Bearer " + request.token);
        }

        // Getting the output stream connects, so every header must be set above this point. The
        // stream is flushed but left open, and reading the response is left to the caller.
        if(request.body != null)
        {
            conn.setDoOutput(true);
            final String output = new Gson().toJson(request.body);

            OutputStream os = new BufferedOutputStream(conn.getOutputStream());
            os.write(output.getBytes());

            os.flush();
        }
        return conn;
    }
}
