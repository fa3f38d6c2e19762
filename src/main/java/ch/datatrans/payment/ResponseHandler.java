/*
 * Outcome callbacks of a payment app: a result, a failure with its transaction token, or a request
 * to retry.
 */
package ch.datatrans.payment;

/**
 * Told how a payment app ended.
 */
interface ResponseHandler {
    void onResult(ResponseData response);

    void onFailure(Exception error, String token);

    void onRetry();
}
