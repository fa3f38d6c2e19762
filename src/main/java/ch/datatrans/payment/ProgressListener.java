package ch.datatrans.payment;

/**
 * A step that shows progress while its payment page runs.
 */
interface ProgressListener extends TransactionListener {
}
