/*
 * Reports a timeout for a pending page load by calling the WebViewClient held by a TimeoutTask, as
 * if the WebView itself had raised ERROR_TIMEOUT. A two-entry message table is built once at class
 * load. Entry 1 is the description passed to onReceivedError, and entry 0 is the log text used
 * when that call throws.
 */
package ch.datatrans.payment;

import android.webkit.WebViewClient;

class ErrorReportTask implements Runnable {
    /**
     * Two strings filled in order, slot 0 from the first pass and slot 1 from the second, then
     * published.
     */
    private static final String[] messages;

    final TimeoutTask task;

    // Decodes the obfuscated message table.
    static {
        String[] decoded = new String[2];
        String encoded = "";
        int stage = -1;
        int slot = 0;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int xorPending;
            if (length == 1) {
                pos = 0;
                xorPending = 1;
            } else {
                pos = 0;
                xorPending = 0;
            }
            while (true) {
                // Keys cycle by index modulo 5 through 82, 51, 38, 88 and 80, so the character at
                // index 3 is XORed with 88.
                if (xorPending != 0) {
                    int next = pos;
                    while (true) {
                        char c = chars[pos];
                        int key;
                        switch (next % 5) {
                            case 0:
                                key = 82;
                                break;
                            case 1:
                                key = 51;
                                break;
                            case 2:
                                key = 38;
                                break;
                            case 3:
                                key = 88;
                                break;
                            default:
                                key = 80;
                                break;
                        }
                        chars[pos] = (char) (c ^ key);
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    xorPending = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    // The first finished string (stage -1) goes to slot 0 and restarts the loop;
                    // the second (stage 0) goes to slot 1 and ends initialization.
                    if (stage != 0) {
                        decoded[slot] = value;
                        encoded = "";
                        stage = 0;
                        slot = 1;
                        break;
                    }
                    decoded[slot] = value;
                    messages = decoded;
                    break outer;
                }
                xorPending = 1;
            }
        }
    }

    @Override
    public void run() {
        try {
            // Reports ERROR_TIMEOUT with message entry 1 as the description, on the WebView taken
            // from the same client.
            task.webViewClient.onReceivedError(
                    task.webViewClient.getWebView(),
                    WebViewClient.ERROR_TIMEOUT,
                    messages[1], "");
        } catch (Exception e) {
            // Any exception from the error handler is logged rather than rethrown, so the thread
            // running this task does not fail.
            PaymentLogger.logError(messages[0], e);
        }
    }

    ErrorReportTask(TimeoutTask task) {
        this.task = task;
    }
}
