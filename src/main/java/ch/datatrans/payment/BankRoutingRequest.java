/*
 * Models a bank-routing payment request with an optional routing value. The clone,
 * copyAsPaymentData and copyAsPaymentMethod methods all go through one copy method, which reuses
 * the superclass copy and casts the result back to this class. toString joins entries from the
 * label table with the payment type's name and code, the token and, when present, the routing
 * value.
 */
package ch.datatrans.payment;

import com.google.gson.annotations.SerializedName;

public class BankRoutingRequest extends BaseRequest {

    /**
     * Gson maps this field to the JSON key "bankrouting" when it serializes or deserializes the
     * request; this class declares no setter for it.
     */
    @SerializedName("bankrouting")
    private String bankRouting;

    String getBankRouting() {
        return bankRouting;
    }

    public BankRoutingRequest(final String requestId) {
        // The payment flag is always BANK_ROUTING, so only the request id differs between
        // instances.
        super(PaymentFlag.BANK_ROUTING, requestId);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {


        return copy();
    }

    @Override
    public PaymentAttempt copyAsPaymentData() {


        return copy();
    }

    @Override
    public BaseRequest copyAsPaymentMethod() {


        return copy();
    }

    public BankRoutingRequest copy() {

        // The cast assumes the superclass copy returns an object of this runtime class; if it does
        // not, a ClassCastException is thrown.
        return (BankRoutingRequest) super.copyAsPaymentMethod();
    }

    private static final String[] labels = new String[]{
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")};

    // Reverses the XOR masking of the string constants of this class.
    private static String decode(final String value) {
        // Each char is XORed with a key picked by its index modulo 5, so the keys repeat every
        // five chars: index 7 gives 7 % 5 = 2, which selects mask 21. Interning makes equal
        // results share one String instance.
        final char[] chars = value.toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int mask;
            switch (index % 5) {
                case 0:
                    mask = 14;
                    break;
                case 1:
                    mask = 107;
                    break;
                case 2:
                    mask = 21;
                    break;
                case 3:
                    mask = 7;
                    break;
                default:
                    mask = 76;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
            index++;
        }
        return new String(chars).intern();
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(labels[2])
                .append(labels[6])
                .append(labels[7])
                .append(getType().getName())
                .append(labels[0])
                .append(getType().getCode())
                .append(labels[1])
                .append(labels[6])
                .append(labels[4])
                .append(getToken());

        // The routing segment is appended only when the field is non-null, so a request without
        // routing prints no routing label at all.
        if (bankRouting != null) {
            sb.append(labels[5])
                    .append(bankRouting)
                    .append("");
        }

        // The newline and the closing label are appended whether or not the routing segment was
        // added.
        sb.append("\n")
                .append(labels[3]);

        return sb.toString();
    }
}
