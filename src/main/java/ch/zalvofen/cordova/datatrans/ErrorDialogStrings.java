/*
 * Supplies the text of the SDK's error dialog and progress indicator by looking up string
 * resources by name in the host app's package at runtime. The app must therefore define
 * nw_error_button_cancel, nw_error_button_retry, nw_error_message, nw_error_title and
 * nw_indicator_message.
 */
package ch.zalvofen.cordova.datatrans;

import android.content.Context;

import ch.datatrans.payment.DialogStrings;

/**
 * Used by the Datatrans SDK to render the error dialog.
 */
public class ErrorDialogStrings implements DialogStrings {

    @Override
    public String getNegativeButton(Context context) {
        // getIdentifier returns 0 when the name is absent, and getString(0) then throws
        // Resources.NotFoundException.
        int id = context.getResources().getIdentifier("nw_error_button_cancel", "string", context.getPackageName());
        return context.getString(id);
    }

    @Override
    public String getPositiveButton(Context context) {
        int id = context.getResources().getIdentifier("nw_error_button_retry", "string", context.getPackageName());
        return context.getString(id);
    }

    @Override
    public String getMessage(Context context) {
        int id = context.getResources().getIdentifier("nw_error_message", "string", context.getPackageName());
        return context.getString(id);
    }

    @Override
    public String getTitle(Context context) {
        int id = context.getResources().getIdentifier("nw_error_title", "string", context.getPackageName());
        return context.getString(id);
    }

    @Override
    public String getProgressMessage(Context context) {
        int id = context.getResources().getIdentifier("nw_indicator_message", "string", context.getPackageName());
        return context.getString(id);
    }

}
