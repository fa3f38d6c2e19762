/*
 * Coordinates one payment flow at a time between the gateway, the WebFlow result store and the
 * error/token listener. createChargeTask and createLoadTask clear the redirect URL and return
 * runnables that set busy and waiting, then start or resume the WebFlow. The WebFlow answers
 * through onResult, which clears busy, hides progress and routes the outcome. On success, a
 * waiting flow (a charge) hands the redirect URL to the listener as a token, while a non-waiting
 * one (a load) runs a BackgroundTask on the executor. busy, waiting and redirectUrl form the state
 * shared with those tasks.
 */
package ch.datatrans.payment;

import android.app.Activity;

import ch.webflow.core.api.WebFlow;
import ch.webflow.core.api.WebFlowListener;
import ch.webflow.core.api.WebFlowResult;

import java.util.concurrent.ExecutorService;

/**
 A controller for payment processor gateway interaction.
 */
class PaymentController implements WebFlowListener {

    private final PaymentClient gateway;
    private final Options settings;
    private final Activity activity;
    private final ExecutorService executor;
    private final ProgressHelper progressIndicator;
    private final ErrorWithDetailCallback listener;
    /**
     * Set by ChargeTask to true and by LoadTask to false; notifyResult reads it to choose between
     * passing a token and running in the background.
     */
    private boolean waiting;
    private boolean busy;
    /**
     * Null until a task stores the gateway's redirect URL; each create method resets it, so a new
     * flow does not report the previous flow's URL.
     */
    private String redirectUrl = null;
    private String transactionId;
    private final WebFlow resultStore;

    private static final String errorMessage = decode("");

    PaymentController(
            final Activity act,
            final ExecutorService executor,
            final PaymentClient gateway,
            final ProgressHelper progressIndicator,
            final Options opts,
            final ErrorWithDetailCallback listener
    ) {

        this.activity = act;
        this.executor = executor;
        this.gateway = gateway;
        this.progressIndicator = progressIndicator;
        this.settings = opts;
        this.listener = listener;
        // When the options carry saved result data, the WebFlow is restored from it; otherwise a
        // new one is created. The field is final, so this choice is made once per controller.
        final String resultData = opts.getResultData();
        if (null != resultData) {
            resultStore = WebFlow.fromData(resultData);
        } else {
            resultStore = new WebFlow();
        }
    }

    // Reverses the XOR masking of the string constants of this class.
    private static String decode(final String value) {
        final char[] chars = value.toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int mask;
            switch (index % 5) {
                case 0:
                    mask = 63;
                    break;
                case 1:
                    mask = 88;
                    break;
                case 2:
                    mask = 125;
                    break;
                case 3:
                    mask = 115;
                    break;
                default:
                    mask = 47;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
            index++;
        }
        return new String(chars).intern();
    }

    Runnable createChargeTask(final Payment payment) {
        // Cleared before the task exists, so a failure early in the task reports a null URL rather
        // than a stale one.
        redirectUrl = null;
        return new ChargeTask(this, payment);
    }

    Runnable createLoadTask(final String url) {
        redirectUrl = null;
        return new LoadTask(this, url);
    }

    @Override
    public void onResult(final WebFlowResult resultCode) {
        // busy is cleared before the outcome is routed, so a listener callback may start a new
        // task without hitting the busy check.
        busy = false;
        progressIndicator.hide();


        switch (resultCode) {
            case SUCCESS:
                notifyResult();
                break;
            case ERROR:
                // An ERROR result passes no exception, leaving the redirect URL as the only
                // detail.
                listener.onErrorWithDetail(null, redirectUrl);
                break;
            case CANCEL:
                // A cancel reports a CancelledResult with no URL.
                listener.onErrorWithDetail(new CancelledResult(), null);
                break;
            default:
                // Any other result code becomes a PaymentException whose code is the enum ordinal;
                // for example, the fourth constant gives 3.
                final Exception error = new PaymentException(
                        errorMessage,
                        resultCode.ordinal(),
                        PaymentFlag.CONTROLLED_PAYMENT);
                listener.onErrorWithDetail(error, redirectUrl);
                break;
        }
    }

    /**
     * Passes the redirect URL to the listener when waiting, otherwise runs the background task.
     */
    private void notifyResult() {

        if (waiting) {
            listener.setToken(redirectUrl);
        } else {
            runInBackground();
        }
    }

    private void runInBackground() {
        final BackgroundTask task = new BackgroundTask(this);
        // The executor decides the thread; the BackgroundTask receives this controller.
        executor.execute(task);
    }

    ProgressHelper getProgressIndicator() {
        return progressIndicator;
    }

    PaymentClient getGateway() {
        return gateway;
    }

    Options getSettings() {
        return settings;
    }

    Activity getActivity() {
        return activity;
    }

    ErrorWithDetailCallback getListener() {
        return listener;
    }

    WebFlow getResultStore() {
        return resultStore;
    }

    String getRedirectUrl() {
        return redirectUrl;
    }

    void setRedirectUrl(final String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    String getTransactionId() {
        return transactionId;
    }

    void setTransactionId(final String transactionId) {
        this.transactionId = transactionId;
    }

    boolean isBusy() {
        return busy;
    }

    void setBusy(final boolean busy) {
        this.busy = busy;
    }

    void setWaiting(final boolean waiting) {
        this.waiting = waiting;
    }
}
