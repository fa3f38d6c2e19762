/*
 * Builds the Runnable that runs a Samsung Pay payment. The Runnable checks for a configuration,
 * then opens the Samsung Pay sheet through SamsungPayLauncher. On success it moves the
 * authorization of the credential onto the executor, rather than doing it inside the Samsung Pay
 * callback. The authorization shows progress, asks PaymentClient to authorize the credential for
 * the payment, and hands the transaction id to the PaymentHandler as its token. Every failure is
 * reported through listener.onError with no token.
 */
package ch.datatrans.payment;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * Pays with Samsung Pay: its payment sheet gives a payment credential, which the payment server
 * authorizes; an error of Samsung Pay ends the payment with Samsung Pay's code.
 */
class StartTask {
    private final ExecutorService executor;
    private final Context context;
    private final PaymentClient client;
    private final ProgressHelper progress;
    private final CustomerInfo config;
    private final PaymentHandler listener;

    StartTask(ExecutorService executor, Context context, PaymentClient client, ProgressHelper progress,
              CustomerInfo config, boolean testMode, PaymentHandler listener) {
        this.executor = executor;
        this.context = context;
        this.client = client;
        this.progress = progress;
        this.config = config;
        this.listener = listener;
    }

    Runnable createTask(final Payment payment) {
        return new Runnable() {
            @Override
            public void run() {
                // Without a CustomerInfo there is no service id to start Samsung Pay with, so the
                // payment ends at once with error code -1.
                if (config == null) {
                    listener.onError(new ConnectionException(HttpCall.HIDDEN, -1, PaymentFlag.SAMSUNG_PAY), null);
                    return;
                }
                new SamsungPayLauncher(context, config.getServiceId()).startPayment(new PaymentCallback() {
                    @Override
                    public void onSuccess(final String paymentCredential) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                authorize(payment, paymentCredential);
                            }
                        });
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        // Samsung Pay's own error code becomes the ConnectionException's code,
                        // tagged with the SAMSUNG_PAY flag.
                        listener.onError(new ConnectionException(HttpCall.HIDDEN, errorCode, PaymentFlag.SAMSUNG_PAY), null);
                    }
                }, payment, config);
            }
        };
    }

    private void authorize(Payment payment, String paymentCredential) {
        try {
            progress.show();
            AuthorizationResult result = client.authorizeAmc(paymentCredential, payment, PaymentFlag.SAMSUNG_PAY);
            // Reached only when authorizeAmc returns; an exception goes straight to the catch
            // below without passing here.
            progress.hide();
            listener.setToken(result.getTransactionId());
        } catch (Exception e) {
            // Any exception, including a runtime one from the client, is reported to the listener
            // with no token.
            listener.onError(e, null);
        }
    }
}
