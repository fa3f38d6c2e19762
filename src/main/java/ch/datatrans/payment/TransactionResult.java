/*
 * Wraps the server's JSON for a registered payment and reads from it on demand: the success flag,
 * the Payment, the allowed payment attempts and the PaymentMethod. applyOptions must be called
 * before getOptions.
 */
package ch.datatrans.payment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A payment registered for a mobile token, as the server returns it. Its JSON names are hidden
 * strings, blank in the tree.
 */
class TransactionResult {
    private static final String HIDDEN = HttpCall.HIDDEN;

    private final JSONObject json;
    private Options options;

    TransactionResult(JSONObject json) {
        this.json = json;
    }

    void applyOptions(Options options) {
        this.options = options;
    }

    boolean isSuccess() {
        // optBoolean gives false when the key is absent or not a boolean.
        return json.optBoolean(HIDDEN);
    }

    Payment getPayment() throws JSONException {
        // The first four fields are required and throw JSONException when missing; the fifth is
        // optional and null when absent.
        return new Payment(json.getString(HIDDEN), json.getString(HIDDEN), json.getString(HIDDEN),
                json.getInt(HIDDEN), json.optString(HIDDEN, null));
    }

    List<PaymentAttempt> getItems() throws JSONException {
        List<PaymentAttempt> items = new ArrayList<PaymentAttempt>();
        JSONArray codes = json.getJSONArray(HIDDEN);
        for (int i = 0; i < codes.length(); i++) {
            PaymentFlag type = PaymentFlag.fromCode(codes.getString(i));
            // Codes that PaymentFlag.fromCode does not recognise are skipped, so the list can be
            // shorter than the array, or empty.
            if (type != null) {
                items.add(new PaymentAttempt(type));
            }
        }
        return items;
    }

    PaymentOptions getOptions() {
        // Throws NullPointerException if applyOptions has not been called first.
        return new PaymentOptions(options.getOptionsConfig(), options.isSandbox());
    }

    PaymentMethod getPaymentMethod() throws JSONException {
        return new PaymentMethod(json.getString(HIDDEN), json.getString(HIDDEN), getItems());
    }
}
