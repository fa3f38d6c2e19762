/*
 * Wraps a remote key and vehicle service and turns each request into an asynchronous call whose
 * outcome reaches an ApiCallback on the main thread; it can only be built with a CalleBexService
 * context. Every public operation follows the same path: check connectivity, make sure the shared
 * clock offset has been measured through syncTime, enqueue the request from api(), then route the
 * outcome through postResult or postError. postError can re-run a whole operation through a
 * RetryAction when the server reports ApiCode.ERROR_INVALID_AUTH_TIME_DELAY, so the caller then
 * hears only a later attempt's outcome. The clock offset is a static field of BaseApi, shared by
 * all its instances.
 */
package com.callebex.sdk.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import com.callebex.sdk.api.callback.AuthenticateCallback2;
import com.callebex.sdk.api.callback.CreateKeyCallback2;
import com.callebex.sdk.api.callback.EnableKeyCallback2;
import com.callebex.sdk.api.callback.EndKeyCallback2;
import com.callebex.sdk.api.callback.GenerateTokenCallback;
import com.callebex.sdk.api.callback.GetKeyCallback2;
import com.callebex.sdk.api.callback.GetKeysCallback2;
import com.callebex.sdk.api.callback.GetVehiclesCallback2;
import com.callebex.sdk.api.callback.LogCallback;
import com.callebex.sdk.api.callback.RtcTimeCallback;
import com.callebex.sdk.api.callback.SendSynthesisCallback;
import com.callebex.sdk.api.callback.TimeCallback;
import com.callebex.sdk.api.callback.UpdateKeyCallback2;
import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.api.model.Vehicle;
import com.callebex.sdk.api.request.ActionListRequest;
import com.callebex.sdk.api.request.KeyRequestPayload;
import com.callebex.sdk.api.request.PageRequest;
import com.callebex.sdk.api.request.SessionRequest;
import com.callebex.sdk.api.request.SynthesisRequest;
import com.callebex.sdk.api.response.ApiResponse;
import com.callebex.sdk.api.response.BlankResponse;
import com.callebex.sdk.api.response.EmptyResponse;
import com.callebex.sdk.api.response.KeyInfoResponse;
import com.callebex.sdk.api.response.KeyListResponse;
import com.callebex.sdk.api.response.KeyLookupResponse;
import com.callebex.sdk.api.response.KeyRefResponse;
import com.callebex.sdk.api.response.KeyStateResponse;
import com.callebex.sdk.api.response.KeyValueResponse;
import com.callebex.sdk.api.response.SingleKeyResponse;
import com.callebex.sdk.api.response.TimeResponse;
import com.callebex.sdk.api.response.TokenResponse;
import com.callebex.sdk.api.response.VehicleListResponse;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.service.CalleBexService;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.api.enumerator.Url;

import java.util.Calendar;
import java.util.List;

/**
 * Each operation keeps the same order of steps (network check, offset sync, enqueue, outcome
 * routing); a new endpoint method should keep that order, since postError relies on a RetryAction
 * that re-enters the public method from the top.
 */
public final class KeycoreApi extends BaseApi {

    /**
     * Bound to the main looper, so every ApiCallback result and error posted through it runs on
     * the UI thread, whichever thread delivered the network response.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Rejects any context that is not a CalleBexService, null included, by throwing
     * IllegalArgumentException; the super call has already run with that context by then, because
     * Java requires it to come first.
     */
    public KeycoreApi(Context context, Url url) {
        super(context, url, 10L, 20L);
        if (context == null || !(context instanceof CalleBexService)) {
            throw new IllegalArgumentException("Trying to access internal method from OTA keys SDK, please use CalleBexService class as central point");
        }
    }

