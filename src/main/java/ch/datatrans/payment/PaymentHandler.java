/*
 * Groups the result, success, cancel and load callbacks under one type.
 */
package ch.datatrans.payment;

interface PaymentHandler extends ResultCallback, SuccessCallbacks, CancelCallbacks, LoadCallbacks {
}
