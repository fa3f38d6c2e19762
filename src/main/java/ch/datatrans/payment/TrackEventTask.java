/*
 * Sends one device report carrying a single key-value pair. PaymentController2.trackEvent posts
 * this task to the main looper. run puts value under keyName, starts a DeviceReporter session in
 * default mode with the app version from PaymentController2, and asks for an immediate report.
 */
package ch.datatrans.payment;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import device.info.DeviceReporter;
import device.report.sdk.core.api.SessionMode;

final class TrackEventTask implements Runnable {
    final String value;
    final Context context;

    @Override
    public void run() {
        // A new map is built on each run, so each report carries only this task's value.
        Map<String, Object> params = new HashMap<>();
        params.put(keyName, value);
        DeviceReporter.getInstance().startSession(context, SessionMode.DEFAULT, PaymentController2.getAppVersion(context), params);
        DeviceReporter.getInstance().reportNow();
    }

    private static final String keyName;

    // Decodes the obfuscated map key.
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        // Runs only when the input has characters. Each character is XORed with a key picked by
        // its index modulo 5 from 31, 120, 74, 58 and 19.
        if (length > pos) {
            do {
                int next = pos;
                while (true) {
                    char c = chars[pos];
                    int key;
                    switch (next % 5) {
                        case 0:
                            key = 31;
                            break;
                        case 1:
                            key = 120;
                            break;
                        case 2:
                            key = 74;
                            break;
                        case 3:
                            key = 58;
                            break;
                        default:
                            key = 19;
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
        keyName = new String(chars).intern();
    }

    TrackEventTask(String s, Context context) {
        value = s;
        this.context = context;
    }
}