    /**
     * Measures how far the server clock is ahead of the device clock and stores the difference in
     * the shared BaseApi.timeOffset; the other operations call this first while that offset is
     * still 0. For example, a server time of 1,000,500 ms read when the device shows 1,000,000 ms
     * gives an offset of 500, and a server behind the device gives a negative offset. An offset
     * that comes out exactly 0 looks the same as never synced, so the next operation syncs again.
     */
    public final void syncTime(final SyncListener listener) {
        api().getTime().enqueue(new TimeCallback() {

            @Override
            public void onSuccess(Long timeValue) {
                // Offset between the server clock and the local clock
                BaseApi.timeOffset = timeValue - Calendar.getInstance().getTimeInMillis();
                // The listener is called directly from the TimeCallback, not posted to the
                // handler, so it runs on whichever thread delivers that callback; operations
                // waiting on the sync re-enter from that thread.
                listener.onResult(true, null, null);
            }

            @Override
            public void onFailure(HttpStatus httpStatus, ApiCode apiCode) {
                listener.onResult(false, httpStatus, apiCode);
            }
        });
    }

    /**
     * Fetches a time string for the given id and clientId; its structure is the pattern every
     * other operation repeats, so later methods are commented only where they differ.
     */
    public final void getRtcTime(final Long id, final String clientId, final ApiCallback<String> callback) {

        // Offline calls fail at once with HTTP_NO_NETWORK and UNKNOWN_ERROR and get no
        // RetryAction, so the request is never enqueued and never retried automatically.
        if (!isNetworkAvailable()) {
            postError(callback, HttpStatus.HTTP_NO_NETWORK, ApiCode.UNKNOWN_ERROR, null);
            return;
        }

        // While the offset is unmeasured the request waits: syncTime runs, then the method calls
        // itself again and passes this check; a failed sync is reported with the sync's own status
        // and code, without retry.
        if (timeOffset == 0L) {
            syncTime(new SyncListener() {
                @Override
                public void onResult(boolean success, HttpStatus httpStatus, ApiCode apiCode) {
                    if (!success) {
                        postError(callback, httpStatus, apiCode, null);
                        return;
                    }

                    // Re-entering the public method instead of enqueueing directly repeats the
                    // network check, since connectivity may have changed during the sync.
                    getRtcTime(id, clientId, callback);
                }
            });
            return;
        }

        // The false argument goes to the RtcTimeCallback constructor as is; the string given to
        // its onSuccess reaches the caller unchanged through postResult.
        api().getRtcTime(id, clientId).enqueue(new RtcTimeCallback<ApiResponse<TimeResponse>>(false) {

            @Override
            public void onSuccess(String timeValue) {
                postResult(callback, timeValue);
            }

            @Override
            public void onFailure(HttpStatus httpStatus, ApiCode apiCode) {

                // The RetryAction re-runs the whole operation with the same arguments; postError
                // uses it only for ERROR_INVALID_AUTH_TIME_DELAY and otherwise reports the failure
                // to the callback.
                postError(callback, httpStatus, apiCode, new RetryAction() {
                    @Override
                    public void retry() {
                        getRtcTime(id, clientId, callback);
                    }
                });
            }
        });
    }

    /**
     * Sends the payload to create a key and passes on the DigitalKey produced by
     * CreateKeyCallback2; offline, unsynced and retry handling match getRtcTime.
     */
    public final void createKey(final KeyRequestPayload request, final ApiCallback<DigitalKey> callback) {

        if (!isNetworkAvailable()) {
            postError(callback, HttpStatus.HTTP_NO_NETWORK, ApiCode.UNKNOWN_ERROR, null);
            return;
        }

        if (timeOffset == 0L) {
            syncTime(new SyncListener() {
                @Override
                public void onResult(boolean success, HttpStatus httpStatus, ApiCode apiCode) {
                    if (!success) {
                        postError(callback, httpStatus, apiCode, null);
                        return;
                    }

                    createKey(request, callback);
                }
            });
            return;
        }

        api().createKey(request).enqueue(new CreateKeyCallback2<ApiResponse<SingleKeyResponse>>() {

            @Override
            public void onFailure(HttpStatus httpStatus, ApiCode apiCode) {

                postError(callback, httpStatus, apiCode, new RetryAction() {
                    @Override
                    public void retry() {
                        createKey(request, callback);
                    }
                });
            }

            @Override
            public void onSuccess(DigitalKey key) {
                postResult(callback, key);
            }
        });
    }

