/*
 * Builds the parameter sets for payment requests and sends them over HTTPS. Parameter maps are
 * assembled from the payment, the options, the attempted items, device info and the shared extra
 * parameters. They are then turned into key-to-list maps, which go into an HttpBody or a query
 * string. Network operations are wrapped in small call objects and run through runRequest, which
 * turns low-level failures into the payment exception types. Those call objects get the client's
 * private state and helpers through the static accessors at the end. Building and session changes
 * lock on the instance, so one build sees a consistent session URL.
 */
package ch.datatrans.payment;

import android.os.Build;

import app.drarenex.HttpsConnector;
import app.drarenex.QueryBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

/**
 * Package-private and final. All its string keys and log prefixes come from the table S, by index.
 */
final class PaymentClient
{
    /**
     * Holds 58 entries, indices 0 to 57, all filled by the static block below; methods read them
     * only by fixed index.
     */
    private final static String[] S=new String[58];
    private final static String emptyValue;
    /**
     * Passed to HttpsConnector.pinCertificates when setupSecurity takes the sandbox path.
     */
    private final static String keystoreAlias;
    /**
     * Names the encoding for every HttpBody and query string, and the request charset before
     * KitKat.
     */
    final static String charsetName;

    // Decodes the string table: every char is XORed with a five-value key.
    static{String s="";String[] A=S;int v=57;int c=0;String empty=null,alias=null,charset=null;decode:while(true){char[] chars=s.toCharArray();int m=chars.length,o=0;while(o<m){char ch=chars[o];int key;switch(o%5){case 0:key=2;break;case 1:key=115;break;case 2:key=70;break;case 3:key=54;break;default:key=100;break;}chars[o]=(char)(ch^key);o++;}
        // The state v fixes the order in which decoded strings are stored. It starts at 57, 58 and
        // 59 for the three named fields, then -1 (default) for S[0], then 0 through 56 for S[1]
        // through S[57].
        String t=new String(chars).intern();
        // Each case k from 0 to 55 stores into S[k+1] and moves to k+1; c always runs one ahead of
        // v.
        switch(v){case 0:A[c]=t;A=S;s="";v=1;c=2;break;
case 1:A[c]=t;A=S;s="";v=2;c=3;break;
case 2:A[c]=t;A=S;s="";v=3;c=4;break;
case 3:A[c]=t;A=S;s="";v=4;c=5;break;
case 4:A[c]=t;A=S;s="";v=5;c=6;break;
case 5:A[c]=t;A=S;s="";v=6;c=7;break;
case 6:A[c]=t;A=S;s="";v=7;c=8;break;
case 7:A[c]=t;A=S;s="";v=8;c=9;break;
case 8:A[c]=t;A=S;s="";v=9;c=10;break;
case 9:A[c]=t;A=S;s="";v=10;c=11;break;
case 10:A[c]=t;A=S;s="";v=11;c=12;break;
case 11:A[c]=t;A=S;s="";v=12;c=13;break;
case 12:A[c]=t;A=S;s="";v=13;c=14;break;
case 13:A[c]=t;A=S;s="";v=14;c=15;break;
case 14:A[c]=t;A=S;s="";v=15;c=16;break;
case 15:A[c]=t;A=S;s="";v=16;c=17;break;
case 16:A[c]=t;A=S;s="";v=17;c=18;break;
case 17:A[c]=t;A=S;s="";v=18;c=19;break;
case 18:A[c]=t;A=S;s="";v=19;c=20;break;
case 19:A[c]=t;A=S;s="";v=20;c=21;break;
case 20:A[c]=t;A=S;s="";v=21;c=22;break;
case 21:A[c]=t;A=S;s="";v=22;c=23;break;
case 22:A[c]=t;A=S;s="";v=23;c=24;break;
case 23:A[c]=t;A=S;s="";v=24;c=25;break;
case 24:A[c]=t;A=S;s="";v=25;c=26;break;
case 25:A[c]=t;A=S;s="";v=26;c=27;break;
case 26:A[c]=t;A=S;s="";v=27;c=28;break;
case 27:A[c]=t;A=S;s="";v=28;c=29;break;
case 28:A[c]=t;A=S;s="";v=29;c=30;break;
case 29:A[c]=t;A=S;s="";v=30;c=31;break;
case 30:A[c]=t;A=S;s="";v=31;c=32;break;
case 31:A[c]=t;A=S;s="";v=32;c=33;break;
case 32:A[c]=t;A=S;s="";v=33;c=34;break;
case 33:A[c]=t;A=S;s="";v=34;c=35;break;
case 34:A[c]=t;A=S;s="";v=35;c=36;break;
case 35:A[c]=t;A=S;s="";v=36;c=37;break;
case 36:A[c]=t;A=S;s="";v=37;c=38;break;
case 37:A[c]=t;A=S;s="";v=38;c=39;break;
case 38:A[c]=t;A=S;s="";v=39;c=40;break;
case 39:A[c]=t;A=S;s="";v=40;c=41;break;
case 40:A[c]=t;A=S;s="";v=41;c=42;break;
case 41:A[c]=t;A=S;s="";v=42;c=43;break;
case 42:A[c]=t;A=S;s="";v=43;c=44;break;
case 43:A[c]=t;A=S;s="";v=44;c=45;break;
case 44:A[c]=t;A=S;s="";v=45;c=46;break;
case 45:A[c]=t;A=S;s="";v=46;c=47;break;
case 46:A[c]=t;A=S;s="";v=47;c=48;break;
case 47:A[c]=t;A=S;s="";v=48;c=49;break;
case 48:A[c]=t;A=S;s="";v=49;c=50;break;
case 49:A[c]=t;A=S;s="";v=50;c=51;break;
case 50:A[c]=t;A=S;s="";v=51;c=52;break;
case 51:A[c]=t;A=S;s="";v=52;c=53;break;
case 52:A[c]=t;A=S;s="";v=53;c=54;break;
case 53:A[c]=t;A=S;s="";v=54;c=55;break;
case 54:A[c]=t;A=S;s="";v=55;c=56;break;
case 55:A[c]=t;A=S;s="";v=56;c=57;break;
// The last slot, S[57], ends the labelled loop; no state after 56 is ever reached.
case 56:A[c]=t;break decode;
case 57:empty=t;s="";v=58;break;
case 58:alias=t;s="";v=59;break;
case 59:charset=t;s="";v=-1;break;
// Reached once, when v is -1, to fill S[0] and start the indexed run at v=0, c=1.
default:A[c]=t;A=S;s="";v=0;c=1;break;}}
        // The finals are assigned once, after the loop, because the loop sets only locals.
        emptyValue=empty;keystoreAlias=alias;charsetName=charset;}

