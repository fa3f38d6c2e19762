/*
 * Turns raw frames received from the vehicle into typed messages and hands the results to listener
 * callbacks. handleMessage first picks a message class from the type code in byte 0, then switches
 * on the type stored in the decoded header. Notifications, vehicle data, and login, logout or
 * end-reservation answers go to the MessageListener given at construction. File-transfer
 * confirmations and data frames go to the DataTransferListener, which is optional and only set
 * through setDataTransferListener; transfer messages that arrive before it is set are logged and
 * dropped. Outgoing messages go the other way through encode, which asks the message for its
 * bytes.
 */
package ch.landerel.ccorebtlib.message;

import android.content.Context;

import message.NotificationMessage;
import message.RemoteFunctionAnswerMessage;
import message.RemoteFunctionMessage;
import message.StartFileTransferResponse;
import message.VehicleDataResponseMessage;

import ch.landerel.ccorebtlib.VehicleInfo;
import ch.landerel.ccorebtlib.util.Logger;
import ch.landerel.ccorebtlib.dashboard.DashboardFactory;
import ch.landerel.ccorebtlib.dashboard.DashboardSource;

/**
 * Message handler that creates message instances.
 */
public class MessageHandler {

	/**
	 * Receives every non-transfer result; handleMessage calls it without a null check, so it must
	 * be non-null once notifications or vehicle data can arrive.
	 */
	public MessageListener messageListener;
	/**
	 * Null until setDataTransferListener is called; handleMessage checks for that before each
	 * transfer callback.
	 */
	public DataTransferListener dataTransferListener;
	/**
	 * handleMessage uses only its logger; the decoding itself is done inline there.
	 */
	public MessageDecoder decoder;

	public Logger logger = Logger.getInstance();
	/**
	 * Passed on to every Notification, which uses it to look up status and error texts.
	 */
	public Context context;
	
	public MessageHandler(MessageListener msgListener, Context context) {
		messageListener = msgListener;
		this.context = context;
		decoder = new MessageDecoder();
	}
	
	public void setDataTransferListener(DataTransferListener listener) {
		this.dataTransferListener = listener;
	}

	/**
	 * The bytes of a message as it goes to the vehicle.
	 */
	public byte[] encode(Message2 message) {
		return message.toBytes();
	}
	
	public interface MessageListener {
		void onNotification(Notification notification);
		void onVehicleDashboard(VehicleDashboard dashboard);
		void onVehicleAuthInfo(VehicleAuthInfo vehicleAuthInfo);
		void onVehicleCards(VehicleCards vehicleCards, byte[] requestId);
		void onLoginResponse(LoginResponse loginResponse);
		void onEndReservationResponse(EndReservationResponse endReservationResponse);
		void onLogoutResponse(LogoutResponse logoutResponse);
	}

	public interface DataTransferListener {
		void onTransferStatus(TransferStatus status);
		void onDataPacket(DataPacket packet);
	}
	
