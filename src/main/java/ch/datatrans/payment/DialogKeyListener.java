/*
 * Back-key handler for the network error dialog.
 */
package ch.datatrans.payment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The back key on the network error dialog cancels the payment where the dialog allows it.
 */
class DialogKeyListener implements DialogInterface.OnKeyListener {
    final PaymentProcessor owner;
    final boolean cancelable;
    final Dialog dialog;

    DialogKeyListener(PaymentProcessor owner, boolean cancelable, Dialog dialog) {
        this.owner = owner;
        this.cancelable = cancelable;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Other keys fall through to the dialog's default handling.
            return false;
        }
        // Acting only on ACTION_UP keeps one press from cancelling twice; returning true for the
        // down event too stops the default back handling.
        if (cancelable && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            owner.cancel();
        }
        return true;
    }
}
