/*
 * Posts the merchant id and the request's name to the session's default address and wraps the
 * answer's element text in a GatewayResponse.
 */
package ch.datatrans.payment;

import java.io.IOException;

/**
 * Sends the final request of a payment and returns the server's result.
 */
class ExecuteCall extends HttpCall<GatewayResponse> {
    private final NamedBase request;

    ExecuteCall(PaymentClient client, NamedBase request) {
        super(client);
        this.request = request;
    }

    @Override
    GatewayResponse perform() throws IOException {
        return new GatewayResponse(read(post(url(), merchantId(), request.getName())));
    }
}
