/*
 * Single callback for a step the user left before it ended.
 */
package ch.datatrans.payment;

/**
 * Told when the user leaves a payment step.
 */
interface LifecycleListener {
    void onCancel();
}
