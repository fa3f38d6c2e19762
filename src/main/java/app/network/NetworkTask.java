/*
 * Runs one request off the main thread and reports the outcome to a listener on the main thread.
 * doInBackground picks a branch from the type of the first RequestData, opens the connection
 * through a handler, and records the outcome in the shared result field. It returns that request's
 * Context, which onPostExecute receives and uses, together with requestType and result, to pick
 * the listener method. Token and message fetches end in onReceived and log uploads in
 * onLogUploaded.
 */
package app.network;

import android.content.Context;
import android.os.AsyncTask;

import ch.landerel.ccorebtlib.util.Logger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Asynchronous task that handles requests to CCom.
 *
 */
public class NetworkTask extends AsyncTask
{
	/**
	 * Both methods receive the shared result and the Context that doInBackground returned.
	 */
	public interface ResultListener
	{
		void onReceived(Result result, Context context);
		void onLogUploaded(Result result, Context context);
	}
	public enum Result
	{
		SUCCESS, UNAUTHORIZED, FAILURE
	}
	public final Logger logger = Logger.getInstance();
	public RequestData requestData;
	public ResultListener listener;
	/**
	 * Starts as FAILURE, so a path through doInBackground that never assigns it reports failure.
	 */
	public Result result = Result.FAILURE;
	/**
	 * Written in doInBackground and read in onPostExecute; it stays null until the task has run.
	 */
	public RequestBuilder.RequestType requestType = null;

	/**
     * Creates a new NetworkTask that can be executed.
     *
     * @param requestData RequestData object that holds the relevant parameters for the task.
     * @param listener ResultListener to get notified on results provided by the executed task.
     */
	public NetworkTask(RequestData requestData, ResultListener listener)
	{
		this.requestData = requestData;
		this.listener = listener;
	}

	@Override
	public void onPreExecute()
	{
		super.onPreExecute();
		logger.info("NetworkTask","Starting network request to CCom...");
	}

