/*
 * Single callback, onDismiss, that ends a payment step while it is running.
 */
package ch.datatrans.payment;

/**
 * A running payment step that can be dismissed.
 */
interface PaymentTask {
    void onDismiss();
}
