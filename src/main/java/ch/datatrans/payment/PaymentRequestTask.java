/*
 * Performs one JSON request for a PaymentProcessor2 and routes the outcome back to it. run shows
 * progress, fetches the response for the url with the processor's UUID, and wraps it in a
 * TransactionResult with the options applied. It then calls handleSuccess or handleError.
 * Exceptions go to the listener's onError with a null transaction id; JSON errors are first
 * wrapped in an EncodingException whose message is errorPrefix followed by the parser message.
 */
package ch.datatrans.payment;

import org.json.JSONException;

class PaymentRequestTask implements Runnable {
    final PaymentProcessor2 owner;
    final String url;
    final Options options;

    @Override // java.lang.Runnable
    public void run() {
        try {
            PaymentProcessor2.getProgressHelper(this.owner).show();
            TransactionResult tr = new TransactionResult(PaymentProcessor2.getTransport(this.owner).getJsonResponse(this.url, PaymentProcessor2.getUniqueId(this.owner).toString()));
            tr.applyOptions(this.options);
            if (tr.isSuccess()) {
                PaymentProcessor2.handleSuccess(this.owner, tr);
                // Returns after success when PaymentFlag.flowControl is 0; otherwise handleError
                // also runs.
                if (PaymentFlag.flowControl == 0) {
                    return;
                }
            }
            PaymentProcessor2.handleError(this.owner, tr);
        } catch (JSONException e) {
            PaymentProcessor2.getListener(this.owner).onError(new EncodingException(errorPrefix + e.getMessage()), null);
        } catch (Exception e2) {
            PaymentProcessor2.getListener(this.owner).onError(e2, null);
        }
    }

    private static final String errorPrefix;

    // Decodes the obfuscated error prefix.
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        // The loop body runs only when the input has characters. Each character is XORed with a
        // key picked by its index modulo 5 from 89, 36, 23, 21 and 74, so index 4 uses 74.
        if (length > pos) {
            do {
                int next = pos;
                while (true) {
                    char c = chars[pos];
                    int key;
                    switch (next % 5) {
                        case 0:
                            key = 89;
                            break;
                        case 1:
                            key = 36;
                            break;
                        case 2:
                            key = 23;
                            break;
                        case 3:
                            key = 21;
                            break;
                        default:
                            key = 74;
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
            } while (length > pos);
        }
        errorPrefix = new String(chars).intern();
    }

    PaymentRequestTask(PaymentProcessor2 owner, String url, Options options) {
        this.owner = owner;
        this.url = url;
        this.options = options;
    }
}
