package ch.datatrans.payment;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * Starts a payment through a payment service on the device. No such service answers here: the
 * step reports that the method is not available.
 */
class StartTask {
    private final PaymentHandler listener;

    StartTask(ExecutorService executor, Context context, PaymentClient client, ProgressHelper progress,
              Object config, boolean testMode, PaymentHandler listener) {
        this.listener = listener;
    }

    Runnable createTask(final Payment payment) {
        return new Runnable() {
            @Override
            public void run() {
                listener.onError(new ConnectionException(HttpCall.HIDDEN, -1, null), null);
            }
        };
    }
}
