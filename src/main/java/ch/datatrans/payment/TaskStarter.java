/*
 * Launches a payment app with an ACTION_VIEW intent for a prepared query URI and reports a missing
 * app as a failure. isAvailable asks the package manager beforehand whether any activity resolves
 * such an intent.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a prepared payment to the wallet's payment app. The app's address is a hidden string,
 * blank in the tree, so no app is found and the wallet pays on its payment page.
 */
class TaskStarter {
    private final Activity activity;
    private final ResponseHandler handler;

    private TaskStarter(Activity activity, ResponseHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    static TaskStarter create(Activity activity, ResponseHandler handler, PaymentOptions options) {
        return new TaskStarter(activity, handler);
    }

    /** Whether a payment app for the method is installed. */
    static boolean isAvailable(PaymentFlag type, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(HttpCall.HIDDEN));
        // With flags 0, queryIntentActivities lists every matching activity, and an empty list
        // means no app can take the intent. The type argument plays no part in this check.
        return !activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    void start(String query) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(query)));
        } catch (ActivityNotFoundException e) {
            handler.onFailure(e, null);
        }
    }
}
