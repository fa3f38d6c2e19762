/*
 * Runs on the Timer's thread and posts an ErrorReportTask to the web view client's Handler, so the
 * timeout is reported on that handler's thread.
 */
package ch.datatrans.payment;

import java.util.TimerTask;

/**
 * Fires when the payment page took too long, and reports it on the client's thread.
 */
class TimeoutTask extends TimerTask {
    final TimeoutWebViewClient webViewClient;

    TimeoutTask(TimeoutWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public void run() {
        webViewClient.getHandler().post(new ErrorReportTask(this));
    }
}
