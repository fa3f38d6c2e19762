/*
 * Turns a filled ResponseData into the request type that matches its brand. Without a recognised
 * brand or an account number, it logs a warning and returns null. Otherwise the brand's ordinal is
 * mapped through PaymentFlagSwitchMap.ordinalCases to a case number that picks the class. Brands
 * without a mapped case fall to the default branch.
 */
package ch.datatrans.payment;

/**
 * Response factory.
 */
class ResponseFactory {
    private static final String errorMessage;

    static {
        char[] chars = "".toCharArray();
        for (int j = 0; j < chars.length; j++) {
            chars[j] = (char) (chars[j] ^ (j % 5 == 0 ? 0x5a : (j % 5 == 1 ? 0x41 : (j % 5 == 2 ? 0x4f : (j % 5 == 3 ? 0x3c : 0x4b)))));
        }
        errorMessage = new String(chars).intern();
    }

    /**
     * Creates response object based on the data.
     * @param data response data
     * @return response
     */
    static BaseRequest createResponse(final ResponseData data) {
        PaymentFlag brand = PaymentFlag.fromCode(data.getBrand());
        if (brand == null || data.getAccountNumber() == null) {
            PaymentLogger.logWarning(errorMessage);
            return null;
        }
        // case numbers come from the brand switch table
        switch (PaymentFlagSwitchMap.ordinalCases[brand.ordinal()]) {
        case 1:
            return new CardRequest(data.getAccountNumber(), data.getExpiryMonth(), data.getExpiryYear(),
                    data.getCardHolder());
        case 2:
            // The presence of an expiry month decides the type: with a month the expiry-carrying
            // request is built, otherwise a plain BaseRequest with the brand and account number.
            if (data.getExpiryMonth() != null) {
                return new ExpiryCardRequest(data.getAccountNumber(), data.getExpiryMonth(), data.getExpiryYear(), data.getCardHolder());
            }
            return new BaseRequest(brand, data.getAccountNumber());
        case 3:
            return new BankRoutingRequest(data.getAccountNumber());
        case 4:
            String email = data.getEmail();
            return new EmailPayload(data.getAccountNumber(), email);
        default:
            // Default brands that require card details become MaskedCardInfo, with a missing alias
            // substituted so the alias passed is never null; all other brands become a
            // BaseRequest.
            if (brand.requiresCardDetails()) {
                String alias = data.getAlias() == null ? "" : data.getAlias();
                return new MaskedCardInfo(brand, data.getAccountNumber(),
                        alias, data.getExpiryYear(), data.getExpiryMonth(), data.getCardHolder());
            }
            return new BaseRequest(brand, data.getAccountNumber());
        }
    }
}
