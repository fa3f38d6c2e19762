package ch.datatrans.payment;

/**
 * An interface for a general processor event callback.
 */
interface EventListener {

    /**
     * Called for an event of the given processor.
     *
     * @param proc
     */
    void onEvent(PaymentProcessor proc);
}
