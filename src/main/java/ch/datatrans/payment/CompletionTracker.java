/*
 * Starts one ItemFetcher for each PaymentAttempt in a batch and tells an ItemsCallback once every
 * item has either finished or been removed. Items are counted down in a shared pending set.
 * Removed items are also gathered so the final callback can hand them over.
 */
package ch.datatrans.payment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class CompletionTracker implements CollectionListener {
    private final DataSource source;
    private final Options options;
    private final boolean testMode;
    private Set<PaymentAttempt> pending;
    private Collection<PaymentAttempt> removed;
    private ItemsCallback callback;

    /**
     * Fires only when this completion empties pending: onComplete if nothing was removed,
     * otherwise onItemsRemoved; e.g. with A removed and then B done, B's completion reports [A].
     */
    @Override
    public void onItemDone(PaymentAttempt item) {
        this.pending.remove(item);
        if (this.pending.isEmpty()) {
            if (this.removed.isEmpty()) {
                this.callback.onComplete();
                return;
            }

            this.callback.onItemsRemoved(this.removed);
        }

    }

    CompletionTracker(DataSource source, Options options, boolean testMode) {
        this.source = source;
        this.options = options;
        this.testMode = testMode;
    }

    /**
     * Must run before any listener call, because it creates pending, removed and callback; with an
     * empty collection no fetch starts, so nothing here triggers the callback.
     */
    void start(Collection<PaymentAttempt> items, ItemsCallback callback) {
        // The HashSet copy drops duplicate items for counting, and both collections are wrapped
        // synchronized so that adds and removes are serialized.
        this.pending = Collections.synchronizedSet(new HashSet<>(items));
        this.removed = Collections.synchronizedCollection(new ArrayList<>());
        this.callback = callback;
        Iterator<PaymentAttempt> iterator = items.iterator();

        while (iterator.hasNext()) {
            PaymentAttempt item = iterator.next();
            (new ItemFetcher(this.source, this.options, this.testMode)).fetch(item, this);
        }

    }

    /**
     * Moves the item from pending to removed; if it was the last one outstanding, the whole
     * removed list is reported.
     */
    @Override
    public void onItemRemoved(PaymentAttempt item, int index) {
        this.pending.remove(item);
        this.removed.add(item);
        if (this.pending.isEmpty()) {
            this.callback.onItemsRemoved(this.removed);
        }

    }
}
