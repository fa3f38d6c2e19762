/*
 * Opens the given URI text with a view intent; when no installed activity handles it, the
 * ActivityNotFoundException goes to the callback instead of the caller.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the payment app that the payment page asks for.
 */
class MessageSender {

    void send(ErrorCallback callback, Activity activity, String message) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message)));
        } catch (ActivityNotFoundException e) {
            callback.onError(e);
        }
    }
}