    /**
     * Same flow as createKey against the enable endpoint; the DigitalKey comes from the
     * KeyLookupResponse handled by EnableKeyCallback2.
     */
    public final void enableKey(KeyRequestPayload request, final ApiCallback<DigitalKey> callback) {

        if (!isNetworkAvailable()) {
            postError(callback, HttpStatus.HTTP_NO_NETWORK, ApiCode.UNKNOWN_ERROR, null);
            return;
        }

        if (timeOffset == 0L) {
            syncTime(new SyncListener() {
                @Override
                public void onResult(boolean success, HttpStatus httpStatus, ApiCode apiCode) {
                    if (!success) {
                        postError(callback, httpStatus, apiCode, null);
                        return;
                    }

                    enableKey(request, callback);
                }
            });
            return;
        }

        api().enableKey(request).enqueue(new EnableKeyCallback2<ApiResponse<KeyLookupResponse>>() {

            @Override
            public void onFailure(HttpStatus httpStatus, ApiCode apiCode) {

                postError(callback, httpStatus, apiCode, new RetryAction() {
                    @Override
                    public void retry() {
                        enableKey(request, callback);
                    }
                });
            }

            @Override
            public void onSuccess(DigitalKey key) {
                postResult(callback, key);
            }
        });
    }

    /**
     * Same flow for updating a key; UpdateKeyCallback2 turns the KeyValueResponse into the
     * DigitalKey passed on.
     */
    public final void updateKey(KeyRequestPayload request, final ApiCallback<DigitalKey> callback) {

        if (!isNetworkAvailable()) {
            postError(callback, HttpStatus.HTTP_NO_NETWORK, ApiCode.UNKNOWN_ERROR, null);
            return;
        }

        if (timeOffset == 0L) {
            syncTime(new SyncListener() {
                @Override
                public void onResult(boolean success, HttpStatus httpStatus, ApiCode apiCode) {
                    if (!success) {
                        postError(callback, httpStatus, apiCode, null);
                        return;
                    }

                    updateKey(request, callback);
                }
            });
            return;
        }

        api().updateKey(request).enqueue(new UpdateKeyCallback2<ApiResponse<KeyValueResponse>>() {

            @Override
            public void onSuccess(DigitalKey key) {
                postResult(callback, key);
            }

            @Override
            public void onFailure(HttpStatus httpStatus, ApiCode apiCode) {

                postError(callback, httpStatus, apiCode, new RetryAction() {
                    @Override
                    public void retry() {
                        updateKey(request, callback);
                    }
                });
            }
        });
    }

    /**
     * Same flow for ending a key; the DigitalKey returned comes from the KeyInfoResponse handled
     * by EndKeyCallback2.
     */
    public final void endKey(KeyRequestPayload request, final ApiCallback<DigitalKey> callback) {

        if (!isNetworkAvailable()) {
            postError(callback, HttpStatus.HTTP_NO_NETWORK, ApiCode.UNKNOWN_ERROR, null);
            return;
        }

        if (timeOffset == 0L) {
            syncTime(new SyncListener() {
                @Override
                public void onResult(boolean success, HttpStatus httpStatus, ApiCode apiCode) {
                    if (!success) {
                        postError(callback, httpStatus, apiCode, null);
                        return;
                    }

                    endKey(request, callback);
                }
            });
            return;
        }

        api().endKey(request).enqueue(new EndKeyCallback2<ApiResponse<KeyInfoResponse>>() {

            @Override
            public void onFailure(HttpStatus httpStatus, ApiCode apiCode) {

                postError(callback, httpStatus, apiCode, new RetryAction() {
                    @Override
                    public void retry() {
                        endKey(request, callback);
                    }
                });
            }

            @Override
            public void onSuccess(DigitalKey key) {
                postResult(callback, key);
            }
        });
    }

