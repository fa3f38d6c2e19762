/*
 * Cordova plugin that takes a JavaScript pay call, checks its payment config and payment-method
 * argument, and starts a Datatrans SDK payment on the UI thread. execute stores the caller's
 * CallbackContext, and pay copies it and builds a Payment from the first argument. Then, on the UI
 * thread, pay picks a ListenerHub constructor by the shape of the second argument: one method
 * object (card details, card alias, or a non-card method) or an array of method ids. The two
 * lookup tables translate JavaScript method ids into SDK PaymentFlag values. Argument errors
 * answer at once with code 998, and after start PaymentListener reports the SDK's final state to
 * that same callback.
 */
package ch.zalvofen.cordova.datatrans;

import android.content.Context;

import ch.datatrans.payment.BaseRequest;
import ch.datatrans.payment.DataSource;
import ch.datatrans.payment.Listener;
import ch.datatrans.payment.ListenerHub;
import ch.datatrans.payment.MaskedCardInfo;
import ch.datatrans.payment.Payment;
import ch.datatrans.payment.PaymentAttempt;
import ch.datatrans.payment.PaymentFlag;
import ch.datatrans.payment.PaymentMethodInfo;
import ch.datatrans.payment.ProcessState;
import ch.datatrans.payment.TransactionException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class communicates (via plugin commands) with the JavaScript code.
 */
public class Datatrans extends CordovaPlugin {
    
    public static final String CLASS_NAME = "ch.zalvofen.cordova.datatrans.Datatrans";

    // Map from Datatrans payment method ids to the SDK's payment method types.
    private static final Map<String, PaymentFlag> PAYMENT_METHODS = Collections.unmodifiableMap(new HashMap<String, PaymentFlag>() {
        {
            // Keys are the exact strings accepted as paymentMethodType or as array entries.
            // HashMap lookup is case-sensitive, so a lowercase id is rejected in a method object
            // and silently dropped from an array.
            put("VIS", PaymentFlag.VISA);
            put("ECA", PaymentFlag.MASTERCARD);
            put("DIN", PaymentFlag.DINERS);
            put("AMX", PaymentFlag.AMEX);
            put("JCB", PaymentFlag.JCB);
            put("UAP", PaymentFlag.AIRPLUS);
            put("MYO", PaymentFlag.MYONE);
            put("DIS", PaymentFlag.DISCOVER);
            put("PEF", PaymentFlag.POSTFINANCE_EFINANCE);
            put("PFC", PaymentFlag.POSTFINANCE_CARD);
            put("PAP", PaymentFlag.PAYPAL);
            put("ESY", PaymentFlag.EASYPAY);
            put("ELV", PaymentFlag.BANK_ROUTING);
            put("TWI", PaymentFlag.APP_REDIRECT);
            put("REK", PaymentFlag.REKA);
        }
    });

    // List of payment methods which are considered as credit card payment methods.
    private static final List<String> CARD_METHODS = Collections.unmodifiableList(new ArrayList<String>() {
        {
            // Every id here is also a key of PAYMENT_METHODS. Membership decides whether a
            // single-method object must carry cardNumber or alias, instead of being started as a
            // plain PaymentAttempt.
            add("VIS");
            add("ECA");
            add("DIN");
            add("AMX");
            add("JCB");
            add("UAP");
            add("MYO");
            add("DIS");
        }
    });

    private CallbackContext callbackContext;  // The callback context from which we were invoked.

    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        // Each call replaces the stored context. pay copies it, so errors and SDK status updates
        // answer the call that started the payment.
        this.callbackContext = callbackContext;

        // Only pay is handled. Returning false for any other action lets Cordova report it to
        // JavaScript as an invalid action.
        if (action.equals("pay")) {
            pay(args);
            return true;
        }

