/*
 * Runs the submit step of a PaymentFlow2 and then its pending authorization action, sending any
 * exception to the flow's failure report.
 */
package ch.datatrans.payment;

import java.util.Map;

class SubmitPaymentTask implements Runnable {
    final PaymentFlow2 owner;
    final PaymentMethodInfo request;
    final Map params;
    final Payment payment;

    @Override
    public void run() {
        try {
            // The request is posted only when no pending action exists; otherwise the stored
            // action is rerun with its earlier state.
            if (PaymentFlow2.getPendingAction(owner) == null) {
                MaskedCardInfo state = PaymentFlow2.submitFor(owner, request, params);
                PaymentFlow2.setPendingAction(
                        owner,
                        owner.createResultTask(payment, state, params));
            }
            PaymentFlow2.getPendingAction(owner).run();
        } catch (Exception e) {
            PaymentFlow2.reportFailure(owner, e);
        }
    }

    SubmitPaymentTask(PaymentFlow2 owner, PaymentMethodInfo request, Map params,
                      Payment payment) {
        this.owner = owner;
        this.request = request;
        this.params = params;
        this.payment = payment;
    }
}