    /**
     * Held by reference, not copied. setupSecurity adds to it, and both builders merge it into
     * their parameters, overriding earlier keys.
     */
    private Map<String, String> extraParams;
    private String merchantId;
    private String baseUrl;
    private boolean sandbox;
    private PaymentOptions deviceInfo;
    private SessionManager session;

    /**
     * Returns false for a null collection; otherwise stops at the first item whose type equals
     * flag.
     */
    private boolean hasFlag(Collection<PaymentAttempt> items, PaymentFlag flag) {
        if (items != null) {
            for (PaymentAttempt item : items) {
                if (item.getType() == flag) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Handles CAPTURE, FUNDING and DELAYED the same way: the flag is recorded in the sink, and
     * that option group's fields are appended. SUPPLEMENTARY is only recorded. The option fields
     * are appended even when the sink is null.
     */
    private void applyItemFlags(Collection<PaymentAttempt> items, Options options,
            Map<String, String> params)
    {
        PaymentOptionsSink po = options.getOptionsSink();

        if (hasFlag(items, PaymentFlag.CAPTURE)) {
            if (po != null) {
                po.addFlag(PaymentFlag.CAPTURE);
            }
            CaptureOptions captureOptions = options.getCaptureOptions();
            if (captureOptions != null) {
                captureOptions.appendTo(params);
            }
        }

        if (hasFlag(items, PaymentFlag.FUNDING)) {
            if (po != null) {
                po.addFlag(PaymentFlag.FUNDING);
            }
            FundingOptions fundingOptions = options.getFundingOptions();
            if (fundingOptions != null) {
                fundingOptions.appendTo(params);
            }
        }

        if (hasFlag(items, PaymentFlag.DELAYED)) {
            if (po != null) {
                po.addFlag(PaymentFlag.DELAYED);
            }

            DelayedOptions delayedOptions = options.getDelayedOptions();
            if (delayedOptions != null) {
                delayedOptions.appendTo(params);
            }
        }

        if (hasFlag(items, PaymentFlag.SUPPLEMENTARY) && po != null) {
            po.addFlag(PaymentFlag.SUPPLEMENTARY);
        }

        // Runs last, so the sink writes its parameters after every flag above has been added.
        if (po != null) {
            po.appendTo(params);
        }
    }

    /**
     * A single BaseRequest item sends only its token and returns early, so no registration keys
     * are added. Any other case, including null or several items, may add the registration keys.
     */
    private void addItemParams(Options options, Collection<PaymentAttempt> items,
            Map<String, String> params)
    {

        if (items != null && items.size() == 1) {
            PaymentAttempt item = items.iterator().next();
            if (item instanceof BaseRequest) {
                BaseRequest request = (BaseRequest) item;
                params.put(S[56], request.getToken());
                return;
            }
        }

        if (options.isRegistrationEnabled() == true) {
            params.put(S[55], S[5]);
            params.put(S[53], S[52]);
            Options defaultOptions = new Options();
            // A fresh Options supplies the default, so the confirmation key is sent only when the
            // caller changed it.
            if (options.isRegistrationConfirmed() != defaultOptions.isRegistrationConfirmed()) {
                params.put(
                        S[54],
                        options.isRegistrationConfirmed() ? S[5] : S[26]);
            }
        }
    }

    /**
     * Creates the list on first use of a key and always appends, so repeated values are kept.
     */
    private void addMultiValue(Map<String, List<String>> mm, String key, String value) {
        List<String> values = mm.get(key);
        if (values == null) {
            values = new ArrayList<String>();
            mm.put(key, values);
        }
        values.add(value);
    }

    /**
     * Converts a Map<String, String> to a Map<String, List<String>>.
     */
    private Map<String, List<String>> toMultiMap(Map<String, String> in) {
        // The output follows the iteration order of the input map; since callers pass a HashMap,
        // that order is not the order of the puts.
        Map<String, List<String>> out = new LinkedHashMap<String, List<String>>();
        for (Map.Entry<String, String> e : in.entrySet()) {
            addMultiValue(out, e.getKey(), e.getValue());
        }

        return out;
    }

    /**
     * S[33] is always set. The two redirect keys appear only when an item carries APP_REDIRECT,
     * and the selection chooses between S[36] and S[34].
     */
    private void addPaymentMethodParams(AppRedirectHandler paymentMethod, Collection<PaymentAttempt> items,
            Map<String, String> params)
    {

        params.put(S[33], S[5]);

        if (hasFlag(items, PaymentFlag.APP_REDIRECT) == true) {
            params.put(S[31], S[34]);
            params.put(
                    S[35],
                    paymentMethod.isSelected() ? S[36]
                            : S[34]);
        }

        PaymentLogger.log(S[32]
                + paymentMethod.getName() + S[37]+S[35]+" " + paymentMethod.isSelected());
    }

    /**
     * Order matters: the options' properties are copied first and can be overwritten by any later
     * put. extraParams overrides the fixed fields before it. The optional fields, item flags and
     * payment-method keys are written after it and win over it.
     */
    private Map<String, List<String>> buildParams(Payment payment, Options options,
            Collection<PaymentAttempt> items,
            String alias, AppRedirectHandler paymentMethod)
    {

        Map<String, String> params = new HashMap<String, String>(options.getProperties());

        params.put(
                S[23],
                sandbox ? S[5] : S[26]);
        params.put(S[24], merchantId);
        params.put(S[46], Locale.getDefault().getLanguage());
        // Only a positive amount adds S[47]; for example, an amount of 0 leaves the key absent.
        if (payment.getAmount() > 0) {
            params.put(S[47], S[36]);
        }

        if (alias != null) {
            params.put(S[48], alias);
        }

        addPaymentFields(payment, params);
        addItemParams(options, items, params);

        addDeviceInfo(params);

        params.put(S[45], S[41]);
        params.put(S[29], S[5]);

        if (options.isInlineMode()) {
            params.put(S[43], S[42]);
        } else {
            params.put(S[43], S[44]);
        }
        params.putAll(extraParams);

        addOptionalFields(options, params);
        applyItemFlags(items, options, params);

        if (paymentMethod != null) {
            addPaymentMethodParams(paymentMethod, items, params);
        }

        // Item codes are added after conversion, so each item adds one value under S[40]. Two
        // CAPTURE items give a list holding the same code twice.
        Map<String, List<String>> multi = toMultiMap(params);
        if (items != null) {
            for (PaymentAttempt item : items) {
                addMultiValue(multi, S[40], item.getType().getCode());
            }
        }

        return multi;
    }

    /**
     * Locks the instance so the session URL and the parameters come from one consistent state. A
     * non-null alias selects the alias variant of the URL.
     */
    synchronized HttpBody createSignedRequest(Payment payment, Options options,
            Collection<PaymentAttempt> items,
            String alias, AppRedirectHandler paymentMethod)
    {
        String url = session.getUrl(alias != null);
        Map<String, List<String>> signedParams = buildParams(payment,
                options,
                items,
                alias,
                paymentMethod);

        HttpBody request = new HttpBody(url, signedParams, charsetName);

        PaymentLogger.log(S[57]
                + new String(request.getData()));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : signedParams.entrySet()) {
            // Each debug line is the key, the separator S[2], and the list's toString form.
            sb.append(entry.getKey()).append(S[2]).append(
                    entry.getValue())
                    .append("\n");
        }
        PaymentLogger.log(S[1]
                + sb.toString());

        return request;
    }

    /**
     * The session is created from the same sandbox flag that buildParams and createRequest report
     * in S[23].
     */
    PaymentClient(Map<String, String> extraParams, String merchantId,
            String domain,
            boolean sandbox, PaymentOptions deviceInfo)
    {
        this.extraParams = extraParams;
        this.merchantId = merchantId;
        this.baseUrl = domain;
        this.sandbox = sandbox;
        this.deviceInfo = deviceInfo;
        this.session = new SessionManager(sandbox);
    }

    /**
     * The sandbox path writes into extraParams, so that map must be non-null and modifiable. Both
     * paths set certificate pinning through HttpsConnector before any request.
     */
    void setupSecurity(boolean issandbox)
            throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException
    {
        if (issandbox) {
            extraParams.put(S[6], S[5]);
            HttpsConnector.pinCertificates(keystoreAlias);
        } else {
            HttpsConnector.pinDefaultCertificates();
        }
    }

    private InputStream postToUrl(URL url, String body, String ct)
            throws IOException
    {
        String logLine = S[10]
                + url.toString() + S[9]+baseUrl;
        PaymentLogger.log(logLine);

        Charset charset;

        // From KitKat on, UTF-8 is used; earlier releases look up charsetName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            charset = StandardCharsets.UTF_8;
        } else {
            charset = Charset.forName(charsetName);
        }

        // The body bytes below are encoded with this same charset, so the declared charset matches
        // the data.
        String contentType = ct + S[8] + charset.name();

        return HttpsConnector.sendBody(url, baseUrl, contentType, body
                .getBytes(charset));
    }

    private String readResponse(InputStream stream)
            throws IOException
    {
        String response = HttpsConnector.readString(stream);
        PaymentLogger.log(response);
        return response;
    }

    /**
     * The catch order is required. MalformedURLException and SSLException are both IOExceptions,
     * so they must be caught before the general IOException handler. SSLException is rethrown
     * unchanged, and other IOExceptions become HttpException. Runtime failures become a
     * PaymentException whose message is the path label followed by the original message.
     */
    private <T> T runRequest(HttpCall<T> call, String path) throws ConnectionException,
            PaymentException, SSLException {
        try {
            return call.perform();
        } catch (MalformedURLException e) {
            throw new PaymentException(path, e);
        } catch (SSLException e) {
            throw e;
        } catch (IOException e) {
            throw new HttpException(path, e);
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw new PaymentException(path + " " + e.getMessage());
        }
    }

    /**
     * S[0] is only the label passed to runRequest for error reports; the request itself is built
     * by StatusQueryCall.
     */
    StringPair queryStatus(final String transactionId, final String merchantId) throws ConnectionException,
            PaymentException, SSLException {
        return runRequest(new StatusQueryCall(
                this, transactionId, merchantId), S[0]);
    }

    StatusMessage reverseTransaction(final String channelContextId,
            final String transactionId, final boolean refund) throws ConnectionException,
            PaymentException, SSLException {

        return runRequest(new ReversalCall(this,
                refund, channelContextId, transactionId), S[12]);
    }

    /**
     * Builds the same parameters as createSignedRequest but with no payment method. An encoding
     * failure is rethrown as PaymentException.
     */
    String buildQueryString(Payment payment, Options options,
            Collection<PaymentAttempt> items, String aliasOrToken) throws PaymentException
    {
        synchronized (this) {
            Map<String, List<String>> params = buildParams(payment, options, items, aliasOrToken, null);
            String postStr;
            try {
                postStr = QueryBuilder.buildQuery(params, charsetName);
            } catch (UnsupportedEncodingException e) {
                throw new PaymentException(S[3],
                        e);
            }

            PaymentLogger.log(S[4]
                    + postStr);
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                sb.append(entry.getKey()).append(S[2]).append(
                        entry.getValue())
                        .append("\n");
            }
            PaymentLogger.log(S[1]
                    + sb.toString());

            // The URL and the query are joined directly, with no separator added here.
            return session.getUrl(aliasOrToken != null) + postStr;
        }
    }

