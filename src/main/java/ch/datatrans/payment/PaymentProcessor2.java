/*
 * Fetches a transaction result through PaymentRequestTask and reports it to a PaymentCallback2.
 * The task calls back into reportSuccess or reportError through the static helpers, and each of
 * these hides progress before notifying the listener. One random UUID per instance goes with every
 * request the task makes.
 */
package ch.datatrans.payment;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;

class PaymentProcessor2 {
    /**
     * Generated once per processor, so all requests from one instance share it.
     */
    private final UUID uniqueId = UUID.randomUUID();
    private final PaymentClient transport;
    private final ProgressHelper progressHelper;
    private final PaymentCallback2 listener;

    static PaymentCallback2 getListener(PaymentProcessor2 processor) {
        return processor.listener;
    }

    private void reportError(TransactionResult result) throws JSONException {
        PaymentMethod method = result.getPaymentMethod();
        progressHelper.hide();
        // In both report paths, progress is hidden before the listener is called.
        listener.onPaymentError(method, result.getOptions());
    }

    PaymentProcessor2(PaymentClient transport, ProgressHelper progressHelper, PaymentCallback2 listener) {
        this.transport = transport;
        this.progressHelper = progressHelper;
        this.listener = listener;
    }

    static void handleError(PaymentProcessor2 processor, TransactionResult result) throws JSONException {
        processor.reportError(result);
    }

    static void handleSuccess(PaymentProcessor2 processor, TransactionResult result) throws JSONException {
        processor.reportSuccess(result);
    }

    /**
     * The task reads this processor's transport, UUID, progress helper and listener through the
     * static accessors.
     */
    Runnable createTask(String url, Options options) {
        return new PaymentRequestTask(this, url, options);
    }

    static PaymentClient getTransport(PaymentProcessor2 processor) {
        return processor.transport;
    }

    static UUID getUniqueId(PaymentProcessor2 processor) {
        return processor.uniqueId;
    }

    private void reportSuccess(TransactionResult result) throws JSONException {
        Payment payment = result.getPayment();
        List<PaymentAttempt> list = result.getItems();
        progressHelper.hide();
        listener.onPaymentSuccess(payment, list, result.getOptions());
    }

    static ProgressHelper getProgressHelper(PaymentProcessor2 processor) {
        return processor.progressHelper;
    }
}
