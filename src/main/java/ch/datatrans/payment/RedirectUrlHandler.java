/*
 * Interprets URLs reached in the payment pages and reports them to a TransactionListener.
 * handleUrl asks the PaymentOptions matcher whether a URL is a cancel, failure or result URL, in
 * that order with the first match winning, and returns false if none match. Failure and result
 * URLs have their query parsed into a map of decoded names and values. The result path fills a
 * ResponseData for onResponse, and the failure path builds a ConnectionException for onError
 * together with the transaction id. Parameter names and log texts come from the keys table, which
 * is filled once in the static block.
 */
package ch.datatrans.payment;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles cancel, failure and result URLs of the payment pages.
 */
class RedirectUrlHandler implements UrlInterceptor {
    /**
     * Table of parameter names and log texts read by fixed index throughout the class, so the
     * order of entries must not change.
     */
    private static final String[] keys;
    static {
        String[] storage = new String[22];
        String[] values = new String[]{
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
        };
        // Each of the 22 entries is transformed character by character with an XOR value chosen by
        // the position modulo 5, then interned.
        for (int i = 0; i < 22; i++) {
            char[] chars = values[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                chars[j] = (char) (chars[j] ^ (j % 5 == 0 ? 0x1c : (j % 5 == 1 ? 0x37 : (j % 5 == 2 ? 0x33 : (j % 5 == 3 ? 0xb : 0x53)))));
            }

            storage[i] = new String(chars).intern();
        }
        keys = storage;
    }

    /** Matcher for URL result type */
    private final PaymentOptions matcher;
    /** The redirect callback */
    private final TransactionListener callback;

    /**
     * Creates new instance.
     * @param matcher url matcher
     * @param callback redirect callback.
     */
    RedirectUrlHandler(final PaymentOptions matcher, final TransactionListener callback) {
        this.matcher = matcher;
        this.callback = callback;
    }

    /**
     * Parses URL query to map.
     * @param url url
     * @return URL parameters
     */
    private Map<String, String> parseQuery(final String url) {
        try {
            Map<String, String> query = new HashMap<String, String>();
            // getRawQuery keeps percent-encoding, so each name and value is decoded separately
            // after splitting; a URL without a query yields an empty map.
            String paramString = new URI(url).getRawQuery();
            if (paramString != null) {
                String[] params = paramString.split("");
                for (String param : params) {
                    int index = param.indexOf("");
                    if (index != -1) {
                        String name = this.decodeParam(param.substring(0, index), keys[3]);
                        // A repeated parameter name keeps its last value, because put overwrites
                        // the earlier entry.
                        query.put(name, this.decodeParam(param.substring(index + 1), keys[2] + name + ""));
                    }
                }
            }
            return query;
        } catch (final URISyntaxException exc) {
            return new HashMap<String, String>();
        }
    }

    /**
     * Handles result.
     * @param url result url
     */
    private void handleResult(final String url) {
        ResponseData data = new ResponseData();
        Map<String, String> query = this.parseQuery(url);
        data.setAccountNumber(query.get(keys[14]));
        String month = query.get(keys[17]);
        if (month != null) {
            try {
                // A non-numeric month or year propagates NumberFormatException out of handleUrl,
                // so onResponse is not called for that URL.
                data.setExpiryMonth(Integer.parseInt(month));
            } catch (final NumberFormatException exc) {
                throw exc;
            }
        }
        String year = query.get(keys[13]);
        if (year != null) {
            try {
                // The year parameter is read as an offset from 2000, e.g. 27 becomes 2027; a
                // missing year leaves the field unset.
                data.setExpiryYear(Integer.parseInt(year) + 2000);
            } catch (final NumberFormatException exc) {
                throw exc;
            }
        }
        String cardHolder = "";
        String cardFirst = query.get(keys[15]);
        if (cardFirst != null) {
            cardHolder += cardFirst;
        }
        String cardLast = query.get(keys[18]);
        if (cardLast != null) {
            // When a last name is present it is appended after a single space, so the first and
            // last parts come out separated by exactly one space.
            cardHolder = cardHolder + " " + cardLast;
        }
        data.setCardHolder(cardHolder);
        data.setBankRouting(query.get(keys[19]));
        data.setBrand(query.get(keys[6]));
        data.setTransactionId(query.get(keys[7]));
        data.setEmail(query.get(keys[21]));
        // The recurring flag is considered only for a brand that fromCode recognises and that
        // requires card details. It is true only when the stored-status value equals one fixed
        // key, and stays unset when that parameter is absent.
        PaymentFlag brand = PaymentFlag.fromCode(data.getBrand());
        if (brand != null) {
            try {
                if (brand.requiresCardDetails()) {
                    String storedStatus = query.get(keys[20]);
                    if (storedStatus != null) {
                        try {
                            data.setRecurring(Boolean.valueOf(storedStatus.equals(keys[16])));
                        } catch (final NumberFormatException exc) {
                            throw exc;
                        }
                    }
                }
            } catch (final NumberFormatException exc) {
                throw exc;
            }
        }
        this.callback.onResponse(data);
    }