    /**
     * Builds a card request from the masked number and expiry, formatted by CardFormatter. This
     * set differs from buildParams: it adds no platform key and puts the model under S[21].
     * extraParams overrides everything before it except S[29], which is set afterwards.
     */
    HttpBody createRequest(Payment payment, MaskedCardInfo cardInfo, String token,
            Map<String, String> customParams)
    {
        synchronized (this) {
            String url = session.getDefaultUrl();
            Map<String, String> params = new HashMap<String, String>(customParams);
            params.put(S[25], token);
            params.put(S[24], merchantId);
            params.put(S[18], Integer
                    .toString(payment.getAmount()));
            params.put(S[19], payment.getCurrency());
            params.put(S[28],
                    CardFormatter.formatNumber(cardInfo
                            .getMaskedCardNumber()));
            params.put(S[27], CardFormatter
                    .formatExpiry(cardInfo.getExpiryMonth(), cardInfo.getExpiryYear()));
            params.put(S[22], deviceInfo.getVersion());
            params.put(S[21], deviceInfo.getModel());
            params.put(S[23],
                    sandbox ? S[5] : S[26]);
            params.putAll(extraParams);
            params.put(S[29], S[5]);

            Map<String, List<String>> multi = toMultiMap(params);
            return new HttpBody(url, multi, charsetName);
        }
    }

