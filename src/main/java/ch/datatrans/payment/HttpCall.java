/*
 * Base of every server request: a subclass's perform builds its values, calls post to send them
 * and read to pull one element out of the XML answer, using url and merchantId from the shared
 * client. Network and parse failures both reach the caller as IOException.
 */
package ch.datatrans.payment;

import app.drarenex.QueryBuilder;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the payment server: posts a form and reads the XML answer. The parameter
 * names, the answer's tag names and the content type are hidden strings, blank in the tree.
 */
abstract class HttpCall<T> {
    static final String HIDDEN = "";

    final PaymentClient client;

    HttpCall(PaymentClient client) {
        this.client = client;
    }

    abstract T perform() throws IOException;

    /** Posts the values, under their hidden names, and returns the answer. */
    String post(String url, String... values) throws IOException {
        Map<String, List<String>> form = new LinkedHashMap<String, List<String>>();
        List<String> list = new ArrayList<String>();
        for (String value : values) {
            // Nulls are kept as empty entries so later values keep their positions: (a, null, c)
            // still sends three.
            list.add(value == null ? "" : value);
        }
        // A LinkedHashMap with one key holding the whole list, so value order is the order of the
        // arguments.
        form.put(HIDDEN, list);
        return post(url, form);
    }

    String post(String url, Map<String, List<String>> form) throws IOException {
        String body = QueryBuilder.buildQuery(form, PaymentClient.charsetName);
        return PaymentClient.readStream(client, PaymentClient.openUrl(client, new URL(url), body, HIDDEN));
    }

    /** The text of the answer's element under a hidden tag name. */
    static String read(String xml) throws IOException {
        try {
            return XmlTagReader.getElementText(xml, HIDDEN, true);
        } catch (XmlParseException e) {
            throw new IOException(e);
        }
    }

    String url() {
        return PaymentClient.getSession(client).getDefaultUrl();
    }

    String merchantId() {
        return PaymentClient.getMerchantId(client);
    }
}
