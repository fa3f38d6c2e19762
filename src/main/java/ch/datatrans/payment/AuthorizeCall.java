/*
 * Posts one authorization to the session's default address and wraps the answer's element text in
 * an AuthorizationResult.
 */
package ch.datatrans.payment;

import java.io.IOException;

/**
 * Authorizes a payment that a payment app has prepared.
 */
class AuthorizeCall extends HttpCall<AuthorizationResult> {
    private final String transactionId;
    private final Payment payment;
    private final PaymentFlag type;

    AuthorizeCall(PaymentClient client, String transactionId, Payment payment, PaymentFlag type) {
        super(client);
        this.transactionId = transactionId;
        this.payment = payment;
        this.type = type;
    }

    @Override
    AuthorizationResult perform() throws IOException {
        // Values go out in this order, so keep it: merchant id, transaction id, method code,
        // currency, amount as decimal text (1250 becomes "1250"), reference number.
        return new AuthorizationResult(read(post(url(), merchantId(), transactionId, type.getCode(),
                payment.getCurrency(), Integer.toString(payment.getAmount()), payment.getReferenceNumber())));
    }
}