    /**
     * Locked so a token change cannot interleave with a builder reading the session URL.
     */
    void setSessionToken(String token)
    {
        synchronized (this) {
            session.setToken(token);
        }
    }

    void clearSession()
    {
        synchronized (this) {
            session.reset();
        }
    }

    /**
     * Takes no lock and affects only parameters built after it returns.
     */
    void setDeviceInfo(PaymentOptions deviceInfo)
    {
        this.deviceInfo = deviceInfo;
    }

    void setMerchantId(String merchantId)
    {
        this.merchantId = merchantId;
    }

    private void addDeviceInfo(Map<String, String> params)
    {
        params.put(S[51], deviceInfo.getPlatform());
        params.put(S[22], deviceInfo.getVersion());
        params.put(S[50], deviceInfo.getModel());
    }

    /**
     * The amount is sent as its decimal string; for example, 1500 becomes "1500". The secondary
     * reference is added only when it is non-null.
     */
    private void addPaymentFields(Payment payment, Map<String, String> params)
    {
        params.put(S[18], Integer.toString(payment.getAmount()));
        params.put(S[19], payment.getCurrency());
        params.put(S[17], payment.getReferenceNumber());

        if (payment.getSecondaryReference() != null) {
            params.put(S[16], payment.getSecondaryReference());
        }
    }

