/*
 * Runs a two-step payment flow. SubmitPaymentTask calls submitRequest to post the method's data
 * and parse a MaskedCardInfo, then stores an AuthorizeTask as the pending action and runs it.
 * Outcomes reach a PaymentCallback3 display through notifySuccess, notifyFailure and onCancel, and
 * each of these clears the transaction id and card state afterwards. A ChargeCallback built in the
 * constructor receives this object as its listener and gets dismissals forwarded. Static accessors
 * let the task classes reach the private fields.
 */
package ch.datatrans.payment;

import java.util.Map;

import javax.net.ssl.SSLException;

class PaymentFlow2 implements PaymentTask, ProgressListener {
    private MaskedCardInfo state;
    /**
     * Set by SubmitPaymentTask and not cleared by clearState, so a later run of that task reuses
     * it instead of posting again.
     */
    private Runnable pendingAction;
    private final ChargeCallback requestRunner;
    private final PaymentCallback3 display;
    private final ProgressHelper progress;
    private String transactionId;
    private final PaymentClient transport;


    private void notifySuccess() {
        // The state is read before clearState nulls it, so the display must be called first.
        display.onTransactionResult(transactionId, state);
        clearState();
    }

    static void finishSuccess(PaymentFlow2 flow) {
        flow.notifySuccess();
    }

    @Override
    public void onError(Exception e, String transactionId) {
        // Stored before notifyFailure so the display receives this id; clearState then nulls it.
        this.transactionId = transactionId;
        notifyFailure(e);
    }

    PaymentFlow2(PaymentClient transport, PaymentCallback3 display, DataSource dataSource,
                 PaymentOptions options, ProgressHelper progress) {
        this.transport = transport;
        this.display = display;
        this.progress = progress;
        this.requestRunner = new ChargeCallback(dataSource, options, this.progress, this);
    }

    static ChargeCallback getRequestRunner(PaymentFlow2 flow) {
        return flow.requestRunner;
    }

    @Override
    public void onDismiss() {
        requestRunner.onDismiss();
    }

    private void notifyFailure(Exception e) {
        display.onError(e, transactionId);
        clearState();
    }

    static String getTransactionId(PaymentFlow2 flow) {
        return flow.transactionId;
    }

    static MaskedCardInfo setState(PaymentFlow2 flow, MaskedCardInfo state) {
        flow.state = state;
        return state;
    }

    @Override
    public void onCancel() {
        display.cancelWithToken(transactionId);
        clearState();
    }

    static String setTransactionId(PaymentFlow2 flow, String transactionId) {
        flow.transactionId = transactionId;
        return transactionId;
    }

    static PaymentClient getTransport(PaymentFlow2 flow) {
        return flow.transport;
    }

    Runnable createSubmitTask(Payment payment, PaymentMethodInfo request, Map<String, String> map) {
        return new SubmitPaymentTask(this, request, map, payment);
    }

    private void clearState() {
        transactionId = null;
        state = null;
    }

    /**
     * Shows progress around the network call and keeps the transaction id from the response. The
     * parsed result is cast to MaskedCardInfo, so parseResponse must return that type.
     */
    private MaskedCardInfo submitRequest(PaymentMethodInfo request, Map<String, String> map) throws PaymentException, SSLException {
        progress.show();
        Response2 response = transport.postRequest(request.getUrl(), map);
        transactionId = response.getTransactionId();
        progress.hide();
        return (MaskedCardInfo) request.parseResponse(response);
    }

    @Override
    public void onResponse(ResponseData response) {
        // The response itself is not read; success is reported with the state stored earlier.
        notifySuccess();
    }

    static ProgressHelper getProgress(PaymentFlow2 flow) {
        return flow.progress;
    }

    Runnable createResultTask(Payment payment, MaskedCardInfo state, Map<String, String> map) {
        return new AuthorizeTask(this, state, payment, map);
    }

    static void reportFailure(PaymentFlow2 flow, Exception e) {
        flow.notifyFailure(e);
    }

    static Runnable setPendingAction(PaymentFlow2 flow, Runnable pendingAction) {
        flow.pendingAction = pendingAction;
        return pendingAction;
    }

    static MaskedCardInfo submitFor(PaymentFlow2 flow, PaymentMethodInfo request, Map map) throws PaymentException, SSLException {
        return flow.submitRequest(request, map);
    }

    static Runnable getPendingAction(PaymentFlow2 flow) {
        return flow.pendingAction;
    }
}
