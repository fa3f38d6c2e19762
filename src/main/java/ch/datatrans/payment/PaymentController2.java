/*
 * Drives one wallet payment and relays its outcome to a PaymentListener. startPayment asks
 * TaskStarter whether the wallet type can run on the host activity. If it can, sendPayment
 * launches it with a query string built by PaymentClient; otherwise startFallbackPayment hands a
 * signed request to a ChargeCallback. Results come back through onResult or onResponse, failures
 * through onError or onFailure, and cancellation through onCancel or onRetry. Each of these paths
 * hides the progress dialog and notifies the view; responses and errors also record the
 * transaction id. Static accessors expose private state to companion tasks such as
 * ProcessPaymentTask and TrackEventTask.
 */
package ch.datatrans.payment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

class PaymentController2 implements ResponseHandler, PaymentTask, ProgressListener {
    /**
     * Three strings filled in slot order 0, 1, 2. Slots 0 and 1 are the log text and fallback
     * version in readAppVersion, and slot 2 is the error message in sendPayment.
     */
    private static final String[] messages;

    private final DataSource host;
    private final PaymentClient transport;
    private final ProgressHelper progress;
    /**
     * Created only by startFallbackPayment, so it stays null when the payment is launched through
     * TaskStarter.
     */
    private ChargeCallback requestRunner;
    private PaymentListener view;
    /**
     * Last known transaction id, updated from responses and errors and passed back on every view
     * callback.
     */
    private String transactionId;

    // Decodes the obfuscated message table.
    static {
        String[] decoded = new String[3];
        String encoded = "";
        int stage = -1;
        int slot = 0;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int xorPending;
            if (length == 1) {
                pos = 0;
                xorPending = 1;
            } else {
                pos = 0;
                xorPending = 0;
            }
            while (true) {
                if (xorPending != 0) {
                    int next = pos;
                    while (true) {
                        char c = chars[pos];
                        int key;
                        // Keys cycle by index modulo 5 through 103, 78, 32, 18 and 72.
                        switch (next % 5) {
                            case 0:
                                key = 103;
                                break;
                            case 1:
                                key = 78;
                                break;
                            case 2:
                                key = 32;
                                break;
                            case 3:
                                key = 18;
                                break;
                            default:
                                key = 72;
                                break;
                        }
                        chars[pos] = (char) (c ^ key);
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    xorPending = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    // stage -1 fills slot 0, stage 0 fills slot 1, and stage 1 fills slot 2 and
                    // publishes the table.
                    switch (stage) {
                        case 0:
                            decoded[slot] = value;
                            slot = 2;
                            encoded = "";
                            stage = 1;
                            continue outer;
                        case 1:
                            decoded[slot] = value;
                            messages = decoded;
                            break outer;
                        default:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 0;
                            slot = 1;
                            continue outer;
                    }
                }
                xorPending = 1;
            }
        }
    }

    static PaymentListener getView(PaymentController2 controller) {
        return controller.view;
    }

    @Override
    public void onResult(ResponseData response) {
        handleResponse(response);
    }

    private void sendPayment(Payment payment, Options options, PaymentOptions paymentOptions) throws PaymentException {
        // Launching requires an app callback scheme; without one, the method skips straight to the
        // error report with code -1.
        if (options.getAppCallbackScheme() != null) {
            List<PaymentAttempt> items = Collections.singletonList(new PaymentAttempt(PaymentFlag.WALLET));

            String queryString = transport.buildQueryString(payment, options, items, transactionId);
            TaskStarter.create(host.getActivity(), this, paymentOptions).start(queryString);
            // When PaymentFlag.flowControl is 0, the method ends after launching; otherwise it
            // continues into the error report below.
            if (PaymentFlag.flowControl == 0) {
                return;
            }
        }
        view.onError(new PaymentException(messages[2], -1, PaymentFlag.WALLET),
                transactionId);
    }

    @Override
    public void onFailure(Exception e, String transactionId) {
        handleError(e, transactionId);
    }

    static void trackEvent(Context context, String value) {
        TrackEventTask logTask = new TrackEventTask(value, context);
        // Posting to the main looper makes the reporting run on the UI thread, whatever thread
        // calls trackEvent.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(logTask);
    }