    /**
     * Each of the three optional values is added only when non-null, under its own key.
     */
    private void addOptionalFields(Options options, Map<String, String> params)
    {
        if (options.getOptionalPrimary() != null) {
            params.put(S[15], options.getOptionalPrimary());
        }

        if (options.getOptionalSecondary() != null) {
            params.put(S[13], options.getOptionalSecondary());
        }

        if (options.getOptionalTertiary() != null) {
            params.put(S[14], options.getOptionalTertiary());
        }
    }

    /**
     * Like the other network methods, this wraps the arguments in a call object given this client
     * and runs it through runRequest; the S entry is the label used in errors.
     */
    AuthorizationResult authorizeAmc(final String channelContextId,
            final Payment payment, final PaymentFlag referenceType) throws ConnectionException,
            PaymentException, SSLException {

        return runRequest(new AuthorizeCall(
                this, channelContextId, payment, referenceType), S[38]);
    }

    JSONObject getJsonResponse(final String channelContextId,
            final String transactionId) throws ConnectionException, PaymentException, SSLException {

        return runRequest(new JsonCall(this,
                channelContextId, transactionId), S[39]);
    }

    StringPair submitPayment(final Payment payment, final PaymentFlag paymentMethod,
            final Options options) throws ConnectionException, PaymentException, SSLException {

        return runRequest(new SubmitCall(this,
                payment, paymentMethod, options), S[49]);
    }

