/*
 * Sends payment requests through PaymentClient on the caller's thread, showing progress around
 * each gateway call. The response result goes to setTokenAndFinish, and any exception goes to
 * reportFailure. sendPaymentRequest wraps a reference and a payment in an Authorization and passes
 * it to sendRequest, which stamps it with the merchant id. startPayment first builds a
 * TransactionRequest; its currency comes from settings, and by payment flag it also gets a device
 * session value or a description.
 */
package ch.datatrans.payment;

import android.content.Context;

import device.info.DeviceReporter;

/**
 * Sends payment requests through the gateway and reports the results to its callbacks.
 */
class PaymentService {

    private final PaymentClient gateway;
    private final ProgressHelper progressIndicator;
    private final ResultCallbacks callbacks;
    private Options settings;

    /**
     * Three fixed currency values used by buildRequest: index 0 when the settings have a currency,
     * otherwise index 1 in sandbox and index 2 outside it.
     */
    private static final String[] VALUES = new String[]{decode(""), decode(""), decode("")};

    PaymentService(
            final PaymentClient gateway,
            final ProgressHelper progressIndicator,
            final Options settings,
            final ResultCallbacks callbacks) {

        this.gateway = gateway;
        this.progressIndicator = progressIndicator;
        this.settings = settings;
        this.callbacks = callbacks;
    }

    // Reverses the XOR masking of the string constants of this class.
    private static String decode(final String value) {
        final char[] chars = value.toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int mask;
            switch (index % 5) {
                case 0:
                    mask = 79;
                    break;
                case 1:
                    mask = 93;
                    break;
                case 2:
                    mask = 126;
                    break;
                case 3:
                    mask = 80;
                    break;
                default:
                    mask = 44;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
            index++;
        }
        return new String(chars).intern();
    }

    void sendRequest(final Authorization auth) {
        try {
            // The merchant id is taken from the current settings on every call, just before the
            // request is executed.
            auth.setMerchantId(settings.getMerchantId());

            progressIndicator.show();
            final GatewayResponse response = gateway.execute(auth);

            // If execute throws, this hide is skipped and only reportFailure runs, with the
            // authorization's reference as the detail.
            progressIndicator.hide();

            callbacks.setTokenAndFinish(response.getResult());

        } catch (final Exception e) {

            // Any exception lands here, including one thrown by setMerchantId or
            // progressIndicator.show.
            callbacks.reportFailure(e, auth.getReference());
        }
    }

    /**
     * Builds a transaction request, sends it through the gateway and reports the result
     * to the callbacks.
     *
     * @param uiContext
     * @param transRequest
     */
    void startPayment(
            final Context uiContext,
            final BaseRequest transRequest,
            final String amount,
            final Payment payment,
            final String refno) {

        try {


            progressIndicator.show();
            final TransactionRequest transBody = buildRequest(uiContext, transRequest, amount, payment, refno);

            final GatewayResponse response = gateway.execute(transBody);
            progressIndicator.hide();

            callbacks.setTokenAndFinish(response.getResult());

        } catch (final Exception e) {

            // The amount string is passed as the failure detail here, where sendRequest passes the
            // reference.
            callbacks.reportFailure(e, amount);
        }

    }

    void sendPaymentRequest(
            final String transReference,
            final Payment payment) {

        sendRequest(new Authorization(
                transReference,
                payment.getCurrency(),
                payment.getAmount(),
                settings.isSandbox()));
    }

    /**
     * Builds the transaction request for the given request and payment.
     */
    private TransactionRequest buildRequest(
            final Context context,
            final BaseRequest transBody,
            final String amount,
            final Payment payment,
            final String refno) {

        final TransactionRequest request = new TransactionRequest(amount, payment, transBody);

        final String currency;
        if (settings.hasCurrency()) {
            currency = VALUES[0];
        } else {
            // For example, hasCurrency false and isSandbox true select VALUES[1].
            currency = settings.isSandbox() ? VALUES[1] : VALUES[2];
        }
        request.setCurrency(currency);
        request.setMerchantId(settings.getMerchantId());
        request.setMerchantId(refno);

        // Wallet requests return early: a session value from DeviceReporter is tracked via
        // PaymentController2 and stored with setAmount, and the description step below is skipped.
        if (transBody.getType() == PaymentFlag.WALLET) {

            final String txType = DeviceReporter.getInstance().startDefaultSession();
            PaymentController2.trackEvent(context, txType);
            request.setAmount(txType);
            return request;
        }

        // Only WITH_DESCRIPTION requests get the configured description; other flags leave it
        // unset.
        if (transBody.getType() == PaymentFlag.WITH_DESCRIPTION) {

            request.setDescription(settings.getDescription());
        }

        return request;
    }
}
