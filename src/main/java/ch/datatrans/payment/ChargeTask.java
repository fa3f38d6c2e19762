/*
 * Submits one payment for a PaymentController, off the calling thread. It shows progress, marks
 * the controller busy and waiting, and asks the gateway to submit the payment as a controlled
 * payment. The returned status then starts the controller's WebFlow, which reports back through
 * the controller's onResult. Any exception clears busy, hides progress and reports the error with
 * the current redirect URL.
 */
package ch.datatrans.payment;

/**
 * A runnable providing non-blocking submission of a payment.
 */
class ChargeTask implements Runnable {

    private static final String errorMessage = decode("");
    final PaymentController controller;
    final Payment payment;

    // Reverses the XOR masking of the string constants of this class.
    private static String decode(final String value) {
        final char[] chars = value.toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int mask;
            switch (index % 5) {
                case 0:
                    mask = 108;
                    break;
                case 1:
                    mask = 112;
                    break;
                case 2:
                    mask = 80;
                    break;
                case 3:
                    mask = 119;
                    break;
                default:
                    mask = 37;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
            index++;
        }
        return new String(chars).intern();
    }

    @Override
    public void run() {

        controller.getProgressIndicator().show();


        // A task started while another flow is still busy is rejected here. busy is cleared again
        // by onResult or by the failure branch below.
        if (controller.isBusy()) {
            throw new IllegalStateException(errorMessage);
        }
        controller.setBusy(true);
        // With waiting set to true, a later successful result hands the redirect URL to the
        // listener instead of starting a background task.
        controller.setWaiting(true);

        try {
            final StringPair status = controller.getGateway().submitPayment(payment, PaymentFlag.CONTROLLED_PAYMENT, controller.getSettings());

            // The first element of the pair is stored as the redirect URL, and the second is the
            // status that starts the result store.
            controller.setRedirectUrl(status.getFirst());
            controller.getResultStore().start(status.getSecond(), controller, controller.getActivity());
        } catch (final Exception e) {
            controller.setBusy(false);
            controller.getProgressIndicator().hide();
            controller.getListener().onErrorWithDetail(e, controller.getRedirectUrl());
        }
    }

    ChargeTask(final PaymentController controller, final Payment payment) {
        this.controller = controller;
        this.payment = payment;
    }
}