    /**
     * Looks up one key; only the payload's getOtaId and getExtId values are sent, so other payload
     * fields have no effect on this request.
     */
    public final void getKey(KeyRequestPayload request, final ApiCallback<DigitalKey> callback) {

        if (!isNetworkAvailable()) {
            postError(callback, HttpStatus.HTTP_NO_NETWORK, ApiCode.UNKNOWN_ERROR, null);
            return;
        }

        if (timeOffset == 0L) {
            syncTime(new SyncListener() {
                @Override
                public void onResult(boolean success, HttpStatus httpStatus, ApiCode apiCode) {
                    if (!success) {
                        postError(callback, httpStatus, apiCode, null);
                        return;
                    }

                    getKey(request, callback);
                }
            });
            return;
        }

        api().getKey(request.getOtaId(), request.getExtId()).enqueue(new GetKeyCallback2<ApiResponse<KeyStateResponse>>() {

            @Override
            public void onFailure(HttpStatus httpStatus, ApiCode apiCode) {

                postError(callback, httpStatus, apiCode, new RetryAction() {
                    @Override
                    public void retry() {
                        getKey(request, callback);
                    }
                });
            }

            @Override
            public void onSuccess(DigitalKey key) {
                postResult(callback, key);
            }
        });
    }

    /**
     * Lists keys without request arguments; the list built by GetKeysCallback2 is passed to the
     * caller as delivered.
     */
    public final void getKeys(final ApiCallback<List<DigitalKey>> callback) {

        if (!isNetworkAvailable()) {
            postError(callback, HttpStatus.HTTP_NO_NETWORK, ApiCode.UNKNOWN_ERROR, null);
            return;
        }

        if (timeOffset == 0L) {
            syncTime(new SyncListener() {
                @Override
                public void onResult(boolean success, HttpStatus httpStatus, ApiCode apiCode) {
                    if (!success) {
                        postError(callback, httpStatus, apiCode, null);
                        return;
                    }

                    getKeys(callback);
                }
            });
            return;
        }

        api().getKeys().enqueue(new GetKeysCallback2<ApiResponse<KeyListResponse>>() {

            @Override
            public void onFailure(HttpStatus httpStatus, ApiCode apiCode) {

                postError(callback, httpStatus, apiCode, new RetryAction() {
                    @Override
                    public void retry() {
                        getKeys(callback);
                    }
                });
            }

            @Override
            public void onSuccess(List<DigitalKey> keys) {
                postResult(callback, keys);
            }
        });
    }

    /**
     * Fetches one page of vehicles and returns them together with the second list of Long values
     * that GetVehiclesCallback2 reports as missingVideos.
     */
    public final void getVehicles(final PageRequest request, final ApiCallback<Pair<List<Vehicle>, List<Long>>> callback) {

        if (!isNetworkAvailable()) {
            postError(callback, HttpStatus.HTTP_NO_NETWORK, ApiCode.UNKNOWN_ERROR, null);
            return;
        }

        if (timeOffset == 0L) {
            syncTime(new SyncListener() {
                @Override
                public void onResult(boolean success, HttpStatus httpStatus, ApiCode apiCode) {
                    if (!success) {
                        postError(callback, httpStatus, apiCode, null);
                        return;
                    }

                    getVehicles(request, callback);
                }
            });
            return;
        }

        // Only page and size are read from the PageRequest, and no bounds are checked on them
        // here.
        api().getVehicles(request.getPage(), request.getSize()).enqueue(new GetVehiclesCallback2<ApiResponse<VehicleListResponse>>() {
            @Override
            public void onSuccess(List<Vehicle> vehicles, List<Long> missingVideos) {
                // android.util.Pair packs both lists into one result, so the generic ApiCallback
                // needs a single type argument.
                postResult(callback, new Pair<>(vehicles, missingVideos));
            }

            @Override
            public void onFailure(HttpStatus httpStatus, ApiCode apiCode) {

                postError(callback, httpStatus, apiCode, new RetryAction() {
                    @Override
                    public void retry() {
                        getVehicles(request, callback);
                    }
                });
            }
        });
    }

