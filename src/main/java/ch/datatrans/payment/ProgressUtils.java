/*
 * Dismisses the given progress indicator, and does nothing when it is null.
 */
package ch.datatrans.payment;

/**
 * Takes the progress indicator away.
 */
final class ProgressUtils {

    private ProgressUtils() {
    }

    static void dismiss(ProgressHelper progress) {
        if (progress != null) {
            progress.dismiss();
        }
    }
}
