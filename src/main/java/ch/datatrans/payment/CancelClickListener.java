/*
 * Dialog button listener that cancels the owning processor on any click, without looking at which
 * button was pressed.
 */
package ch.datatrans.payment;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final PaymentProcessor owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.cancel();
    }

    CancelClickListener(PaymentProcessor handler) {
        owner = handler;
    }
}
