/*
 * Dialog click handler that retries the owner's payment through PaymentProcessor.retry, whichever
 * dialog or button index it receives.
 */
package ch.datatrans.payment;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {

    final PaymentProcessor owner;

    RetryClickListener(PaymentProcessor owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PaymentProcessor.retry(owner);
    }
}
