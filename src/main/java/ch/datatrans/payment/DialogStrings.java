/*
 * App-supplied texts for the network error dialog and the progress indicator; each getter receives
 * a context from which it may resolve resources.
 */
package ch.datatrans.payment;

import android.content.Context;

/**
 * The texts of the network error dialog and of the progress indicator, given by the app.
 */
public interface DialogStrings {
    String getNegativeButton(Context context);

    String getPositiveButton(Context context);

    String getMessage(Context context);

    String getTitle(Context context);

    String getProgressMessage(Context context);
}
