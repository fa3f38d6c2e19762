/*
 * Adds expiry month, expiry year and card holder to a tokened payment method; the boxed Integers
 * allow a missing expiry, and the short constructor fixes the type to POSTFINANCE_CARD.
 */
package ch.datatrans.payment;

/**
 * A card-like payment method returned by the payment page, with its expiry and holder.
 */
class CardRequest extends BaseRequest {
    private final Integer expiryMonth;
    private final Integer expiryYear;
    private final String cardHolder;

    CardRequest(String token, Integer expiryMonth, Integer expiryYear, String cardHolder) {
        this(PaymentFlag.POSTFINANCE_CARD, token, expiryMonth, expiryYear, cardHolder);
    }

    CardRequest(PaymentFlag type, String token, Integer expiryMonth, Integer expiryYear, String cardHolder) {
        super(type, token);
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cardHolder = cardHolder;
    }
}
