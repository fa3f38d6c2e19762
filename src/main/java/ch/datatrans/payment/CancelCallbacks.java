/*
 * Callbacks for a failed or abandoned step, each carrying the step's token.
 */
package ch.datatrans.payment;

/**
 * Told when a step fails or the user leaves it.
 */
interface CancelCallbacks {
    void onError(Exception error, String token);

    void cancelWithToken(String token);
}
