/*
 * Public facade over one PaymentProcessor: the constructors hand the processor a ListenerForwarder
 * for this hub, which reaches the listener list through getListeners, and every other public
 * method forwards to the processor.
 */
package ch.datatrans.payment;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One payment as the app sees it: configure, add listeners, start, then read the state, the
 * result or the error.
 */
public final class ListenerHub {
    /**
     * Copy-on-write, so listeners added while a notification iterates the list do not disturb it;
     * duplicates are kept.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();
    private final PaymentProcessor processor;

    public ListenerHub(DataSource source, Payment payment, PaymentAttempt attempt) {
        processor = new PaymentProcessor(source, new ListenerForwarder(this), payment, attempt);
    }

    public ListenerHub(DataSource source, Payment payment, Collection<PaymentAttempt> attempts) {
        processor = new PaymentProcessor(source, new ListenerForwarder(this), payment, attempts);
    }

    /**
     * Static accessor that lets the forwarder read the private list.
     */
    static List<Listener> getListeners(ListenerHub hub) {
        return hub.listeners;
    }

    public void setTestMode(boolean testMode) {
        processor.setTestMode(testMode);
    }

    public Options getOptions() {
        return processor.getStorage();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void start() {
        processor.start();
    }

    public BaseRequest getResult() {
        return processor.getResult();
    }

    public Exception getError() {
        return processor.getError();
    }

    public ProcessState getState() {
        return processor.getState();
    }
}
