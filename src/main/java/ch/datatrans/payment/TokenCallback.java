/*
 * Single callback that receives the transaction token a payment step has reached.
 */
package ch.datatrans.payment;

/**
 * Takes the transaction a step has reached.
 */
interface TokenCallback {
    void setToken(String token);
}
