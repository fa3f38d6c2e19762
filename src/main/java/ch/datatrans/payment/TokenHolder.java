/*
 * Holds one token string fixed at construction.
 */
package ch.datatrans.payment;

final class TokenHolder {
    private String token;

    String getToken() {
        return token;
    }

    TokenHolder(String token) {
        this.token = token;
    }
}
