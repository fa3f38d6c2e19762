package ch.datatrans.payment;

/**
 * Callback for a completed transaction.
 */
interface PaymentCallback3 extends SuccessCallbacks, CancelCallbacks {
    /**
     * Method that is called when transaction with given id is completed and payment method is received.
     * @param transactionId transaction id
     * @param methodInfo masked credit card data
     */
    void onTransactionResult(String transactionId, MaskedCardInfo methodInfo);
}
