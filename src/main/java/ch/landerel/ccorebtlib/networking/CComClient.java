package ch.landerel.ccorebtlib.networking;

import app.network.NetworkTask;
import app.network.RequestBuilder;
import app.network.RequestData;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import ch.landerel.ccorebtlib.AppKey;
import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.storage.StorageHandler;
import ch.landerel.ccorebtlib.util.Logger;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * The CComClient handles the token retrieval, the upload of log files and message syncs.
 * Establish a connection to CCom by calling requestToken().
 * The CComClient uses a LinkedList<> as request queue.
 * Each queued NetworkTask (an AsyncTask) is executed in turn and kept in the ArrayList<>
 * runningTasks until it has finished.
 */
public class CComClient implements NetworkTask.ResultListener {

    //##############################################################################################
    // region PARAMETERS
    public LinkedList<NetworkTask> pendingTasks = new LinkedList<>(); // tasks waiting to be executed

    /**
     * Filled by runNextTask. Finished tasks are only pruned on the next runNextTask call, so this
     * can still hold some for a while.
     */
    public ArrayList<NetworkTask> runningTasks = new ArrayList<>();

    public ArrayList<NetworkTask> retryTasks = new ArrayList<>(); // tasks to repeat once a new token arrived

    public Context context;

    public AppKey appKey;

    /**
     * When set, requestToken sends this as the account id instead of CLibService.getCurrentUserId().
     */
    public String accountId;

    public RequestListener listener; // callbacks used to set the current connection state

    public ResultCallback resultCallback; // invoked once a log file upload has finished

    public Logger logger = Logger.getInstance();

    public TokenCallback tokenCallback; // invoked once a requested token arrived or failed

    public StorageHandler storage;

    public Date lastSyncDate = null; // last time a message sync was requested

    public boolean awaitingToken = false; // set while a token request is pending
    // endregion

    //##############################################################################################
    public final void enqueue(RequestData request) { // adds the request to the end of the pending tasks
        // A null request is dropped without any callback.
        if (request == null) {
            return;
        }
        // Each call makes a new NetworkTask because an AsyncTask can be executed only once;
        // retries come back through here with the same RequestData.
        NetworkTask task = new NetworkTask(request, this);
        pendingTasks.add(task);
        // The latest request's context replaces the stored one, and requestToken uses it after an
        // UNAUTHORIZED result.
        context = request.context;
        runNextTask();
    }

    /**
     * Cancel currently running tasks.
     */
    public void cancelRunningTasks() {
        // Finished tasks are skipped; cancel(true) may interrupt a running one. Cancelled tasks
        // stay in the list until runNextTask removes finished ones.
        for (NetworkTask task : runningTasks) {
            AsyncTask.Status status = task.getStatus();
            if (status == AsyncTask.Status.RUNNING || status == AsyncTask.Status.PENDING) {
                task.cancel(true);
            }
        }
    }

    /**
     * SUCCESS reports true and FAILURE reports false to resultCallback. UNAUTHORIZED
     * queues the upload for a retry. Unlike onReceived, this does not start the next
     * pending task.
     */
    @Override
    public void onLogUploaded(NetworkTask.Result result, Context context) {
        switch (result) {
            case SUCCESS:
                if (resultCallback != null) {
                    resultCallback.onResult(true);
                }
                break;
            case UNAUTHORIZED:
                logger.warn("CCom", "Unauthorized, requesting new token and trying again.");
                // Only one token request is started while awaitingToken is set.
                retryTasks.add(reportingTask());
                if (!awaitingToken) {
                    requestToken(this.context);
                }
                break;
            case FAILURE:
                if (resultCallback != null) {
                    resultCallback.onResult(false);
                }
                break;
        }
    }

