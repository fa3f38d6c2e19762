/*
 * Runs one authorization step for a PaymentFlow2 owner: with the owner's progress shown, it asks
 * the owner's transport for a status using the card token, the payment currency and whether the
 * amount is zero. It then stores the returned message as the owner's transaction id and the card
 * info as its state, and hides progress. A successful status leads to a request built from that id
 * and the params, which is handed to the owner's request runner.
 */
package ch.datatrans.payment;

import java.util.Map;

/**
 * Authorizes the card and submits the payment request.
 */
 class AuthorizeTask implements Runnable {
    final PaymentFlow2 owner;
    final MaskedCardInfo transaction;
    final Payment payment;
    final Map params;

    @Override
    public void run() {
        try {
            PaymentFlow2.getProgress(owner).show();
            StatusMessage authCode = PaymentFlow2.getTransport(owner).reverseTransaction(transaction.getToken(), payment.getCurrency(),
                    payment.getAmount() == 0);
            // The id is stored before the branch so createRequest below can read it back through
            // getTransactionId.
            PaymentFlow2.setTransactionId(owner, authCode.getMessage());
            PaymentFlow2.setState(owner, transaction);
            PaymentFlow2.getProgress(owner).hide();

            if (authCode.isSuccess()) {
                HttpBody request = PaymentFlow2.getTransport(owner).createRequest(payment, transaction,
                        PaymentFlow2.getTransactionId(owner), params);
                PaymentFlow2.getRequestRunner(owner).handleItem(transaction, request);
            } else {
                PaymentFlow2.finishSuccess(owner);
            }

        } catch (Exception error) {
            // Any exception from the transport, request creation or runner is routed to the
            // owner's failure report instead of escaping run.
            PaymentFlow2.reportFailure(owner, error);
        }
    }

    AuthorizeTask(final PaymentFlow2 owner, MaskedCardInfo transaction, Payment payment, Map params) {
        this.owner = owner;
        this.transaction = transaction;
        this.payment = payment;
        this.params = params;
    }
}
