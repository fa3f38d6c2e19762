/*
 * Shows a non-cancelable indeterminate progress dialog for an activity, with a reference-counted
 * show and a delayed hide. show cancels any pending hide and posts showRunnable only when the
 * count goes from 0 to 1. hide resets the count to 0 and posts hideRunnable after 300 ms, so a
 * show arriving within that delay cancels the hide. Both do nothing once the activity is
 * finishing, changing configuration or destroyed. The deferred tasks read and write the dialog
 * state through the static accessors.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

final class ProgressHelper {
    private ProgressDialog dialog;
    private boolean showing;
    private Handler handler;
    private Runnable hideRunnable = new DeferredFlushTask(this);
    private Runnable showRunnable = new DeferredStartTask(this);
    private final CharSequence message;
    private boolean visible;
    private int counter;
    private final Activity activity;

    ProgressHelper(Activity activity, CharSequence message) {
        this.message = message;
        this.activity = activity;
        // The Handler is bound to the looper of the constructing thread, so the helper must be
        // created on a thread that has a looper, such as the UI thread.
        handler = new Handler();
    }

    synchronized void dismiss() {
        if (dialog != null) {
            visible = false;
            dialog.dismiss();
        }
    }

    private synchronized void scheduleHide() {
        // One hide ends all outstanding shows: after show, show (count 2), a single hide sets the
        // count to 0 and schedules the dismissal.
        if (this.counter > 0) {
            this.counter = 0;
            this.visible = false;
            this.handler.postDelayed(this.hideRunnable, 300);
        }
    }

    void show() {
        if (isActivityAlive()) {
            scheduleShow();
        }
    }

    private void createDialog(Context context, CharSequence message) {
        dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    private boolean isActivityAlive() {
        boolean destroyed;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            destroyed = activity.isDestroyed();
            // A nonzero PaymentFlag.flowControl replaces the isDestroyed result with the finishing
            // or configuration-change check.
            if (PaymentFlag.flowControl != 0) {
                destroyed = activity.isChangingConfigurations() || activity.isFinishing();
            }
        } else {
            destroyed = activity.isChangingConfigurations() || activity.isFinishing();
        }

        return !destroyed;
    }

    private synchronized void scheduleShow() {
        handler.removeCallbacks(hideRunnable);
        if (counter == 0) {
            visible = true;
            handler.post(showRunnable);
        }
        counter++;
    }

    static void createDialogFor(ProgressHelper helper, Context context, CharSequence message) {
        helper.createDialog(context, message);
    }

    static CharSequence getMessage(ProgressHelper helper) {
        return helper.message;
    }

    static Activity getActivity(ProgressHelper helper) {
        return helper.activity;
    }

    static boolean setShowing(ProgressHelper helper, boolean showing) {
        helper.showing = showing;
        return showing;
    }

    void hide() {
        if (isActivityAlive()) {
            scheduleHide();
        }
    }

    static boolean isVisible(ProgressHelper helper) {
        return helper.visible;
    }

    static boolean isShowing(ProgressHelper helper) {
        return helper.showing;
    }
}