    /**
     * Uploads a SynthesisRequest; success carries no data, so the callback receives null as its
     * Void value.
     */
    public final void sendSyntheses(final SynthesisRequest request, final ApiCallback<Void> callback) {

        if (!isNetworkAvailable()) {
            postError(callback, HttpStatus.HTTP_NO_NETWORK, ApiCode.UNKNOWN_ERROR, null);
            return;
        }

        if (timeOffset == 0L) {
            syncTime(new SyncListener() {
                @Override
                public void onResult(boolean success, HttpStatus httpStatus, ApiCode apiCode) {
                    if (!success) {
                        postError(callback, httpStatus, apiCode, null);
                        return;
                    }

                    sendSyntheses(request, callback);
                }
            });
            return;
        }

        api().sendSynthesis(request).enqueue(new SendSynthesisCallback<ApiResponse<BlankResponse>>() {
            @Override
            public void onSuccess() {
                postResult(callback, null);
            }

            @Override
            public void onFailure(HttpStatus httpStatus, ApiCode apiCode) {

                postError(callback, httpStatus, apiCode, new RetryAction() {
                    @Override
                    public void retry() {
                        sendSyntheses(request, callback);
                    }
                });
            }
        });
    }

    /**
     * Uploads an ActionListRequest to the log endpoint, with the same null Void result on success
     * as sendSyntheses.
     */
    public final void sendLog(final ActionListRequest request, final ApiCallback<Void> callback) {

        if (!isNetworkAvailable()) {
            postError(callback, HttpStatus.HTTP_NO_NETWORK, ApiCode.UNKNOWN_ERROR, null);
            return;
        }

        if (timeOffset == 0L) {
            syncTime(new SyncListener() {
                @Override
                public void onResult(boolean success, HttpStatus httpStatus, ApiCode apiCode) {
                    if (!success) {
                        postError(callback, httpStatus, apiCode, null);
                        return;
                    }

                    sendLog(request, callback);
                }
            });
            return;
        }

        api().log(request).enqueue(new LogCallback<ApiResponse<EmptyResponse>>() {
            @Override
            public void onSuccess() {
                postResult(callback, null);
            }

            @Override
            public void onFailure(HttpStatus httpStatus, ApiCode apiCode) {

                postError(callback, httpStatus, apiCode, new RetryAction() {
                    @Override
                    public void retry() {
                        sendLog(request, callback);
                    }
                });
            }
        });
    }

    /**
     * Opens a session: on success the returned token is stored in session() and the session is
     * marked authenticated before the caller is told, and the caller receives null.
     */
    public final void authenticate(final SessionRequest request, final ApiCallback<Void> callback) {

        if (!isNetworkAvailable()) {
            postError(callback, HttpStatus.HTTP_NO_NETWORK, ApiCode.UNKNOWN_ERROR, null);
            return;
        }

        if (timeOffset == 0L) {
            syncTime(new SyncListener() {
                @Override
                public void onResult(boolean success, HttpStatus httpStatus, ApiCode apiCode) {
                    if (!success) {
                        postError(callback, httpStatus, apiCode, null);
                        return;
                    }

                    authenticate(request, callback);
                }
            });
            return;
        }

        // The second argument is the fixed string accessDevice, sent with every authentication
        // request.
        api().authenticate(request, "accessDevice").enqueue(new AuthenticateCallback2<ApiResponse<TokenResponse>>() {

            @Override
            public void onSuccess(String token) {
                // Token first, then the flag, then the posted result: when the callback runs on
                // the main thread the session already holds the token, so calls made from inside
                // the callback can use it.
                session().setToken(token);
                session().setAuthenticated(true);
                postResult(callback, null);
            }

            @Override
            public void onFailure(HttpStatus httpStatus, ApiCode apiCode) {

                postError(callback, httpStatus, apiCode, new RetryAction() {
                    @Override
                    public void retry() {
                        authenticate(request, callback);
                    }
                });
            }
        });
    }