	/**
	 * This method should get all incoming messages.
	 * It passes the data bytes to the right listener.
	 * @see MessageListener
	 * @param inBytes Raw bytes of the received message
	 */
	public void handleMessage(byte[] inBytes) {
		Message2 raw;
		Object msg;
		VehicleDashboard vdash;
		VehicleAuthInfo vai;
		VehicleCards veca;

		// A null frame is logged and dropped, and no listener is called.
		if (inBytes == null) {
			logger.error("MessageHandler", "Undefined message");
			return;
		}

		// Decode the raw bytes into a message of the matching type
		if (inBytes.length < 1 || inBytes.length < (MessageType.fromCode(inBytes[0]) == MessageType.DATA_TRANSFER ? 1 : 16)) {
			decoder.logger.warn("MessageDecoder", "Message is too short to decode: " + inBytes);
			raw = null;
		} else {
			MessageType inType = MessageType.fromCode(inBytes[0]);
			// Types outside the decodable set are wrapped in an UnknownMessage rather than
			// dropped. They still reach the dispatch switch below under their header type, and a
			// type with no case there is only logged.
			if (!MessageDecoder.getDecodableTypes().contains(inType)) {
				decoder.logger.warn("MessageDecoder", "Given message type " + inType + " could not be decoded.");
				raw = new UnknownMessage(inBytes);
			} else {
				switch (inType) {
					case NOTIFICATION:
						decoder.logger.info("MessageDecoder", "Got a notification");
						raw = new NotificationMessage(inBytes);
						break;
					case REMOTE_FUNCTION_ANSWER:
						decoder.logger.info("MessageDecoder", "Got a remote function answer");
						raw = new RemoteFunctionAnswerMessage(inBytes);
						break;
					case VEHICLE_DATA_RESPONSE:
						decoder.logger.info("MessageDecoder", "Got a vehicle data response");
						raw = new VehicleDataResponseMessage(inBytes);
						break;
					case START_FILE_TRANSFER:
						decoder.logger.info("MessageDecoder", "Got a start file transfer confirmation");
						raw = new StartFileTransferResponse(inBytes);
						break;
					case DATA_TRANSFER:
						decoder.logger.info("MessageDecoder", "Got a data transfer frame");
						raw = new DataTransferFrame(inBytes);
						break;
					default:
						decoder.logger.fatal("MessageDecoder", "Unable to decode message type " + inType + ". We should not come to here!");
						raw = null;
				}
			}
		}
		// Reached for frames that are too short, or whose decodable type has no branch above.
		if (raw == null) {
			logger.error("MessageHandler", "Received message couldn't be decoded.");
			return;
		}
		
		// Dispatch now follows the type stored in the decoded header rather than reading byte 0
		// again.
		MessageType msgType = raw.getHeader().getType();
		Notification notification;

		switch (msgType) {
			case NOTIFICATION:
				// Each case checks the runtime class before casting, so a header type that does
				// not match its message class is logged instead of throwing ClassCastException.
				msg = raw instanceof NotificationMessage ? (NotificationMessage) raw : null;
				if (msg == null) logger.warn("MessageHandler", "Received message is not a type of a service job notification");
				else {
					notification = new Notification((NotificationMessage)msg, context);
					messageListener.onNotification(notification);
				}
				break;

			case VEHICLE_DATA_RESPONSE:
				if (raw instanceof VehicleDataResponseMessage) {
					msg = (VehicleDataResponseMessage) raw;
				} else {
					logger.error("MessageHandler", "Protocol is not of type vehicle data response.");
					break;
				}
				VehicleDataResponseMessage response = (VehicleDataResponseMessage) msg;

				DashboardSource dashboardSource;

				try {
					// Any exception while building the dashboard source ends handling of this
					// frame with no callback at all, not even for the parts that could be read.
					dashboardSource = DashboardFactory.create(response.values);
				}
				catch (Exception ex) {
					logger.error("MessageHandler", "Failed to parse vehicle data: " + ex.getMessage());
					return;
				}

				vdash = null;
				vai = null;
				veca = null;

				// Dashboard data yields two results: the auth info and the dashboard itself.
				if (dashboardSource.hasDashboard()) {
					// The ids are swapped: the response's receiver becomes the auth info's sender,
					// and the response's sender becomes its receiver.
					String sourceId = response.getHeader().getReceiverId();
					String targetId = response.getHeader().getSenderId();
					String bcMode = dashboardSource.getBcMode();
					vai = new VehicleAuthInfo(sourceId, targetId, bcMode);

					int odometer = dashboardSource.getDrivenDistance();
					String odometerUnit = dashboardSource.getDistanceUnit();
					int level = dashboardSource.getFuelLevel();
					String chargeType = dashboardSource.getEnergyType();
					vdash = new VehicleDashboard(odometer, odometerUnit, level, chargeType);
				}

				if (dashboardSource.hasAccessories()) {
					// Card ids are only read when accessory states were reported, and the clone
					// gives VehicleCards its own array. Without states, cardIds stays null.
					if (dashboardSource.hasAccessoryStates()) {
						boolean hasFuelCards = dashboardSource.hasFuelCard();
						String[] cardIds = dashboardSource.getFuelCardPins();
						veca = new VehicleCards(hasFuelCards);
						veca.cardIds = cardIds.clone();
					} else {
						boolean hasFuelCards = dashboardSource.hasFuelCard();
						veca = new VehicleCards(hasFuelCards);
					}
				}

				// Callbacks run in a fixed order: auth info, then dashboard, then cards, each only
				// if its part was present. A response with none of them produces no callback.
				if (vai != null)
					messageListener.onVehicleAuthInfo(vai);
				if (vdash != null)
					messageListener.onVehicleDashboard(vdash);

				if (veca != null)
					messageListener.onVehicleCards(veca, response.requestId);
				
				break;

			case REMOTE_FUNCTION_ANSWER:
				if (raw instanceof RemoteFunctionAnswerMessage) {
					msg = (RemoteFunctionAnswerMessage) raw;
				} else {
					logger.error("MessageHandler", "Protocol is not of type remote function answer.");
					break;
				}
				Object cmdResponse = null;
				// Only LOGOUT, END_RES and LOGIN answers become responses; any other function
				// leaves cmdResponse null and is logged.
				switch (((RemoteFunctionAnswerMessage) msg).function) {
					case LOGOUT:
						cmdResponse = new LogoutResponse((RemoteFunctionAnswerMessage) msg);
						break;
					case END_RES:
						cmdResponse = new EndReservationResponse((RemoteFunctionAnswerMessage) msg);
						break;
					case LOGIN:
						cmdResponse = new LoginResponse((RemoteFunctionAnswerMessage) msg);
						break;
				}
				if (cmdResponse == null) {
					logger.error("MessageHandler", "response is not decodable to a command response");
					break;
				}

				// A second switch on the same function picks the callback that matches the
				// response built above.
				switch (((RemoteFunctionAnswerMessage)msg).function) {
					case LOGOUT:
						if (cmdResponse instanceof LogoutResponse) {
							messageListener.onLogoutResponse((LogoutResponse)cmdResponse);
						}else {
							logger.error("MessageHandler", "Response is not an instance of a logout response, but it's type says so.");
						}
						break;
					case END_RES:
						if (cmdResponse instanceof EndReservationResponse) {
							messageListener.onEndReservationResponse((EndReservationResponse)cmdResponse);
						}else {
							logger.error("MessageHandler", "Response is not an instance of an end reservation response, but it's type says so.");
						}
						break;
					case LOGIN:
						if (cmdResponse instanceof LoginResponse) {
							messageListener.onLoginResponse((LoginResponse)cmdResponse);
						}else {
							logger.error("MessageHandler", "Response is not an instance of a login response, but it's type says so.");
						}
						break;
				}

				break;

			case START_FILE_TRANSFER:
				if (raw instanceof StartFileTransferResponse) {
					msg = (StartFileTransferResponse) raw;
				} else {
					logger.error("MessageHandler", "Protocol is not of start_file_transfer_response.");
					break;
				}

				StartFileTransferResponse startRes = (StartFileTransferResponse) msg;

				// Only the header's ids are known here, so the VehicleInfo gets empty strings for
				// its first two fields.
				String senderId = raw.getHeader().getSenderId();
				String receiverId = raw.getHeader().getReceiverId();
				VehicleInfo vinfo = new VehicleInfo("", "", senderId, receiverId);

				// The confirmation's type code goes to TransferStatus as the file id and its
				// status code as the expected packet count. For example, typeCode 3 and statusCode
				// 40 give file 3 with 40 packets.
				int fileId = startRes.typeCode;
				int expectedPackets = startRes.statusCode;

				TransferStatus status = new TransferStatus(fileId, expectedPackets, vinfo);
				if (dataTransferListener == null) {
					logger.error("MessageHandler", "No data transfer listener assigned to the message handler");
				} else {
					dataTransferListener.onTransferStatus(status);
				}

				break;

			// Key exchange responses are not handled; the frame is only logged.
			case KEY_EXCHANGE_RESPONSE:
				logger.fatal("MessageHandler", "Cannot handle hey exchange response: Not implemented yet.");
				break;
			case DATA_TRANSFER:
				if (raw instanceof DataTransferFrame) {
					msg = (DataTransferFrame) raw;
				} else {
					logger.error("MessageHandler", "Protocol is not a data_transfer frame");
					break;
				}

				DataTransferFrame rawPacket = (DataTransferFrame) msg;
				if (this.dataTransferListener == null) {
					logger.error("MessageHandler", "No data transfer listener assigned to the message handler");
				} else {
					// Only the frame's payload reaches the listener, wrapped in a DataPacket.
					byte[] rawData = rawPacket.getPayload();
					DataPacket dpacket = new DataPacket(rawData);
					dataTransferListener.onDataPacket(dpacket);
				}
				break;
			// Covers every type without a case above, such as OBS_INIT or the request types; such
			// frames are only logged.
			default:
				logger.fatal("MessageHandler", "Cannot handle message of type " + msgType);
		}
	}

