/*
 * Callback through which a single String message is delivered to its implementer.
 */
package ch.datatrans.payment;

interface MessageCallback {
    void deliverMessage(String msg);
}