    /**
     * Parses status code.
     * @param query URL parameters
     * @return status code
     */
    private int parseStatusCode(final Map<String, String> query) {
        // A missing or non-numeric status gives -1; a non-numeric value is also logged with its
        // raw text.
        String statusString = query.get(keys[11]);
        if (statusString != null) {
            try {
                return Integer.parseInt(statusString);
            } catch (final NumberFormatException exc) {
                PaymentLogger.logWarning(keys[12] + statusString);
            }
        }
        return -1;
    }

    /** {@inheritDoc} */
    @Override
    public boolean shouldInterceptUrl(final String url) {
        // Every URL is offered to handleUrl, which does the actual filtering through the matcher.
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean handleUrl(final String url) {
        try {
            if (this.matcher.isCancelUrl(url)) {
                this.handleCancel();
                return true;
            }
        } catch (final NumberFormatException exc) {
            throw exc;
        }
        try {
            if (this.matcher.isFailureUrl(url)) {
                this.handleFailure(url);
                return true;
            }
        } catch (final NumberFormatException exc) {
            throw exc;
        }
        try {
            if (this.matcher.isResultUrl(url)) {
                this.handleResult(url);
                return true;
            }
        } catch (final NumberFormatException exc) {
            throw exc;
        }
        // Returns false when none of the three matcher checks apply, leaving the URL unhandled by
        // this interceptor.
        return false;
    }

    /**
     * Handles failure event.
     * @param url failure url
     */
    private void handleFailure(final String url) {
        Map<String, String> query = this.parseQuery(url);
        String brand = query.get(keys[6]);
        int statusCode = this.parseStatusCode(query);
        // Unlike the status code, an absent or unparsable error code stays null rather than -1.
        Integer errorCode = this.parseOptionalInt(query);
        String errorMessage = query.get(keys[5]);
        String errorDetail = query.get(keys[4]);
        // fromCode can yield null, as the null checks elsewhere show, and that value is passed
        // into the exception as it is.
        PaymentFlag method = PaymentFlag.fromCode(brand);
        ConnectionException failReason = new ConnectionException(errorMessage, errorDetail, statusCode, errorCode, method);
        String transactionId = query.get(keys[7]);
        this.callback.onError(failReason, transactionId);
    }

    /**
     * Parses optional integer from query parameter.
     * @param query parameter map
     * @return integer value
     */
    private Integer parseOptionalInt(final Map<String, String> query) {
        String codeStr = query.get(keys[0]);
        if (codeStr != null) {
            try {
                return Integer.parseInt(codeStr);
            } catch (final NumberFormatException exc) {
                PaymentLogger.logWarning(keys[1] + codeStr);
            }
        }
        return null;
    }

    /**
     * Safely decodes string.
     * @param content encoded string
     * @param context contextual info
     * @return decoded string or original string
     */
    private String decodeParam(final String content, final String context) {
        String result = content;
        try {
            // On an unsupported charset the undecoded text is returned and a warning logs the
            // context and raw value. Malformed escapes make URLDecoder throw
            // IllegalArgumentException, which is not caught here.
            result = URLDecoder.decode(content, keys[8]);
        } catch (final UnsupportedEncodingException exc) {
            PaymentLogger.logWarning(keys[9] + context + keys[10] + result);
        }
        return result;
    }

    /**
     * Notify listener.
     */
    private void handleCancel() {
        this.callback.onCancel();
    }
}
