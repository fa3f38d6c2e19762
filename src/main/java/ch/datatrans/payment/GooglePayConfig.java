package ch.datatrans.payment;

import java.io.Serializable;

/**
 * The merchant's Google Pay settings; nothing in the tree sets them.
 */
class GooglePayConfig implements Serializable {
}
