/*
 * Immutable carrier of the element text that ExecuteCall read from the server's answer.
 */
package ch.datatrans.payment;

/**
 * The payment server's answer to the final request of a payment.
 */
final class GatewayResponse {
    private final String result;

    GatewayResponse(String result) {
        this.result = result;
    }

    String getResult() {
        return result;
    }
}
