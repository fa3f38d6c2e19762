/*
 * Converts a decoded NotificationMessage into plain fields for listeners. It derives an OK or
 * ERROR result from the error code, copies the request id, sets status flags from the init status,
 * and looks up texts through NotificationTextDecoder with the given Android Context. All work
 * happens in the constructor; the getters and toString only read the stored fields.
 */
package ch.landerel.ccorebtlib.message;

import android.content.Context;

import message.NotificationMessage;
import message.NotificationTextDecoder;

import ch.landerel.ccorebtlib.util.HexUtil;

/**
 * Class encapsulating notifications of the vehicle
 */
@SuppressWarnings("unused")
public class Notification {

	public NotificationResult result;

	public String successText;
	public String errorText;
	public String errorHint;

	public byte[] requestId;
	public int statusCode;
    public boolean waitForServer;

    public boolean initComplete;
    public boolean initReady;

    /**
     * Creates and populates the offered data by the given message object.
     *
     * @param message Raw Notification of the vehicle to its containing data
     */
	public Notification(NotificationMessage message, Context context) {
		this.statusCode = message.getStatus().getCode();
		// Any non-zero error code makes the notification an error, whatever its status.
		if (message.getErrorCode() != 0) {
			result = NotificationResult.ERROR;
		} else {
			result = NotificationResult.OK;
		}
		this.requestId = message.getRequestId();
        this.waitForServer = message.getStatus() == NotificationMessage.InitStatus.WAIT_FOR_SERVER;
        this.initComplete = message.getStatus() == NotificationMessage.InitStatus.INIT_COMPLETE;
        // Unlike the other two flags, initReady also requires a zero error code, so an INIT_READY
        // status with an error leaves it false.
        this.initReady = message.getStatus() == NotificationMessage.InitStatus.INIT_READY && message.getErrorCode() == 0;

        NotificationTextDecoder tr = new NotificationTextDecoder(message, context);

		// The status text is looked up for both outcomes; errorText and errorHint are only filled
		// for errors.
		this.successText = tr.getStatusText(message.getStatus());
		if (result == NotificationResult.ERROR) {
			String errorText = tr.getErrorText(message.getErrorCode());
			// A missing or empty error text falls back to the word Error, so code 12 with no text
			// reads "Error (12)".
			if (errorText == null || errorText.isEmpty()) {
				errorText = "Error";
			}
			this.errorText = errorText + " (" + (int) message.getErrorCode() + ")";

			this.errorHint = tr.getErrorHint(message.getErrorCode());

		} else {
			// This assigns the field, because the local errorText only exists in the error branch;
			// the field is already null by default.
			errorText = null;
		}
	}

	/**
	 * @return Whether this is an error message
	 */
	public NotificationResult getResult() {
		return result;
	}

    /**
     * @return Whether this is a wait for server notification
     */
    public boolean isWaitForServer() {
        return waitForServer;
    }

    public boolean isInitComplete() {
        return initComplete;
    }

    @Override
	public String toString() {
		// Shows the status text for OK, and the error text with its code for ERROR.
		String content = result == NotificationResult.OK ? successText : errorText;
		return "Notification for request " + HexUtil.toHex(requestId) + ": " + result + " - " + content;
	}
	
	/**
	 * Status codes contained in notifications
	 */
	public enum NotificationResult {
		OK,
		ERROR
	}
	
}