    /**
     * Called for each finished task; it always ends by starting the next pending task.
     */
    @Override
    public void onReceived(NetworkTask.Result result, Context context) {
        switch (result) {
            case SUCCESS:
                if (listener != null) {
                    listener.onSuccess();
                }

                // The token request's own success is token arrival. The token is read back from
                // the ccorebtlib preferences under accessToken.
                if (awaitingToken && reportingTask().requestData.type == RequestBuilder.RequestType.GET_TOKEN) {
                    if (tokenCallback != null) {
                        SharedPreferences prefs = context.getSharedPreferences("ccorebtlib", Context.MODE_PRIVATE);
                        String freshToken = prefs.getString("accessToken", null);
                        tokenCallback.onToken(freshToken);
                        // Cleared so the callback fires only once.
                        tokenCallback = null;
                    }

                    if (runningTasks.size() != 0) {
                        SharedPreferences prefs = context.getSharedPreferences("ccorebtlib", Context.MODE_PRIVATE);
                        String freshToken = prefs.getString("accessToken", null);

                        for (NetworkTask task : retryTasks) {
                            RequestData request = task.requestData;
                            // GET_TOKEN requests are not retried, so a retry never starts another
                            // token fetch. The rest get the fresh token and a new task.
                            if (request.type != RequestBuilder.RequestType.GET_TOKEN) {
                                request.token = freshToken;
                                enqueue(request);
                            }
                        }
                        // Cleared after re-enqueueing so the same requests are not sent again with
                        // the next token.
                        retryTasks.clear();
                        awaitingToken = false;
                    }
                }
                break;
            case UNAUTHORIZED:
                logger.warn("CCom", "Unauthorized, request token and try again.");
                // Same retry path as in onLogUploaded.
                retryTasks.add(reportingTask());
                if (!awaitingToken) {
                    requestToken(this.context);
                }
                break;
            case FAILURE:
                if (listener != null) {
                    listener.onError();
                }
                //token error
                if (awaitingToken && reportingTask().requestData.type == RequestBuilder.RequestType.GET_TOKEN) {
                    // tokenCallback is cleared afterwards, so the failure is reported only once.
                    if (tokenCallback != null) {
                        tokenCallback.onFailure();
                        tokenCallback = null;
                    }
                    awaitingToken = false;
                }
                break;
        }

        // Runs for every result, so the queue keeps draining after failures too.
        runNextTask();
    }

    //##############################################################################################
    // region Public
    public void clearStoredToken(Context context) {
        // Both token keys are removed, and lastSyncDate is reset so the next syncMessages call is
        // not throttled.
        context.getSharedPreferences("ccorebtlib", Context.MODE_PRIVATE)
                .edit()
                .remove("accessToken")
                .remove("tokenExpiryDate")
                .apply();

        lastSyncDate = null;
    }

    public void setAppKey(AppKey appKey) {
        this.appKey = appKey;
    }

    public void configure(StorageHandler storage, RequestListener listener) {
        this.storage = storage;
        this.listener = listener;
    }

    /**
     * Request access token from CCom.
     */
    public void requestToken(Context context) {
        String accountId = this.accountId;
        if (accountId == null) {
            accountId = CLibService.getCurrentUserId();
        }

        RequestBuilder builder = new RequestBuilder(context);
        builder.storage = storage;
        builder.appKey = appKey;
        builder.userId = accountId;
        builder.requestType = RequestBuilder.RequestType.GET_TOKEN;

        RequestBuilder prepared = builder.build();
        // Set before enqueue so the flag is already up when the token task reports back. It also
        // keeps UNAUTHORIZED results from starting a second token request.
        awaitingToken = true;
        enqueue(prepared.request);
    }

