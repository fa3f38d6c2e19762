/*
 * Flags are gathered with addFlag, then appendTo writes what they need into a request's parameter
 * map.
 */
package ch.datatrans.payment;

import java.util.Map;

/**
 * Collects the methods that need extra options and adds them to the request parameters.
 */
interface PaymentOptionsSink {
    void addFlag(PaymentFlag flag);

    void appendTo(Map<String, String> params);
}
