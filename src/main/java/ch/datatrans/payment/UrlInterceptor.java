/*
 * Used by the web client in two steps: shouldInterceptUrl selects an address, then handleUrl
 * decides whether to take it.
 */
package ch.datatrans.payment;

/**
 * Watches the addresses the payment page goes to.
 */
interface UrlInterceptor {
    boolean shouldInterceptUrl(String url);

    /** Returns true when it took the address, so that the page does not load it. */
    boolean handleUrl(String url);
}
