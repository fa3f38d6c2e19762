/*
 * Callback that receives a single message string.
 */
package ch.datatrans.payment;

interface MessageListener {

    void onMessage(String message);
}
