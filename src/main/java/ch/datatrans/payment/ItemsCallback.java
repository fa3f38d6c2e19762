package ch.datatrans.payment;

import java.util.Collection;

interface ItemsCallback {

    public void onItemsRemoved(Collection<PaymentItem> items);

    public void onComplete();
}
