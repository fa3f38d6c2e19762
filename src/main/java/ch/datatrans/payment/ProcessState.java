/*
 * The states a payment can be in, from CREATED through to FINISHED, CANCELED or FAILED.
 */
package ch.datatrans.payment;

/**
 * The states of a payment.
 */
public enum ProcessState {
    CREATED,
    STARTED,
    RESUMED,
    FINISHED,
    CANCELED,
    FAILED
}
