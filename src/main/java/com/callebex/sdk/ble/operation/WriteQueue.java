/*
 * next keeps pulling items until one has started or the list is empty. enqueue and onDone both
 * call it, and onDone is driven by the GATT write callbacks. A nested queue is unpacked at the
 * head, and a Request whose start returns false is ended with done(false) before the loop goes on.
 */
package com.callebex.sdk.ble.operation;

import android.util.Log;

import com.callebex.sdk.core.tool.OtaLogger;

import java.util.LinkedList;

/**
 * GATT operations, run one at a time: the next starts when the GATT callback ended the running one
 * (onDone). A WriteQueue put in a queue runs whole, in its own order. Used on the main thread.
 */
public class WriteQueue {

    /** One GATT operation: start() begins it (false if it could not), done() hears how it ended. */
    public interface Request {
        boolean start();

        void done(boolean success);
    }

    /**
     * Holds Request and WriteQueue objects only; anything else fails the cast in next.
     */
    private final LinkedList<Object> items = new LinkedList<>();
    private Request current;

    public void enqueue(Object item) {
        items.add(item);
        next();
    }

    /** Drops the queued operations and forgets the running one. */
    public void clear() {
        items.clear();
        // A running Request is dropped without its done being called. A later onDone then only
        // starts the next item.
        current = null;
    }

    /** The running operation ended; the next one starts. */
    public void onDone(boolean success) {
        // current is cleared before done runs. So a done that enqueues starts its new item at
        // once, and the next call below then finds it running.
        Request request = current;
        current = null;
        if (request != null) {
            request.done(success);
        }
        next();
    }

    private void next() {
        while (current == null && !items.isEmpty()) {
            Object item = items.poll();
            if (item instanceof WriteQueue) {
                // Example: with A, Q, B queued and Q holding x and y, Q reaching the head turns
                // the list into x, y, B, so Q's items run before B.
                items.addAll(0, ((WriteQueue) item).items);
            } else {
                current = (Request) item;
                // A start that fails is ended at once with done(false) and the loop tries the next
                // item, so one operation that cannot start does not stall the queue.
                if (!current.start()) {
                    OtaLogger.log(Log.WARN, "WriteQueue", "GATT operation not started: " + item);
                    Request failed = current;
                    current = null;
                    failed.done(false);
                }
            }
        }
    }
}