	/**
	 * Extracts the command bytes from a remote function.
	 * @param cmdMsg The remote function that wraps the command
	 * @return An array of bytes, that contain the command or null.
	 */
	public byte[] extractCommandBytes(Message2 cmdMsg) {
		// Returns the message's parameters array itself, not a copy. Any other message type, null
		// included, gives null with a warning.
		byte[] commands = null;
		if (!(cmdMsg instanceof RemoteFunctionMessage)) {
			decoder.logger.warn("MessageDecoder", "Unable to decode command: message is not a remote function.");
		} else {
			commands = ((RemoteFunctionMessage) cmdMsg).parameters;
		}
        return commands;
	}

    /**
     * Method to check type data, to classify it into a kind of request flag.
     * @param message to check for its type
     * @return true if given message is a request type. False otherwise.
     */
    public boolean isRequestType(Message2 message) {
        // Only VEHICLE_DATA_REQUEST, REMOTE_FUNCTION and KEY_EXCHANGE_REQUEST count as requests.
        // Their answer types and a null message give false.
        if (message == null)
            return false;

        MessageType msgType = message.getHeader().getType();
        switch (msgType) {
            case VEHICLE_DATA_REQUEST:
            case REMOTE_FUNCTION:
            case KEY_EXCHANGE_REQUEST:
                return true;

            default:
                return false;
        }
    }
}
