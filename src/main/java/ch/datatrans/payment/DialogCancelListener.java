package ch.datatrans.payment;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final PaymentProcessor owner;

    DialogCancelListener(PaymentProcessor owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PaymentProcessor.cancelPayment(owner);
    }
}
