/*
 * Receives, per payment method, either a done report or a removal with the method's index.
 */
package ch.datatrans.payment;

/**
 * Told, for each payment method, whether it can be offered.
 */
interface CollectionListener {
    void onItemDone(PaymentAttempt item);

    /** The method cannot be offered and is taken out. */
    void onItemRemoved(PaymentAttempt item, int index);
}
