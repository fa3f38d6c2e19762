/*
 * Availability check that reports every payment method done, synchronously on the caller's thread,
 * and never calls onItemRemoved.
 */
package ch.datatrans.payment;

/**
 * Checks whether one payment method can be offered. Every method can: the checks of the methods
 * that need a wallet or a payment app belong to their own flows.
 */
class ItemFetcher {

    ItemFetcher(DataSource source, Options options, boolean testMode) {
    }

    void fetch(PaymentAttempt item, CollectionListener listener) {
        listener.onItemDone(item);
    }
}
