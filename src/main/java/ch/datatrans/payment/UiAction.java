/*
 * Base for UI-thread runnables; run only forwards to the subclass's perform.
 */
package ch.datatrans.payment;

/**
 * An action run on the UI thread.
 */
abstract class UiAction implements Runnable {

    abstract void perform();

    @Override
    public void run() {
        perform();
    }
}
