/*
 * Pairs a success flag with a message text; both fields are set only by the constructor.
 */
package ch.datatrans.payment;

final class StatusMessage {

    private boolean success;
    private String message;

    boolean isSuccess()
    {
        return success;
    }

    String getMessage()
    {
        return message;
    }

    StatusMessage(boolean success, String message)
    {
        this.success = success;
        this.message = message;
    }
}