    /**
     * Initiate a sync request with CCom.
     * If a sync request originated within the last 3 seconds, the sync is ignored.
     */
    public void syncMessages(Context context) {

        if (lastSyncDate != null) { // returns if a sync request originated in the last 3 seconds
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(lastSyncDate);
            calendar.add(Calendar.SECOND, 3);
            // The bound is inclusive. With the last sync at t, a call at exactly t+3s is still
            // ignored; from t+3.001s it goes through.
            if (calendar.getTime().compareTo(new Date()) >= 0) {
                logger.debug("CCom", "Ignore CCom sync request.");
                return;
            }
        }

        //retrieve required parameters.
        SharedPreferences prefs = context.getSharedPreferences("ccorebtlib", Context.MODE_PRIVATE);
        // May be null when no token is stored; it is handed to the builder unchanged.
        String token = prefs.getString("accessToken", null);

        // The marker is sent one lower and never below 0: 10 becomes 9, and both 1 and 0 become 0.
        long minMessageId = storage.getEarliestId();
        minMessageId = Math.max(minMessageId - 1, 0);

        // Stamped before the request is sent, so a failing sync still blocks new ones for 3
        // seconds.
        lastSyncDate = new Date();

        RequestBuilder builder = new RequestBuilder(context);
        builder.storage = storage;
        builder.appKey = appKey;
        builder.token = token;
        builder.minMessageId = minMessageId + "";
        builder.requestType = RequestBuilder.RequestType.RECEIVE_MESSAGE;

        RequestBuilder prepared = builder.build();
        enqueue(prepared.request);
    }

    /**
     * Upload the current log file to CCom.
     */
    public void uploadLogs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ccorebtlib", Context.MODE_PRIVATE);
        String token = prefs.getString("accessToken", null);

        File logFile = Logger.logFile(context); // get current log file on phone
        RequestBuilder builder = new RequestBuilder(context);
        builder.storage = storage;
        builder.appKey = appKey;
        builder.token = token;
        builder.logFile = logFile;
        builder.requestType = RequestBuilder.RequestType.LOG_UPLOAD;
        RequestBuilder prepared = builder.build();
        enqueue(prepared.request);
    }

    /**
     * Upload a log file to CCom.
     * The given callback can be used to monitor the result.
     *
     * @param logFilePath The file path to the log file.
     * @param context     The application context
     * @param callback    A callback invoked once the upload has finished
     */
    public void uploadLogFile(Path logFilePath, Context context, ResultCallback callback) {
        // Stored before the appKey check, so it stays set even on the early return. There is only
        // one field, so a later upload replaces it.
        this.resultCallback = callback;

        // Without an appKey nothing is queued and the callback is never invoked.
        if (appKey == null) {
            logger.error("CCom", "Unable to upload log file to CCom: undefined AppKey");
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("ccorebtlib", Context.MODE_PRIVATE);
        String token = prefs.getString("accessToken", null);

        File logFile = logFilePath.toFile();
        RequestBuilder builder = new RequestBuilder(context);
        builder.storage = storage;
        builder.appKey = appKey;
        builder.token = token;
        builder.logFile = logFile;
        builder.requestType = RequestBuilder.RequestType.LOG_UPLOAD;

        RequestBuilder prepared = builder.build();
        enqueue(prepared.request);
    }
    // endregion Public

    //##############################################################################################
    // region CCOM Status
    public interface RequestListener {
        void onSuccess();

        void onError();
    }

    public interface TokenCallback {
        void onFailure();

        void onToken(String token);
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }

    // endregion CCOM Status

    /**
     * The task whose result is being reported: AsyncTasks run one after the other and report in
     * that order, and a task is only marked FINISHED after its report.
     */
    private NetworkTask reportingTask() {
        for (NetworkTask task : runningTasks) {
            if (task.getStatus() != AsyncTask.Status.FINISHED) {
                return task;
            }
        }
        return null;
    }

    public final void runNextTask() {
        // Prunes FINISHED tasks first, so the list only keeps tasks that have not finished yet.
        Iterator<NetworkTask> itr = runningTasks.iterator();
        while (itr.hasNext()) {
            NetworkTask task = itr.next();
            if (task.getStatus() == AsyncTask.Status.FINISHED) { // if finished, then remove from running tasks
                itr.remove();
            }
        }

        // Starts at most one pending task per call, in FIFO order.
        NetworkTask nextTask = pendingTasks.poll();
        if (nextTask == null) { // if no more pendingTasks
            return;
        }

        nextTask.execute(new RequestData[]{nextTask.requestData});

        // Added after execute, so the task is tracked while it runs and can be copied into
        // retryTasks on UNAUTHORIZED.
        runningTasks.add(nextTask);
    }

}
