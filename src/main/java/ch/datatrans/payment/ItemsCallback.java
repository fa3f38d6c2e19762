/*
 * Callback for an item-removal step: it reports either the removed items or completion without
 * removal.
 */
package ch.datatrans.payment;

import java.util.Collection;

interface ItemsCallback {

    public void onItemsRemoved(Collection<PaymentAttempt> items);

    public void onComplete();
}
