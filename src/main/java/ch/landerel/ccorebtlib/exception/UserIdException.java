/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package ch.landerel.ccorebtlib.exception;

/**
 * Thrown by UserIdParser when a user id is not 16 bytes of hex.
 */
public class UserIdException extends Exception {
    public UserIdException(String message) {
        super(message);
    }
}
