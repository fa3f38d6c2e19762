/*
 * Reports whether a payment app can be opened, by asking the package manager for its launch
 * intent, and gives the package name it checks.
 */
package ch.datatrans.payment;

/**
 * The payment app that a method may switch to (TWINT and the like). The apps' package names are
 * hidden strings, blank in the tree, so none is found installed.
 */
class AppRedirectHandler {
    private final DataSource source;

    AppRedirectHandler(DataSource source, boolean testMode) {
        this.source = source;
    }

    /** Whether the app is installed, so that the page offers the switch to it. */
    boolean isSelected() {
        // Null means no launchable activity for that package.
        return source.getContext().getPackageManager().getLaunchIntentForPackage(HttpCall.HIDDEN) != null;
    }

    String getName() {
        return HttpCall.HIDDEN;
    }
}
