/*
 * Unchecked error for failed encoding or decoding, so callers need not declare it.
 */
package ch.datatrans.payment;

/**
 * Data that could not be encoded or decoded.
 */
class EncodingException extends RuntimeException {

    EncodingException(String message) {
        super(message);
    }

    EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
