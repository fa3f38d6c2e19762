/*
 * Starts the Google Pay step of a PaymentFlow. With no pending worker task, a missing Google Pay
 * configuration is reported to the flow's listener as an error with code -1, and the payment
 * activity is started. A pending task is run on the calling thread.
 */
package ch.datatrans.payment;

/**
 * Runs the pending worker task, or starts the payment activity when none is pending.
 * Reports an error to the listener when no Google Pay configuration is set.
 */
class PaymentStarter implements Runnable {

    final PaymentFlow owner;

    private static final String[] messages;

    @Override
    public void run() {

        final int flowControl = PaymentFlag.flowControl;
        final PaymentFlow out;

        out = this.owner;

        // A pending task exists only after submitTransaction, so a first run normally opens the
        // activity.
        if (PaymentFlow.getPendingTask(out) == null) {

            if (PaymentFlow.getConfig(out) == null) {

                final String message;
                // The error text is formatted from two entries of the message table with
                // String.format.
                message = String.format(messages[0], messages[1]);

                final ConnectionException exception;
                exception = new ConnectionException(message, -1, PaymentFlag.GOOGLE_PAY);

                // The listener receives the flow's current transaction id, which may still be null
                // before any authorization.
                PaymentFlow.getListener(out).onError(exception, PaymentFlow.getTransactionId(out));

                if (flowControl == 0)
                    return;
            }

            PaymentFlow.startActivity(out);

            if (flowControl == 0)
                return;
        }

        // Runs the stored task directly on this thread rather than submitting it to the executor
        // again.
        PaymentFlow.getPendingTask(out).run();

    }

    static {

        String[] data = {
                "",
                ""
        };

        final int mod = 5;

        for (int i = 0; i < data.length; i++) {

            char[] msgChars = data[i].toCharArray();

            for (int j = 0; j < msgChars.length; j++) {

                final int key;

                // Each character is XORed with a key picked by its position modulo 5, for example
                // position 4 gives key 68. Each result is interned.
                switch (j % mod) {
                    case 0:
                        key = 31;
                        break;
                    case 1:
                        key = 23;
                        break;
                    case 2:
                        key = 62;
                        break;
                    case 3:
                        key = 96;
                        break;
                    default:
                        key = 68;
                }

                msgChars[j] = (char) (msgChars[j] ^ key);
            }

            data[i] = new String(msgChars).intern();
        }

        messages = data;
    }

    PaymentStarter(PaymentFlow owner)
    {
        this.owner = owner;
    }

}
