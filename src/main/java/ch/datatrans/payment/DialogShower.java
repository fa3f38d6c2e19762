/*
 * Wraps the display of a PaymentProcessor's modal dialog as a UiAction, with a cancelable flag
 * fixed at construction.
 */
package ch.datatrans.payment;

/**
 * Shows modal dialog
 */
class DialogShower extends UiAction {

    final PaymentProcessor owner;
    final boolean cancelable;

    @Override
    public void perform()
    {
        // A fresh dialog is built on each perform, so repeated calls show separate dialogs.
        PaymentProcessor.buildDialog(owner, cancelable).show();
    }

    DialogShower(PaymentProcessor owner, boolean cancelable)
    {
        super();

        this.owner = owner;
        this.cancelable = cancelable;
    }
}