	@Override
	public Object doInBackground(Object[] objects)
	{
		// The execute arguments must arrive as a RequestData array; the branches read their fields
		// from its first element.
		RequestData[] requestDatas = (RequestData[]) objects;
		// To know what has been executed the requestType of the first argument is needed
        requestType = requestDatas[0].type;
		switch (requestType)
		{
			// No request is made for SEND_MESSAGE; result keeps its value and onPostExecute has no
			// case for it, so the listener is not called.
			case SEND_MESSAGE:
				break;
			case RECEIVE_MESSAGE:
                SyncNetworkTaskHandler taskHandler = new SyncNetworkTaskHandler(requestDatas);
				RequestData requestData = taskHandler.requests[0];
				HttpURLConnection connection = null;
                String json;

                try
                {
                    connection = taskHandler.openConnection();
                    // getResponseCode sends the GET and waits. A 400 or any other unlisted code is
                    // only logged and the body is still read below; a 401 returns at once with
                    // UNAUTHORIZED, and the finally block still disconnects.
                    int statusCode = connection.getResponseCode();

                    switch(statusCode)
                    {
                        case 200:
                            break;
                        case 400:
                            taskHandler.logger.error("SyncNetworkTaskHandler", "Received bad request status code.");
                            break;
                        case 401:
                            taskHandler.logger.warn("SyncNetworkTaskHandler", "Invalid token, reading messages from CCom is forbidden.");
                            result = NetworkTask.Result.UNAUTHORIZED;
                            return requestDatas[0].context;
                        default:
                            taskHandler.logger.error("SyncNetworkTaskHandler", "Unhandled status code " + statusCode);
                            break;
                    }

                    InputStream in = new BufferedInputStream(connection.getInputStream());
                    byte[] buf = new byte[1024];
                    int len;
                    StringBuilder sb = new StringBuilder();
                    // The body is read in pieces of up to 1024 bytes, and each piece is turned
                    // into a String on its own with the platform charset before being appended.
                    while ((len = in.read(buf)) != -1)
                    {
                        sb.append(new String(buf, 0, len));
                    }
                    json = sb.toString();
                }
                catch (IOException e)
                {
                    taskHandler.logger.error("SyncNetworkTaskHandler", "Network error: " + e.getMessage());
                    if(connection != null)
                    {
                        connection.disconnect();
                    }
                    // The break skips handleMessages, so after a network error nothing is stored
                    // and the result is FAILURE.
                    result = NetworkTask.Result.FAILURE;
                    break;
                }
                finally
                {
                    if(connection != null)
                    {
                        connection.disconnect();
                    }
                }
                // Reached only when the body was read; handleMessages parses the JSON array,
                // stores the messages in the request's storage and returns SUCCESS or FAILURE.
                result = ServerResponseHandler.handleMessages(json, requestData.storage);
				break;
			case GET_TOKEN:
                TokenNetworkTaskHandler tokenTaskHandler = new TokenNetworkTaskHandler(requestDatas);
				HttpURLConnection tokenConnection = null;
                String tokenJson;
                try
                {
                    // Any request body set on the RequestData is already written as JSON inside
                    // openConnection, before the status is read here.
                    tokenConnection = tokenTaskHandler.openConnection();
					int statusCode = tokenConnection.getResponseCode();
					// 200 and 201 pass, while 400 and other codes are only logged; in every case
					// the body is still read and handed to handleTokenResponse.
					switch(statusCode)
					{
						case 200:
							break;
						case 201:
							break;
						case 400:
							tokenTaskHandler.logger.error("TokenNetworkTaskHandler", "Received bad request status code.");
							break;
						default:
							tokenTaskHandler.logger.error("TokenNetworkTaskHandler", "Unhandled status code " + statusCode);
							break;
					}

                    InputStream in = new BufferedInputStream(tokenConnection.getInputStream());
                    byte[] buf = new byte[1024];
                    int len;
                    StringBuilder sb = new StringBuilder();
                    while ((len = in.read(buf)) != -1)
                    {
                        sb.append(new String(buf, 0, len));
                    }
                    tokenJson = sb.toString();
                }
                catch (IOException e)
                {
                    tokenTaskHandler.logger.error("TokenNetworkTaskHandler", "Network error: " + e.getMessage());
                    if(tokenConnection != null)
                    {
                        tokenConnection.disconnect();
                    }
                    // A network error removes the stored access token and its expiry date;
                    // clearToken always returns FAILURE.
                    result = ResponseTokenHandler.clearToken(tokenTaskHandler.requests[0].context);
                    break;
                }
                finally
                {
                    if(tokenConnection != null)
                    {
                        tokenConnection.disconnect();
                    }
                }
                // get new access token and set it in the shared preferences
                result = ResponseTokenHandler.handleTokenResponse(tokenJson, tokenTaskHandler.requests[0].context);
				break;
			case LOG_UPLOAD:
				LogUploader logUploader = new LogUploader(requestDatas);
				RequestData uploadRequest = logUploader.requests[0];
				String response = null;
				try
				{
					// The connection is stored on the uploader first because uploadFile writes to
					// that field. Without a body, openConnection does not connect, so uploadFile
					// can still add its own headers.
					logUploader.connection = logUploader.openConnection();

					// The file must not be open to write during upload.
					if(uploadRequest.file != null)
					{
						// uploadFile wraps each failure in a plain Exception, so the IOException
						// catch below sees only errors from openConnection.
						response = logUploader.uploadFile(uploadRequest.file.getPath());
					}
					else
					{
						logUploader.logger.error("LogUploadNetworkTaskHandler", "Could not open logFile");
						result = NetworkTask.Result.FAILURE;
						break;
					}
				}
				catch(IOException e)
				{
					logUploader.logger.error("LogUploadNetworkTaskHandler", "Network error: " + e.getMessage());
					if(logUploader.connection != null)
					{
						logUploader.connection.disconnect();
					}
					result = NetworkTask.Result.FAILURE;
					break;
				}
				catch (Exception e)
				{
					logUploader.logger.error("LogUploadNetworkTaskHandler", "Network error: " + e.getMessage());
					if(logUploader.connection != null)
					{
						logUploader.connection.disconnect();
					}
					result = NetworkTask.Result.FAILURE;
					break;
				}
				logUploader.logger.debug("LogUploadNetworkTaskHandler", "received:\n" + response);
				// Success here means the upload got a 200, 201 or 204 status; the reply text is
				// only logged.
				result = NetworkTask.Result.SUCCESS;
		}
		// Every branch that does not return early ends here; this Context is what onPostExecute
		// gets.
		return requestDatas[0].context;
	}

	@Override
	public void onPostExecute(Object context)
	{
        // A null context skips every listener call, so the caller hears nothing back in that case.
        if(context == null)
        {
            logger.error("NetworkTask", "CCom sync task did end background execution without a context");
        }
        else
        {
            switch (requestType)
            {
                case GET_TOKEN:
                    logger.info("NetworkTask", "Token request did finish.");
				    listener.onReceived(result, (Context) context);
                    break;
                case RECEIVE_MESSAGE:
                    logger.info("NetworkTask", "CCom sync task did finish");
                    listener.onReceived(result, (Context) context);
                    break;
                case LOG_UPLOAD:
                    logger.info("NetworkTask", "Log upload task did finish");
                    listener.onLogUploaded(result, (Context) context);
                    break;
            }
        }
	}
}