        return false;
    }

    /**
     * Expects args as [paymentConfig, paymentMethods], exactly two entries. The config is checked
     * on the calling thread, while method parsing and SDK start run later on the UI thread. Errors
     * raised there therefore go to the copied callbackContext, not the field, which a later
     * execute call may have replaced.
     */
    private void pay(final JSONArray args) {
        final CallbackContext callbackContext = this.callbackContext;
        final JSONObject paymentConfig = args.optJSONObject(0);
        // Example: [config] or [config, methods, extra] fail the length check. A first entry that
        // is not a JSON object makes optJSONObject return null and fails too.
        if (args.length() != 2 || paymentConfig == null) {
            sendError(998, "Error: Plugin called with invalid arguments");
            return;
        }

        final Payment payment = buildPayment(paymentConfig);
        if (payment == null) {
            sendError(998, "Error: Plugin called with invalid paymentConfig parameter");
            return;
        }

        final Context context = cordova.getActivity();

        // The SDK objects are created and started inside this Runnable on the UI thread. pay
        // itself returns at once, so execute reports the action as handled before any payment
        // result exists.
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DataSource dataSource = new DataSource(new ErrorDialogStrings(), context);

                // The second argument decides the flow. A JSONObject selects one specific method
                // and a JSONArray offers a choice of method ids. Anything else, for example the
                // plain string "VIS", is rejected with 998.
                Object paymentMethodsObj = args.opt(1);
                ListenerHub listenerHub;
                if (paymentMethodsObj instanceof JSONObject) {
                    JSONObject paymentMethodObj = (JSONObject) paymentMethodsObj;
                    String paymentMethodType = paymentMethodObj.optString("paymentMethodType");
                    if (paymentMethodType == null) {
                        sendError(998, "Error: Plugin called with invalid paymentMethodConfig parameter. Missing paymentMethodType.", callbackContext);
                        return;
                    }

                    if (!PAYMENT_METHODS.containsKey(paymentMethodType)) {
                        sendError(998, "Error: Plugin called with invalid paymentMethodType parameter", callbackContext);
                        return;
                    }
                    // Example: {"paymentMethodType":"VIS","cardNumber":...} takes the card-details
                    // path, while {"paymentMethodType":"PAP"} skips card parsing and starts a
                    // PaymentAttempt for PAYPAL. cardNumber is tested before alias, so an object
                    // with both is treated as card details.
                    if (isCardPaymentMethod(paymentMethodType)) {
                        // Credit cards can be either credit card with card information, or credit card alias.
                        if (paymentMethodObj.has("cardNumber")) {
                            PaymentMethodInfo creditCard = parseCreditCard(paymentMethodObj);
                            if (creditCard == null) {
                                sendError(998, "Error: Plugin called with invalid creditCardPaymentMethod", callbackContext);
                                return;
                            }
                            listenerHub = new ListenerHub(dataSource, payment, creditCard);
                        } else if (paymentMethodObj.has("alias")) {
                            MaskedCardInfo creditCardAlias = parseCreditCardAlias(paymentMethodObj);
                            if (creditCardAlias == null) {
                                sendError(998, "Error: Plugin called with invalid creditCardAlias", callbackContext);
                                return;
                            }
                            listenerHub = new ListenerHub(dataSource, payment, creditCardAlias);
                        } else {
                            sendError(998, "Error: Card details, alias or an array of payment methods has to be provided", callbackContext);
                            return;
                        }
                    } else {
                        PaymentFlag cardBrand = PAYMENT_METHODS.get(paymentMethodType);
                        listenerHub = new ListenerHub(dataSource, payment, new PaymentAttempt(cardBrand));
                    }
                } else if (paymentMethodsObj instanceof JSONArray) {
                    JSONArray paymentMethods = (JSONArray) paymentMethodsObj;
                    // Unknown ids are dropped, not rejected. ["VIS","XYZ","PAP"] yields two
                    // attempts, while an array with no known id yields null and the 998 error.
                    ArrayList<PaymentAttempt> parsed = parsePaymentMethods(paymentMethods);
                    if (parsed == null) {
                        sendError(998, "Error: Plugin called with invalid array of payment methods", callbackContext);
                        return;
                    }
                    listenerHub = new ListenerHub(dataSource, payment, parsed);
                } else {
                    sendError(998, "Error: Plugin called with invalid array of payment methods", callbackContext);
                    return;
                }
                // Each flag is switched on only when present and true. An absent or false flag
                // leaves the SDK default untouched rather than forcing it off.
                if (paymentConfig.has("testMode") && paymentConfig.optBoolean("testMode")) {
                    listenerHub.setTestMode(true);
                }
                if (paymentConfig.has("requestAlias") && paymentConfig.optBoolean("requestAlias")) {
                    listenerHub.getOptions().setRegistrationEnabled(true);
                }
                if (paymentConfig.has("autoSettlement") && paymentConfig.optBoolean("autoSettlement")) {
                    listenerHub.getOptions().setAutoSettlement(true);
                }
                // All configuration is applied before the final listenerHub.start() call, so keep new
                // settings above it.
                listenerHub.addListener(new PaymentListener(callbackContext));
                // The callback scheme is a fixed string and is not read from paymentConfig.
                listenerHub.getOptions().setAppCallbackScheme("ch.zalvofen.cordova.datatrans.dtpl");
                listenerHub.start();
            }
        });
    }

    /**
     * Converts method ids to attempts in array order. If reading an entry throws, the exception is
     * printed and the entries collected so far are returned, or null if there are none.
     */
    private ArrayList<PaymentAttempt> parsePaymentMethods(JSONArray methods) {
        ArrayList<PaymentAttempt> result = new ArrayList<PaymentAttempt>();
        try {
            for (int i = 0; i < methods.length(); i++) {
                String method = methods.getString(i);
                if (PAYMENT_METHODS.containsKey(method)) {
                    result.add(new PaymentAttempt(PAYMENT_METHODS.get(method)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.size() > 0 ? result : null;
    }

    /**
     * Builds a stored-card alias. alias, expYear, expMonth and maskedCC are required, and any
     * missing or unparsable one makes this return null, which pay turns into the 998
     * creditCardAlias error. The brand comes from paymentMethodType, which pay has already checked
     * against PAYMENT_METHODS.
     */
    private MaskedCardInfo parseCreditCardAlias(JSONObject paymentCard) {
        MaskedCardInfo result = null;
        try {
            PaymentFlag cardBrand = PAYMENT_METHODS.get(paymentCard.getString("paymentMethodType"));
            String alias = paymentCard.getString("alias");
            int expYear = paymentCard.getInt("expYear");
            int expMonth = paymentCard.getInt("expMonth");
            String maskedCC = paymentCard.getString("maskedCC");
            String cardHolder = paymentCard.optString("cardHolder");
            result = new MaskedCardInfo(cardBrand, alias, maskedCC, expYear, expMonth, cardHolder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null if any required field cannot be read. cvv must be numeric, and is passed on as
     * written, leading zeros kept. cardHolder is optional.
     */
    private PaymentMethodInfo parseCreditCard(JSONObject paymentCard) {
        PaymentMethodInfo result = null;
        try {
            PaymentFlag cardBrand = PAYMENT_METHODS.get(paymentCard.getString("paymentMethodType"));
            String cardNumber = paymentCard.getString("cardNumber");
            int expYear = paymentCard.getInt("expYear");
            int expMonth = paymentCard.getInt("expMonth");
            paymentCard.getInt("cvv");
            String cvv = paymentCard.getString("cvv");
            String cardHolder = paymentCard.optString("cardHolder");
            result = new PaymentMethodInfo(cardBrand, cardNumber, expYear, expMonth, cvv, cardHolder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private boolean isCardPaymentMethod(String paymentMethodType) {
        return CARD_METHODS.contains(paymentMethodType);
    }

    /**
     * amount is read with optInt, so a missing or non-numeric amount becomes 0. That value, like
     * any negative one, makes this return null, and pay then answers with 998. signature is passed
     * on without a presence check.
     */
    private Payment buildPayment(JSONObject opts) {
        String merchantId = opts.optString("merchantId");
        String refNo = opts.optString("refno");
        String currencyCode = opts.optString("currencyCode");
        int amount = opts.optInt("amount");
        if (merchantId == null || refNo == null || currencyCode == null || amount <= 0) {
            return null;
        }
        String sign = opts.optString("signature");
        return new Payment(merchantId, refNo, currencyCode, amount, sign);
    }

    private void sendError(int errorCode, String errorMsg) {
        sendError(errorCode, errorMsg, this.callbackContext);
    }

    /**
     * Every error reaches JavaScript as {"code": n, "message": text}. This plugin uses 998 for
     * invalid arguments, 999 for user cancellation, and the SDK's own code for failed
     * transactions.
     */
    private void sendError(int errorCode, String errorMsg, CallbackContext callbackContext) {
        JSONObject error = new JSONObject();
        try {
            error.put("code", errorCode);
            error.put("message", errorMsg);
        } catch (JSONException e) {
            e.printStackTrace(); // oops, JSON is not supposed to fail here.
        }
        PluginResult result = new PluginResult(PluginResult.Status.ERROR, error);
        callbackContext.sendPluginResult(result);
    }

    // Receives payment status updates from the Datatrans SDK, one instance per payment
    class PaymentListener implements Listener {
        private final CallbackContext callbackContext;

        PaymentListener(CallbackContext callbackContext) {
            this.callbackContext = callbackContext;
        }

        /**
         * Called by the ListenerHub. It sends one final result for FINISHED, FAILED or CANCELED
         * and nothing for any other state, so the JavaScript callback gets no answer until one of
         * these three arrives.
         */
        @Override
        public void onForwarded(ListenerHub listenerHub) {
            ProcessState state = listenerHub.getState();
            switch (state) {
                case FINISHED: // state changed: Success
                    // Success always sends an object. Its card fields are filled only when the SDK
                    // returns a MaskedCardInfo, the same type built for aliases; otherwise the object is
                    // empty.
                    JSONObject response = new JSONObject();
                    BaseRequest card = listenerHub.getResult();
                    if (card != null && card instanceof MaskedCardInfo) {
                        final MaskedCardInfo maskedCardInfo = (MaskedCardInfo) card;

                        final String alias = maskedCardInfo.getToken();
                        final String paymentMethodType = maskedCardInfo.getType().getCode();
                        String cardHolder = maskedCardInfo.getCardHolder();
                        String maskedCC = maskedCardInfo.getMaskedCardNumber();
                        int expMonth = maskedCardInfo.getExpiryMonth();
                        int expYear = maskedCardInfo.getExpiryYear();
                        try {
                            // These keys match the ones parseCreditCardAlias reads.
                            response.put("paymentMethodType", paymentMethodType);
                            response.put("maskedCC", maskedCC);
                            response.put("expMonth", expMonth);
                            response.put("expYear", expYear);
                            response.put("alias", alias);
                            response.put("cardHolder", cardHolder);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    PluginResult success = new PluginResult(PluginResult.Status.OK, response);
                    callbackContext.sendPluginResult(success);
                    break;

                case FAILED: // state changed: Error
                    // The error is cast to TransactionException, and its code and localized
                    // message are forwarded in place of a plugin code.
                    final TransactionException error = (TransactionException) listenerHub.getError();
                    sendError(error.getErrorCode(), error.getLocalizedMessage(), callbackContext);
                    break;

                case CANCELED: // state changed: Canceled
                    sendError(999, "User cancelled", callbackContext);
                    break;
            }
        }

    }

}
