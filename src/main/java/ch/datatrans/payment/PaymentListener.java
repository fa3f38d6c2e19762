package ch.datatrans.payment;

/**
 * Combined payment callbacks.
 */
interface PaymentListener extends MessageListener, SuccessCallbacks, CancelCallbacks, LoadCallbacks {
}
