package ch.datatrans.payment;

/**
 * Plain card data. The server registers the card and answers with its alias, which turns it into
 * a {@link MaskedCardInfo}.
 */
public class PaymentMethodInfo extends PaymentAttempt {
    private final String number;
    private final int expiryYear;
    private final int expiryMonth;
    private final String cvv;
    private final String cardHolder;
    private String alias;

    public PaymentMethodInfo(PaymentFlag type, String number, int expiryYear, int expiryMonth, String cvv,
                             String cardHolder) {
        super(type);
        this.number = number;
        this.expiryYear = expiryYear;
        this.expiryMonth = expiryMonth;
        this.cvv = cvv;
        this.cardHolder = cardHolder;
    }

    /** Forgets the alias of an earlier payment. */
    void resetState() {
        alias = null;
    }

    String getAlias() {
        return alias;
    }

    /**
     * The card registration address of the payment server with the card data as its query. The
     * parameter names are hidden strings, blank in the tree.
     */
    String getUrl() {
        return SessionManager.baseUrl() + "?=" + number + "&=" + expiryMonth + "&=" + expiryYear + "&=" + cvv;
    }

    /** Reads the registered card from the server's answer. */
    BaseRequest parseResponse(Response2 response) {
        alias = response.getAlias();
        return new MaskedCardInfo(getType(), alias, response.getMaskedNumber(), expiryYear, expiryMonth, cardHolder);
    }
}
