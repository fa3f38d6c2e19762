/*
 * Holds a masked card number, expiry year and month, and holder name on top of the brand and token
 * kept by BaseRequest, with Gson mapping the fields from maskedCC, expYear, expMonth and
 * cardHolder. Every copy entry point goes through copy(), which casts the superclass copy back to
 * this type. toString builds multi-line text from the strings table, which the static initializer
 * fills once when the class loads.
 */
package ch.datatrans.payment;

import com.google.gson.annotations.SerializedName;

public final class MaskedCardInfo extends BaseRequest {
    @SerializedName("maskedCC")
    private String maskedCardNumber;
    @SerializedName("expYear")
    private int expiryYear;
    @SerializedName("expMonth")
    private int expiryMonth;
    @SerializedName("cardHolder")
    private String cardHolder;

    /**
     * Filled by the static initializer with thirteen entries, read here only by toString, and null
     * until that block finishes.
     */
    private static String[] strings;

    /**
     * Both copy overrides delegate to copy(), so a caller asking for either a PaymentAttempt or a
     * BaseRequest copy gets a MaskedCardInfo.
     */
    @Override
    public PaymentAttempt copyAsPaymentData() {
        return this.copy();
    }

    @Override
    public BaseRequest copyAsPaymentMethod() {
        return this.copy();
    }

    /**
     * Calls super.copyAsPaymentMethod() because this.copyAsPaymentMethod() calls copy() again and
     * would recurse until the stack overflows; the cast throws ClassCastException if the
     * superclass copy is not a MaskedCardInfo.
     */
    public MaskedCardInfo copy() {
        return (MaskedCardInfo) super.copyAsPaymentMethod();
    }

    public String getMaskedCardNumber() {
        return this.maskedCardNumber;
    }

    public int getExpiryYear() {
        return this.expiryYear;
    }

    public int getExpiryMonth() {
        return this.expiryMonth;
    }

    public String getCardHolder() {
        return this.cardHolder;
    }

    /**
     * Brand and token go to BaseRequest. Nothing is validated, so null strings or a month outside
     * 1 to 12 are stored as given.
     */
    public MaskedCardInfo(PaymentFlag brand, String token, String maskedCardNumber, int expiryYear, int expiryMonth, String cardHolder) {
        super(brand, token);
        this.maskedCardNumber = maskedCardNumber;
        this.expiryYear = expiryYear;
        this.expiryMonth = expiryMonth;
        this.cardHolder = cardHolder;
    }

    /**
     * Returns copy() without calling Object.clone, so this method never throws
     * CloneNotSupportedException itself.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    /**
     * Order of the text: strings[10], then brand name and code from getType(), then token, masked
     * number, expiry year, expiry month and holder. Each of those five values is led by strings[6]
     * and its own label piece and followed by a newline, and strings[2] closes the text.
     */
    @Override
    public String toString() {
        String brand = this.getType().getName();
        String code = this.getType().getCode();
        return MaskedCardInfo.strings[10] + MaskedCardInfo.strings[6] + MaskedCardInfo.strings[5] + brand + MaskedCardInfo.strings[12] + code + MaskedCardInfo.strings[8] + MaskedCardInfo.strings[6] + MaskedCardInfo.strings[11] + this.getToken() + "\n" + MaskedCardInfo.strings[6] + MaskedCardInfo.strings[3] + this.maskedCardNumber + "\n" + MaskedCardInfo.strings[6] + MaskedCardInfo.strings[7] + this.expiryYear + "\n" + MaskedCardInfo.strings[6] + MaskedCardInfo.strings[4] + this.expiryMonth + "\n" + MaskedCardInfo.strings[6] + MaskedCardInfo.strings[9] + this.cardHolder + "\n" + MaskedCardInfo.strings[2];
    }

    // Decodes the XOR-obfuscated string constants.
    static {
        // Thirteen values are produced one after another into slots 0 to 12; strings is assigned
        // only after the last one, so the array is never published half-filled.
        String[] decoded = new String[13];
        String encoded = "";
        // step -1 sends the first finished value to the default case, which writes slot 0. Each
        // later case writes the current slot, raises step by one and sets slot to the new step
        // plus one; e.g. case 4 writes slot 5 and moves on to slot 6.
        int step = -1;
        int slot = 0;
        outer:
        while (true) {
            // Each outer pass turns the current encoded text into a char array that is decoded in
            // place.
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int decodeNow;
            // A one-character array is decoded at once. Longer ones first reach the end check
            // below, which sets decodeNow, so they reach the same per-character path.
            if (length == 1) {
                pos = 0;
                decodeNow = 1;
            } else {
                pos = 0;
                decodeNow = 0;
            }
            while (true) {
                if (decodeNow != 0) {
                    int keyIndex = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        // The key cycles through five values by position, so character i is XORed
                        // with the key for i % 5; e.g. index 7 gives 7 % 5 = 2 and key 97, while
                        // index 10 wraps back to key 116.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 116;
                                break;
                            case 1:
                                key = 43;
                                break;
                            case 2:
                                key = 97;
                                break;
                            case 3:
                                key = 74;
                                break;
                            default:
                                key = 96;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        keyIndex++;
                        // For a non-empty array this exits after one character, so each entry into
                        // the decode branch handles exactly one position.
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    // Moves pos one past the character just decoded; the next pass either decodes
                    // the following character or finishes the string.
                    pos = keyIndex;
                    decodeNow = 0;
                    continue;
                }
                // Once every character is decoded, the string is interned and the step switch
                // stores it and decides what the next outer pass produces.
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            decoded[slot] = value;
                            encoded = "";
                            step = 1;
                            slot = 2;
                            continue outer;
                        case 1:
                            decoded[slot] = value;
                            encoded = "";
                            step = 2;
                            slot = 3;
                            continue outer;
                        case 2:
                            decoded[slot] = value;
                            encoded = "";
                            step = 3;
                            slot = 4;
                            continue outer;
                        case 3:
                            decoded[slot] = value;
                            encoded = "";
                            step = 4;
                            slot = 5;
                            continue outer;
                        case 4:
                            decoded[slot] = value;
                            encoded = "";
                            step = 5;
                            slot = 6;
                            continue outer;
                        case 5:
                            decoded[slot] = value;
                            encoded = "";
                            step = 6;
                            slot = 7;
                            continue outer;
                        case 6:
                            decoded[slot] = value;
                            encoded = "";
                            step = 7;
                            slot = 8;
                            continue outer;
                        case 7:
                            decoded[slot] = value;
                            encoded = "";
                            step = 8;
                            slot = 9;
                            continue outer;
                        case 8:
                            decoded[slot] = value;
                            encoded = "";
                            step = 9;
                            slot = 10;
                            continue outer;
                        case 9:
                            decoded[slot] = value;
                            encoded = "";
                            step = 10;
                            slot = 11;
                            continue outer;
                        case 10:
                            decoded[slot] = value;
                            slot = 12;
                            encoded = "";
                            step = 11;
                            continue outer;
                        case 11:
                            decoded[slot] = value;
                            // Publishing happens only here, after slot 12 is written, and break
                            // outer ends the initializer.
                            strings = decoded;
                            break outer;
                        default:
                            decoded[slot] = value;
                            encoded = "";
                            step = 0;
                            slot = 1;
                            continue outer;
                    }
                }
                decodeNow = 1;
            }
        }
    }
}
