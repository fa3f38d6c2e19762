/*
 * Checks a list of payment attempts against the configuration in an Options object and throws
 * IllegalArgumentException when a required configuration is missing. validate checks Google Pay
 * first. It then returns early for a single BaseRequest item, and otherwise checks wallet and the
 * two account types. The messages are built with String.format from templates that the static
 * initializer fills. When the list is null, isItemsRequired decides whether to throw.
 */
package ch.datatrans.payment;

import java.util.List;

/**
 * Validates the payment items against the payment options.
 */
class PaymentValidator {

    private static final String messageTemplate;

    static final String format;

    private static final String errorTemplate;

    private final Options source;
    private final List<PaymentAttempt> items;

    private void checkRequired(List<PaymentAttempt> items)
    {
        // Present account options satisfy both account types, so neither is checked then.
        if (source.getAccountOptions() != null)
            return;

        if (containsType(items, PaymentFlag.ACCOUNT_PRIMARY))
            throwFormatted(PaymentFlag.ACCOUNT_PRIMARY, messageTemplate);

        if (containsType(items, PaymentFlag.ACCOUNT_SECONDARY))
            throwFormatted(PaymentFlag.ACCOUNT_SECONDARY, messageTemplate);
    }

    private void throwFormatted(PaymentFlag type, String category)
    {
        final String message;
        // The template receives the type's name as its only format argument.
        message = String.format(category, type.getName());

        throw new IllegalArgumentException(message);
    }

    /**
     * Compares types by identity, which works because PaymentFlag constants are compared with ==.
     */
    private boolean containsType(List<PaymentAttempt> items, PaymentFlag type)
    {
        final int flowControl = PaymentFlag.flowControl;

        for (final PaymentAttempt item : items) {
            if (item.getType() == type)
                return true;

            if (flowControl != 0)
                break;
        }

        return false;
    }

    private void checkLimit()
    {
        // Wallet items require a wallet configuration.
        if (this.source.getWalletConfig() == null)
            throwFormatted(PaymentFlag.WALLET, format);
    }

    private void checkCancel()
    {
        // Google Pay items require a Google Pay configuration.
        if (this.source.getGooglePayConfig() == null)
            throwFormatted(PaymentFlag.GOOGLE_PAY, format);
    }

    public void validate() {

        if (items != null) {

            // This check runs before the single-item shortcut, so even one stored Google Pay item
            // needs the Google Pay configuration.
            if (containsType(items, PaymentFlag.GOOGLE_PAY))
                checkCancel();

            // a single stored payment method needs no further options
            if (items.size() == 1 && items.get(0) instanceof BaseRequest)
                return;

            // Reached only when the list has more than one item or its single item is not a
            // BaseRequest.
            if (containsType(items, PaymentFlag.WALLET))
                checkLimit();

            checkRequired(items);

            if (PaymentFlag.flowControl == 0)
                return;
        }

        // A null item list is rejected with errorTemplate when the options say items are required.
        if (source.isItemsRequired())
            throw new IllegalArgumentException(errorTemplate);
    }

    PaymentValidator(Options source, List<PaymentAttempt> items)
    {
        this.source = source;
        this.items = items;
    }

    static {

        // The templates are filled in order; index 0 becomes errorTemplate, 1 format and 2
        // messageTemplate.
        String[] data = {
                "",
                "",
                "",
        };

        final int mod = 5;

        for (int i = 0; i < data.length; i++) {

            char[] msgChars = data[i].toCharArray();

            for (int j = 0; j < msgChars.length; j++) {

                final int key;

                switch (j % mod) {
                    case 0:
                        key = 103;
                        break;
                    case 1:
                        key = 78;
                        break;
                    case 2:
                        key = 123;
                        break;
                    case 3:
                        key = 18;
                        break;
                    default:
                        key = 105;
                }

                // The key comes from the character position modulo 5, for example position 3 gives
                // key 18.
                msgChars[j] = (char) (msgChars[j] ^ key);
            }

            data[i] = new String(msgChars).intern();
        }

        errorTemplate = data[0];
        format = data[1];
        messageTemplate = data[2];
    }
}
