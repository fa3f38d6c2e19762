/*
 * Deferred counterpart to the flush task: while holding the ProgressHelper's lock, it creates the
 * dialog from the helper's activity and message only when the helper is still visible and no
 * dialog is marked showing. It then marks the dialog showing, so a repeated run creates no second
 * dialog.
 */
package ch.datatrans.payment;

 class DeferredStartTask implements Runnable {
    /** Reference to host instance */
    final ProgressHelper manager;

    @Override
    public void run() {
        synchronized (this.manager) {
            if (ProgressHelper.isVisible(this.manager)) {
                if (!ProgressHelper.isShowing(this.manager)) {
                    ProgressHelper.createDialogFor(this.manager, ProgressHelper.getActivity(this.manager), ProgressHelper.getMessage(this.manager));
                    ProgressHelper.setShowing(this.manager, true);
                }
            }
        }
    }

    DeferredStartTask(final ProgressHelper manager) {
        this.manager = manager;
    }
}
