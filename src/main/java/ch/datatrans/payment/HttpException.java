/*
 * Unreachable-server error built from the request path and its IOException, marked recoverable.
 */
package ch.datatrans.payment;

import java.io.IOException;

/**
 * The payment server could not be reached; the user may retry.
 */
class HttpException extends RecoverableException {

    HttpException(String path, IOException cause) {
        super(path, cause);
    }
}