    StringPair sendForm(final String uppUrl, final Map<String, String> params) throws ConnectionException,
            PaymentException, SSLException {

        return runRequest(new FormCall(this,
                uppUrl, params), S[7]);
    }

    /**
     * Hands the work to a BackgroundSender by calling start, and returns nothing to the caller.
     */
    void sendInBackground(Payment payment, String urlToSend,
            Map<String, String> params)
    {
        new BackgroundSender(this, payment, urlToSend, params).start();
    }

    /**
     * The URL comes from the caller here, unlike createRequest, which takes its URL from the
     * session.
     */
    Response2 postRequest(final String url, final Map<String, String> params) throws ConnectionException,
            PaymentException, SSLException {

        return runRequest(new PostRequestCall(this, url,
                params), S[20]);
    }

    GatewayResponse execute(final NamedBase request) throws ConnectionException,
            PaymentException, SSLException {

        return runRequest(new ExecuteCall(this, request), S[30]);
    }

    /**
     * The static accessors below let call objects, which receive only this client, read its
     * private fields and reach its private helpers.
     */
    static String getMerchantId(PaymentClient c)
    {
        return c.merchantId;
    }

    static Map getExtraParams(PaymentClient c)
    {
        return c.extraParams;
    }

    static SessionManager getSession(PaymentClient c)
    {
        return c.session;
    }

    /**
     * Routes through readResponse, so every body read this way is also logged.
     */
    static String readStream(PaymentClient c, InputStream stream) throws IOException {
        return c.readResponse(stream);
    }

    /**
     * Routes through postToUrl, which applies the client's charset choice and its base URL.
     */
    static InputStream openUrl(PaymentClient c, URL url, String body, String contentType) throws IOException
    {
        return c.postToUrl(url, body, contentType);
    }
}
