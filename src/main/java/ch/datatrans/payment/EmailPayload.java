/*
 * Defines a wallet-flagged request that carries an email address on top of BaseRequest and renders
 * it as text. A static initializer builds a five-entry string table once at class load, and
 * toString interleaves those entries with the request type's code and name, the token and the
 * email. The constructor passes PaymentFlag.WALLET with the auth header to BaseRequest and keeps
 * the email for serialization under the JSON key "email".
 */
package ch.datatrans.payment;

import com.google.gson.annotations.SerializedName;

public class EmailPayload extends BaseRequest {
    /**
     * Five text fragments placed between the values in toString, filled by the static initializer
     * and not changed afterwards.
     */
    private static final String[] labels;

    // Decodes the obfuscated label table used by toString().
    static {
        String[] decoded = new String[5];
        String encoded = "";
        // stage starts at -1, so the first finished string falls to the default branch and goes
        // into slot 0; stages 0, 1, 2 and 3 then store into slots 1, 2, 3 and 4, and only stage 3
        // publishes the array to labels.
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
                if (xorPending != 0) {
                    int next = pos;
                    while (true) {
                        char c = chars[pos];
                        int key;
                        // Each character is XORed with a key chosen by its index modulo 5, so
                        // indexes 0 and 5 use 121 and index 7 uses 74.
                        switch (next % 5) {
                            case 0:
                                key = 121;
                                break;
                            case 1:
                                key = 5;
                                break;
                            case 2:
                                key = 74;
                                break;
                            case 3:
                                key = 101;
                                break;
                            default:
                                key = 126;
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
                // Once every character has been processed, the string is interned and stored, then
                // the outer loop restarts with the next input.
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (stage) {
                        case 0:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 1;
                            slot = 2;
                            continue outer;
                        case 1:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 2;
                            slot = 3;
                            continue outer;
                        case 2:
                            decoded[slot] = value;
                            slot = 4;
                            encoded = "";
                            stage = 3;
                            continue outer;
                        case 3:
                            decoded[slot] = value;
                            labels = decoded;
                            break outer;
                        default:
                            decoded[slot] = value;
                            encoded = "";
                            stage = 0;
                            slot = 1;
                            continue outer;
                    }
                }
                xorPending = 1;
            }
        }
    }

    @SerializedName("email")
    private String email;

    public EmailPayload(String authHeader, String email) {
        super(PaymentFlag.WALLET, authHeader);
        this.email = email;
    }

    @Override
    public String toString() {
        // Fragments are used in the order 3, 0, 2, 1, 4, with one value placed between each pair.
        return labels[3] + getType().getCode() + labels[0] + getType().getName() + labels[2]
                + getToken() + labels[1] + email + labels[4];
    }
}
