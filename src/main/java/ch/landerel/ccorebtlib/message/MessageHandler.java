package ch.landerel.ccorebtlib.message;

import android.content.Context;

import app.connect.events.protocol.NotificationMessage;
import app.connect.events.protocol.RemoteFunction;
import app.connect.events.protocol.RemoteFunctionAnswer;
import app.connect.events.protocol.StartFileTransferResponse;
import app.connect.events.protocol.VehicleDataResponse;

import ch.landerel.ccorebtlib.VehicleInfo;
import ch.landerel.ccorebtlib.util.Logger;
import ch.landerel.ccorebtlib.dashboard.DashboardFactory;
import ch.landerel.ccorebtlib.dashboard.DashboardSource;

/**
 * Message handler that creates message instances.
 */
public class MessageHandler {

	public MessageListener messageListener;
	public DataTransferListener dataTransferListener;
	public MessageDecoder decoder;

	public Logger logger = Logger.getInstance();
	public Context context;
	
	public MessageHandler(MessageListener msgListener, Context context) {
		messageListener = msgListener;
		this.context = context;
		decoder = new MessageDecoder();
	}
	
	public void setDataTransferListener(DataTransferListener listener) {
		this.dataTransferListener = listener;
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
		Message raw;
		Object msg;
		VehicleDashboard vdash;
		VehicleAuthInfo vai;
		VehicleCards veca;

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
						raw = new RemoteFunctionAnswer(inBytes);
						break;
					case VEHICLE_DATA_RESPONSE:
						decoder.logger.info("MessageDecoder", "Got a vehicle data response");
						raw = new VehicleDataResponse(inBytes);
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
		if (raw == null) {
			logger.error("MessageHandler", "Received message couldn't be decoded.");
			return;
		}
		
		MessageType msgType = raw.getHeader().getType();
		Notification notification;

		switch (msgType) {
			case NOTIFICATION:
				msg = raw instanceof NotificationMessage ? (NotificationMessage) raw : null;
				if (msg == null) logger.warn("MessageHandler", "Received message is not a type of a service job notification");
				else {
					notification = new Notification((NotificationMessage)msg, context);
					messageListener.onNotification(notification);
				}
				break;

			case VEHICLE_DATA_RESPONSE:
				if (raw instanceof VehicleDataResponse) {
					msg = (VehicleDataResponse) raw;
				} else {
					logger.error("MessageHandler", "Protocol is not of type vehicle data response.");
					break;
				}
				VehicleDataResponse response = (VehicleDataResponse) msg;

				DashboardSource dashboardSource;

				try {
					dashboardSource = DashboardFactory.create(response.data);
				}
				catch (Exception ex) {
					logger.error("MessageHandler", "Failed to parse vehicle data: " + ex.getMessage());
					return;
				}

				vdash = null;
				vai = null;
				veca = null;

				if (dashboardSource.hasDashboard()) {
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

				if (vai != null)
					messageListener.onVehicleAuthInfo(vai);
				if (vdash != null)
					messageListener.onVehicleDashboard(vdash);

				if (veca != null)
					messageListener.onVehicleCards(veca, response.requestId);
				
				break;

			case REMOTE_FUNCTION_ANSWER:
				if (raw instanceof RemoteFunctionAnswer) {
					msg = (RemoteFunctionAnswer) raw;
				} else {
					logger.error("MessageHandler", "Protocol is not of type remote function answer.");
					break;
				}
				Object cmdResponse = null;
				switch (((RemoteFunctionAnswer) msg).functionType) {
					case LOG_OUT:
						cmdResponse = new LogoutResponse((RemoteFunctionAnswer) msg);
						break;
					case END_RESERVATION:
						cmdResponse = new EndReservationResponse((RemoteFunctionAnswer) msg);
						break;
					case LOG_IN:
						cmdResponse = new LoginResponse((RemoteFunctionAnswer) msg);
						break;
				}
				if (cmdResponse == null) {
					logger.error("MessageHandler", "response is not decodable to a command response");
					break;
				}

				switch (((RemoteFunctionAnswer)msg).functionType) {
					case LOG_OUT:
						if (cmdResponse instanceof LogoutResponse) {
							messageListener.onLogoutResponse((LogoutResponse)cmdResponse);
						}else {
							logger.error("MessageHandler", "Response is not an instance of a logout response, but it's type says so.");
						}
						break;
					case END_RESERVATION:
						if (cmdResponse instanceof EndReservationResponse) {
							messageListener.onEndReservationResponse((EndReservationResponse)cmdResponse);
						}else {
							logger.error("MessageHandler", "Response is not an instance of an end reservation response, but it's type says so.");
						}
						break;
					case LOG_IN:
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

				String senderId = raw.getHeader().getSenderId();
				String receiverId = raw.getHeader().getReceiverId();
				VehicleInfo vinfo = new VehicleInfo("", "", senderId, receiverId);

				int fileId = startRes.fileId;
				int expectedPackets = startRes.fileSize;

				TransferStatus status = new TransferStatus(fileId, expectedPackets, vinfo);
				if (dataTransferListener == null) {
					logger.error("MessageHandler", "No data transfer listener assigned to the message handler");
				} else {
					dataTransferListener.onTransferStatus(status);
				}

				break;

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
					byte[] rawData = rawPacket.getPayload();
					DataPacket dpacket = new DataPacket(rawData);
					dataTransferListener.onDataPacket(dpacket);
				}
				break;
			default:
				logger.fatal("MessageHandler", "Cannot handle message of type " + msgType);
		}
	}

	/**
	 * Extracts the command bytes from a remote function.
	 * @param cmdMsg The remote function that wraps the command
	 * @return An array of bytes, that contain the command or null.
	 */
	public byte[] extractCommandBytes(Message cmdMsg) {
		byte[] commands = null;
		if (!(cmdMsg instanceof RemoteFunction)) {
			decoder.logger.warn("MessageDecoder", "Unable to decode command: message is not a remote function.");
		} else {
			commands = ((RemoteFunction) cmdMsg).command;
		}
        return commands;
	}

    /**
     * Method to check type data, to classify it into a kind of request flag.
     * @param message to check for its type
     * @return true if given message is a request type. False otherwise.
     */
    public boolean isRequestType(Message message) {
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