    @Override
    public void onRetry() {
        // A retry ends the request the same way as a cancel: progress is hidden and the view gets
        // cancelWithToken.
        finishRequest();
    }

    private void handleResponse(ResponseData response) {
        progress.hide();
        transactionId = response.getTransactionId();
        // A result object is reported only when the response has an account number and
        // ResponseFactory builds a request from it. In every other case the view gets just the
        // transaction id through setToken.
        if (response.getAccountNumber() != null) {
            BaseRequest resp = ResponseFactory.createResponse(response);
            if (resp != null) {
                view.setResult(transactionId, resp);
                return;
            }
        }
        view.setToken(transactionId);
    }

    static String getAppVersion(Context context) {
        return readAppVersion(context);
    }

    @Override
    public void onDismiss() {
        // Copied to a local before the null check; the field stays null until the fallback path
        // has run.
        ChargeCallback runner = this.requestRunner;
        if (runner != null) {
            runner.onDismiss();
        }
    }

    static PaymentClient getTransport(PaymentController2 controller) {
        return controller.transport;
    }

    @Override
    public void onError(Exception e, String transactionId) {
        handleError(e, transactionId);
    }

    PaymentController2(DataSource host, PaymentClient transport, ProgressHelper progress, PaymentListener view) {
        this.host = host;
        this.transport = transport;
        this.progress = progress;
        this.view = view;
    }

    @Override
    public void onCancel() {
        finishRequest();
    }

    private void startPayment(Payment payment, Options options, PaymentOptions paymentOptions) throws PaymentException {
        // The fallback runs when the wallet type is unavailable, or after sendPayment when
        // PaymentFlag.flowControl is nonzero.
        if (TaskStarter.isAvailable(new PaymentAttempt(PaymentFlag.WALLET).getType(), host.getActivity())) {
            sendPayment(payment, options, paymentOptions);
            if (PaymentFlag.flowControl == 0) {
                return;
            }
        }
        startFallbackPayment(payment, options, paymentOptions);
    }

    private void startFallbackPayment(Payment payment, Options options, PaymentOptions paymentOptions) {
        requestRunner = new ChargeCallback(host, paymentOptions, progress, this);
        PaymentAttempt item = new PaymentAttempt(PaymentFlag.WALLET);
        List<PaymentAttempt> items = Collections.singletonList(item);

        // The signed body covers one wallet attempt and the current transaction id; the last
        // argument is passed as null.
        HttpBody body = transport.createSignedRequest(payment, options, items, transactionId, null);
        requestRunner.handleItem(item, body);
    }

    private void handleError(Exception e, String transactionId) {
        progress.hide();
        // The id from the error overwrites the stored one before the view is told, so later
        // cancels use it.
        this.transactionId = transactionId;
        this.view.onError(e, this.transactionId);
    }

    static String setTransactionId(PaymentController2 controller, String transactionId) {
        controller.transactionId = transactionId;
        return transactionId;
    }

    Runnable createPaymentTask(Payment payment, Options options, PaymentOptions paymentOptions) {
        return new ProcessPaymentTask(this, payment, options, paymentOptions);
    }

    /**
     * A missing own package is logged and yields the fallback string from slot 1 instead of
     * throwing.
     */
    private static String readAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            PaymentLogger.log(messages[0]);
            return messages[1];
        }
    }

    static DataSource getHost(PaymentController2 controller) {
        return controller.host;
    }

    private void finishRequest() {
        progress.hide();
        // Shared by onCancel and onRetry. It passes the last known transaction id, which is still
        // null if no response or error has arrived.
        view.cancelWithToken(transactionId);
    }

    @Override
    public void onResponse(ResponseData response) {
        handleResponse(response);
    }

    static String getTransactionId(PaymentController2 controller) {
        return controller.transactionId;
    }

    static ProgressHelper getProgress(PaymentController2 controller) {
        return controller.progress;
    }

    /**
     * Entry point for companion tasks, which cannot call the private startPayment directly; a
     * PaymentException propagates to them.
     */
    static void startPaymentFor(PaymentController2 controller, Payment payment, Options options, PaymentOptions paymentOptions) throws PaymentException {
        controller.startPayment(payment, options, paymentOptions);
    }
}
