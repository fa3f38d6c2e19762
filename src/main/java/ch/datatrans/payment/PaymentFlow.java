/*
 * Runs one Google Pay payment as a process-wide single instance shared with its task classes.
 * create fails while an instance exists. createStartTask stores the payment and returns a
 * PaymentStarter that opens PaymentActivity. The activity's outcome comes back through the static
 * finish methods, each of which requires an instance, reports to the PaymentHandler and clears the
 * instance. A successful outcome submits a PaymentWorkerTask on the executor to authorize the
 * payment. The static accessors give PaymentStarter, PaymentWorkerTask and PaymentSubmitTask
 * access to the private state.
 */
package ch.datatrans.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.ExecutorService;

/*package*/ class PaymentFlow {

    /**
     * Message and intent-extra keys, filled once by the static initializer at the end of the
     * class.
     */
    private static final String[] stringTable;

    private static void checkInstance()
    {
        // Guards every finish method, so a finish call without a live flow, including a second
        // finish call, throws IllegalStateException.
        if (instance == null)
            throw new IllegalStateException(stringTable[1]);
    }

    private final Activity activity;

    private final boolean testMode;
    private final PaymentHandler listener;
    private final PaymentClient client;
    private final ProgressHelper progress;

    /**
     * Holds the Activity until a finish method or setInstance(null) clears it.
     */
    @SuppressLint("StaticFieldLeak")
    private static PaymentFlow instance;

    private final ExecutorService executor;

    private PaymentFlow(
            ExecutorService executor, Activity activity,
            PaymentClient client, ProgressHelper progress, GooglePayConfig config,
            boolean testMode, PaymentHandler handler) {

        this.executor = executor;
        this.activity = activity;
        this.client = client;
        this.progress = progress;
        this.config = config;
        this.testMode = testMode;
        this.listener = handler;
    }

    static PaymentFlow create(
            ExecutorService executor, Activity activity,
            PaymentClient client, ProgressHelper progress, GooglePayConfig config,
            boolean testMode, PaymentHandler listener) {

        // Only one flow may exist at a time; a new one can be created only after the previous one
        // was cleared.
        if (instance != null)
            throw new IllegalStateException(stringTable[2]);

        return instance =
                new PaymentFlow(
                        executor, activity,
                        client, progress, config,
                        testMode, listener);
    }

    /**
     * Starts out null and is replaced by the id from the authorization response; the finish
     * methods and tasks pass the current value to the listener.
     */
    private String transactionId;

    /**
     * Set only by submitTransaction; PaymentStarter runs it when it is non-null instead of opening
     * the activity.
     */
    private Runnable pendingTask;

    private void startPaymentActivity()
    {
        final Intent intent;
        intent = new Intent(this.activity, PaymentActivity.class);
        // The payment extra is only present if createStartTask ran first, because that is the only
        // place payment is assigned.
        intent.putExtra(stringTable[4], config);
        intent.putExtra(stringTable[3], payment);
        intent.putExtra(stringTable[5], testMode);
        this.activity.startActivity(intent);
    }

    /**
     * @see PaymentWorkerTask
     */
    private void submitTransaction(String enrolmentId)
    {
        // The task is both stored and executed, so a later PaymentStarter run finds it as pending.
        pendingTask = new PaymentWorkerTask(this, enrolmentId);
        executor.execute(pendingTask);
    }

    Runnable createSubmitTask()
    {
        return new PaymentSubmitTask(this);
    }

    private void reportError(int resultCode)
    {
        final ConnectionException exception;
        // The activity's result code becomes the exception's code, tagged with the Google Pay
        // type.
        exception = new ConnectionException(stringTable[0], resultCode, PaymentFlag.GOOGLE_PAY);
        listener.onError(exception, this.transactionId);
    }

    private void reportCancel()
    {
        listener.cancelWithToken(transactionId);
    }

    private final GooglePayConfig config;

    private Payment payment;

    /*package*/ Runnable createStartTask(Payment payment)
    {
        // The payment must be stored before the returned task runs, because the activity and the
        // worker task read it from this field.
        this.payment = payment;
        return new PaymentStarter(this);
    }

    private BaseRequest buildResult()
    {
        final BaseRequest result;

        // A new request object is built on each call, so callers never share one instance.
        result = new BaseRequest(PaymentFlag.GOOGLE_PAY, "");

        return result;
    }

    /*package*/ static void finishWithCode(int resultCode)
    {
        checkInstance();
        instance.reportError(resultCode);
        // The instance is cleared after reporting, so exactly one finish call is accepted per
        // flow.
        instance = null;
    }

    /*package*/ static void finishCanceled()
    {
        checkInstance();
        instance.reportCancel();
        instance = null;
    }

    /*package*/ static void finishWithMessage(String dataString)
    {
        checkInstance();
        instance.submitTransaction(dataString);
        // Clearing the singleton does not stop the worker task: it keeps its own reference to this
        // flow and continues on the executor.
        instance = null;
    }

    // Accessors used by the tasks of this flow

    static Runnable getPendingTask(PaymentFlow flow)
    {
        return flow.pendingTask;
    }

    static GooglePayConfig getConfig(PaymentFlow flow)
    {
        return flow.config;
    }

    static PaymentHandler getListener(PaymentFlow flow)
    {
        return flow.listener;
    }

    static String getTransactionId(PaymentFlow flow)
    {
        return flow.transactionId;
    }

    static String setTransactionId(PaymentFlow flow, String transactionId)
    {
        flow.transactionId = transactionId;
        return transactionId;
    }

    static void startActivity(PaymentFlow flow)
    {
        flow.startPaymentActivity();
    }

    static PaymentClient getClient(PaymentFlow flow)
    {
        return flow.client;
    }

    static ProgressHelper getProgress(PaymentFlow flow)
    {
        return flow.progress;
    }

    static Payment getPayment(PaymentFlow flow)
    {
        return flow.payment;
    }

    static BaseRequest buildResultFor(PaymentFlow flow)
    {
        return flow.buildResult();
    }

    static PaymentFlow setInstance(PaymentFlow flow)
    {
        // Passing null, as PaymentSubmitTask does, frees the slot so create can be called again.
        instance = flow;
        return flow;
    }

    static {
        String[] data = {
                "",
                "",
                "",
                "",
                "",
                ""
        };

        final int mod = 5;

        for (int i = 0; i < data.length; i++) {

            char[] msgChars = data[i].toCharArray();

            for (int j = 0; j < msgChars.length; j++) {

                final int key;

                // The key is chosen by character position modulo 5; positions 2 and 3 share key
                // 33, so position 8 gives 8 % 5 = 3 and key 33.
                switch (j % mod) {
                    case 0:
                        key = 103;
                        break;
                    case 1:
                        key = 35;
                        break;
                    case 2:
                    case 3:
                        key = 33;
                        break;
                    default:
                        key = 110;
                }

                msgChars[j] = (char) (msgChars[j] ^ key);
            }

            data[i] = new String(msgChars).intern();
        }

        stringTable = data;
    }
}
