package ch.datatrans.payment;

/**
 * Combined payment callbacks.
 */
interface PaymentListener extends MessageCallback, SuccessCallbacks, CancelCallbacks, LoadCallbacks {
}
