/*
 * Fetches the status of an existing transaction for a PaymentController, off the calling thread.
 * It marks the controller busy but not waiting and records the given URL as the transaction id. It
 * then queries the gateway with that URL and the merchant id and resumes the WebFlow with the
 * result. Failures are handled the same way as in ChargeTask: busy is cleared, progress is hidden
 * and the error goes to the listener.
 */
package ch.datatrans.payment;

/**
 A runnable providing non-blocking transaction result retrieval.
 */
class LoadTask implements Runnable {

    private static final String errorMessage = decode("");
    final PaymentController controller;
    final String url;

    // Reverses the XOR masking of the string constants of this class.
    private static String decode(final String value) {
        final char[] chars = value.toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int mask;
            switch (index % 5) {
                case 0:
                    mask = 41;
                    break;
                case 1:
                    mask = 112;
                    break;
                case 2:
                    mask = 102;
                    break;
                case 3:
                    mask = 72;
                    break;
                default:
                    mask = 110;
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

        if( controller.isBusy()) {
            throw new IllegalStateException(errorMessage);
        }

        controller.setBusy(true);
        // With waiting set to false, a successful result runs the controller's background task
        // rather than passing the redirect URL to listener.setToken.
        controller.setWaiting(false);
        // The URL passed to this task is the value kept as the controller's transaction id.
        controller.setTransactionId(url);

        try {
            final StringPair status = controller.getGateway().queryStatus(url, controller.getSettings().getMerchantId());

            controller.setRedirectUrl(status.getFirst());
            // Here the status resumes the result store, whereas ChargeTask starts it. In both
            // cases the controller is passed as the listener that later receives onResult.
            controller.getResultStore().resume(status.getSecond(), controller, controller.getActivity());

        } catch (final Exception e) {
            controller.setBusy(false);
            controller.getProgressIndicator().hide();
            controller.getListener().onErrorWithDetail(e, controller.getRedirectUrl());
        }
    }

    LoadTask(final PaymentController controller, final String url) {
        this.controller = controller;
        this.url = url;
    }
}
