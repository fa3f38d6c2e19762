/*
 * Wraps one fire-and-forget server call in a thread: the constructor builds the call, and start()
 * runs it off the caller's thread, discarding the answer.
 */
package ch.datatrans.payment;

import java.io.IOException;
import java.util.Map;

/**
 * Tells the payment server, in the background, that a payment failed on the device.
 */
class BackgroundSender extends Thread {
    private final HttpCall<String> call;

    BackgroundSender(PaymentClient client, final Payment payment, final String transactionId, final Map<String, String> params) {
        call = new HttpCall<String>(client) {
            @Override
            String perform() throws IOException {
                return post(url(), merchantId(), transactionId, payment.getReferenceNumber());
            }
        };
    }

    @Override
    public void run() {
        // Only IOException is caught and logged; any other exception ends the thread.
        try {
            call.perform();
        } catch (IOException e) {
            PaymentLogger.logError(HttpCall.HIDDEN, e);
        }
    }
}