    /**
     * Requests a token for a key and returns the DigitalKey built by GenerateTokenCallback; unlike
     * the other operations, its request failures are never retried automatically.
     */
    public final void generateToken(final KeyRequestPayload request, final ApiCallback<DigitalKey> callback) {

        if (!isNetworkAvailable()) {
            postError(callback, HttpStatus.HTTP_NO_NETWORK, ApiCode.UNKNOWN_ERROR, null);
            return;
        }

        if (timeOffset == 0L) {
            syncTime(new SyncListener() {
                @Override
                public void onResult(boolean success, HttpStatus httpStatus, ApiCode apiCode) {
                    if (!success) {
                        postError(callback, httpStatus, apiCode, null);
                        return;
                    }

                    generateToken(request, callback);
                }
            });
            return;
        }

        api().generateToken(request).enqueue(new GenerateTokenCallback<ApiResponse<KeyRefResponse>>() {

            @Override
            public void onSuccess(DigitalKey key) {
                postResult(callback, key);
            }

            @Override
            public void onFailure(HttpStatus httpStatus, ApiCode apiCode) {
                // A null RetryAction means even ERROR_INVALID_AUTH_TIME_DELAY is reported to the
                // callback instead of re-running the request.
                postError(callback, httpStatus, apiCode, null);
            }
        });
    }

    /**
     * Reads the active network from the system ConnectivityManager, using the context held by
     * BaseApi.
     */
    private boolean isNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network counts as offline; a network that is still connecting counts as
        // available, so a request may be enqueued before the link is fully up.
        return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
    }

    /**
     * Delivers a success on the main thread; a null callback drops the result without any report.
     */
    private <T> void postResult(final ApiCallback<T> callback, final T data) {

        if (callback == null) {
            return;
        }

        // Posting even when already on the main thread means the callback always runs after the
        // current call stack returns, never synchronously inside the operation method.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Central failure path: it either re-runs the operation through retryAction or posts onFailure
     * to the main thread, never both for the same failure.
     */
    private void postError(final ApiCallback callback, final HttpStatus httpStatus, final ApiCode apiCode, RetryAction retryAction) {

        // A rejected auth time delay is retried instead of being reported
        if (retryAction != null && apiCode != null && apiCode == ApiCode.ERROR_INVALID_AUTH_TIME_DELAY) {
            OtaLogger.log(Log.WARN, "KeycoreApi", "Invalid auth time delay raised, retry !");
            // The retry starts a fresh request with the same callback, so the caller is not told
            // about this failure and hears only the outcome of a later attempt.
            retryAction.retry();
            return;
        }

        // This check comes after the retry branch, so a retry still happens when the callback is
        // null; only the final report is skipped.
        if (callback == null) {
            return;
        }

        // Taking the raw ApiCallback type lets one method serve every result type, since onFailure
        // does not depend on T.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(httpStatus, apiCode);
            }
        });
    }

    /**
     * Each operation creates one per request, so postError can restart it without knowing its
     * arguments.
     */
    private interface RetryAction {
        void retry();
    }

    /**
     * Reports the outcome of syncTime; on success the status and code are null, on failure they
     * carry the values from the time request.
     */
    public interface SyncListener {
        void onResult(boolean success, HttpStatus httpStatus, ApiCode apiCode);
    }
}
