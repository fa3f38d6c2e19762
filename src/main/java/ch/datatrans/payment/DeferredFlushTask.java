/*
 * Deferred dismissal for a ProgressHelper: while holding the helper's lock, it dismisses the
 * dialog and clears the showing flag only when the dialog is marked showing but the helper is no
 * longer visible.
 */
package ch.datatrans.payment;

 class DeferredFlushTask implements Runnable {
    /** Reference to host instance */
    final ProgressHelper manager;

    @Override
    public void run() {
        synchronized (this.manager) {
            if (ProgressHelper.isShowing(this.manager)) {
                if (!ProgressHelper.isVisible(this.manager)) {
                    this.manager.dismiss();
                    ProgressHelper.setShowing(this.manager, false);
                }
            }
        }
    }

    DeferredFlushTask(final ProgressHelper manager) {
        this.manager = manager;
    }
}
