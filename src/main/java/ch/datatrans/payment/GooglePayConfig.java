package ch.datatrans.payment;

import java.io.Serializable;

/**
 * The merchant's Google Pay settings, handed to the Google Pay activity with the payment.
 */
public final class GooglePayConfig implements Serializable {
}
