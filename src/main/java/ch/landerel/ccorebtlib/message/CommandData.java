/*
 * Implemented by the login, logout and end of reservation messages that CommandFactory returns.
 */
package ch.landerel.ccorebtlib.message;

/**
 * A command built by CommandFactory; its message is what goes into the service's queue.
 */
public interface CommandData {
    Message2 getMessage();
}
