/*
 * Implementations put their extra options into the request parameter map.
 */
package ch.datatrans.payment;

import java.util.Map;

/**
 * Extra options of a payment method, added to the request parameters.
 */
interface FundingOptions {
    void appendTo(Map<String, String> params);
}
