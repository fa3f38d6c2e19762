package ch.datatrans.payment;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final PaymentProcessor dialogHandler;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogHandler.finish();
    }

    DialogClickListener(PaymentProcessor handler) {
        dialogHandler = handler;
    }
}
