package ch.datatrans.payment;

/**
 * Forwards processor events to the listeners of a {@link ListenerHub}.
 */
class ListenerForwarder implements EventListener {

    /**
     * The event listener hub whose listeners are notified.
     */
    final ListenerHub owner;

    @Override
    public void onEvent(final PaymentProcessor processor) {


        for (final Listener listener : ListenerHub.getListeners(owner)) {
            listener.onForwarded(owner);
        }
    }

    ListenerForwarder(final ListenerHub listenerHub) {
        this.owner = listenerHub;
    }
}
