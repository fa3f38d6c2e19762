/*
 * App callback, given the hub so it can read the new state.
 */
package ch.datatrans.payment;

/**
 * Told each time the state of a payment changes.
 */
public interface Listener {
    void onForwarded(ListenerHub hub);
}
