/*
 * Updates a PaymentProcessor's item list after items have been removed, then continues with a
 * given Runnable. An empty list ends the flow with a ConnectionException and skips the
 * continuation. A single remaining item becomes the processor's current item. When nothing was
 * removed, onComplete runs the continuation directly.
 */
package ch.datatrans.payment;

import java.util.Collection;

/**
 * Part of call-back for removing items
 */
class ItemRemovalCallback implements ItemsCallback {

    final PaymentProcessor owner;
    final Runnable next;

    @Override
    public void onItemsRemoved(Collection<PaymentAttempt> items) {

        // Works on the owner's live collection, so the removal is seen by everything else that
        // reads the processor's items.
        PaymentProcessor.getItems(owner).removeAll(items);

        // With nothing left there is no item to continue with, so the processor fails with code -1
        // and next is never run.
        if (PaymentProcessor.getItems(owner).size() == 0) {
            final ConnectionException exception;
            exception = new ConnectionException(TAG, -1, null);
            PaymentProcessor.fail(owner, exception);
            return;
        }

        // Exactly one remaining item is selected automatically. With two or more, no item is
        // chosen here.
        if (PaymentProcessor.getItems(owner).size() == 1)
            PaymentProcessor.setItem(owner, PaymentProcessor.getItems(owner).iterator().next());

        next.run();
    }

    private static final String TAG;

    static {
        // Each character is XORed with a key that depends on its position modulo 5, for example
        // position 6 gives 6 % 5 = 1 and key 106. The result is interned as TAG.
        char[] msgChars = "".toCharArray();

        final int mod = 5;

        for (int j = 0; j < msgChars.length; j++) {

            final int key;

            switch (j % mod) {
                case 0:
                    key = 83;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 79;
                    break;
                case 3:
                    key = 108;
                    break;
                default:
                    key = 31;
            }

            msgChars[j] = (char) (msgChars[j] ^ key);
        }

        TAG = new String(msgChars).intern();
    }

    ItemRemovalCallback(PaymentProcessor owner, Runnable next)
    {
        this.owner = owner;
        this.next = next;
    }

    /**
     * No items were removed, so the continuation runs without touching the list.
     */
    @Override
    public void onComplete() {
        next.run();
    }
}
