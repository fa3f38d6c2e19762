package app.network;

import android.util.Base64;

import ch.landerel.ccorebtlib.CLibReservation;
import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.KeyRecord;
import ch.landerel.ccorebtlib.TimedToken;
import ch.landerel.ccorebtlib.VehicleInfo;
import ch.landerel.ccorebtlib.networking.ResponseMessage;
import ch.landerel.ccorebtlib.storage.StorageHandler;
import ch.landerel.ccorebtlib.util.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.Date;

/**
 * The ServerResponseHandler serves the handleMessages(String json, StorageHandler storage) functions which handle the response of a request.
 *
 */
public class ServerResponseHandler
{
    public static Logger logger = Logger.getInstance();

	/**
     * Reads the json String received from CCom, creates messages from it and stores them in the given storage.
     *
     * @param json Json string containing messages of response.
     * @param storage StorageHandler object, to store messages already parsed.
     * @return Result of the response as Result enum class object.
     */
    public static NetworkTask.Result handleMessages(String json, StorageHandler storage)
    {
        // Returns FAILURE only when the whole body fails to parse or parses to null. After that it
        // always returns SUCCESS, even if single messages fail to store.
        Gson gson = new GsonBuilder().create();
        ResponseMessage[] responseMessages;
        try
        {
            responseMessages = gson.fromJson(json, ResponseMessage[].class);
        }
        catch (JsonSyntaxException e)
        {
            logger.error("ServerResponseHandler","Received invalid json data from CCom: " + e.getMessage());
            return NetworkTask.Result.FAILURE;
        }
        if (responseMessages == null)
        {
            logger.error("ServerResponseHandler", "Received empty or null json from CCom");
            return NetworkTask.Result.FAILURE;
        }

        logger.info("ServerResponseHandler", "Received " + responseMessages.length + " messages from CComE.");
        for (ResponseMessage responseMessage : responseMessages)
        {
            // Null entries in the array are skipped without logging.
            if (responseMessage != null)
            {
				// A missing or empty vehicle name is replaced by a key built from organisation and
				// vehicle id. The null case is turned into "" first so isEmpty cannot fail on
				// null.
				if(responseMessage.getVehicleName() == null)
				{
					responseMessage.overrideVehicleName("");
				}
				if(responseMessage.getVehicleName().isEmpty())
				{
					responseMessage.overrideVehicleName(VehicleInfo.buildKey(responseMessage.getOrganisationId(), responseMessage.getVehicleId()));
				}

				boolean stored = false;

				// Messages with obsInit are stored only as service jobs and never go through
				// storeMessage.
				if(responseMessage.getObsInit() != null)
				{
					// maxAge is narrowed to int, and the data is Base64-decoded with DEFAULT
					// flags. An id of -1 means storage did not accept it.
					long id = storage.storeServiceJob(
							new KeyRecord(
								responseMessage.getIdentifier(),
								responseMessage.getObsInit().getDescription(),
								responseMessage.getVehicleName(),
								responseMessage.getVehicleId(),
								responseMessage.getOrganisationId(),
								(int) responseMessage.getMaxAge(),
								Base64.decode(responseMessage.getDataEncoded(), Base64.DEFAULT)
								));

					if(id != -1)
					{
						stored = true;
					}
				}
				else
				{
					if(responseMessage.getReservation() != null)
					{
						// Only CREATED and DELETED are handled. Other states leave stored false
						// unless storeMessage succeeds.
						switch(responseMessage.getReservation().getState())
						{
							case CREATED:
								long id = storage.storeReservation(
										new CLibReservation(
												responseMessage.getReservation().getIdentifier(),
												responseMessage.getReservation().getIndex(),
												responseMessage.getVehicleId(),
												responseMessage.getOrganisationId(),
												responseMessage.getVehicleName(),
												CLibService.getCurrentUserId(),
												"", false, false, false, false,
												false, false, false, "newReady",
												CLibReservation.parseTime(responseMessage.getReservation().getStartTime()),
												CLibReservation.parseTime(responseMessage.getReservation().getEndTime()),
												false));

								if(id != -1)
								{
									stored = true;
								}
								break;

							// Removal counts as handled regardless of what storage does.
							case DELETED:
								storage.removeReservation(responseMessage.getReservation().getIdentifier());
								stored = true;
								break;
						}

					}
					else
					{
						// a message without reservation always counts as handled
						stored = true;
					}
					// |= keeps an earlier success. storeMessage runs for every message without
					// obsInit, including after DELETED.
					stored |= storeMessage(responseMessage, storage);
				}

				if(!stored)
				{
					logger.warn("ServerResponseHandler", "storage did fail to handle message for car " + responseMessage.getVehicleName());
				}
            }
		}
        // Called once after the loop, even when nothing was stored.
        storage.purgeExpired();
        return NetworkTask.Result.SUCCESS;
    }

    /**
     * Passes the message on as a TimedToken stamped with the current time. Returns true unless
     * storage returns -1.
     */
    public static boolean storeMessage(ResponseMessage message, StorageHandler storage)
    {
	    long id = storage.storeToken(
				new TimedToken(
					message.getIdentifier(),
					message.getOrganisationId(),
					message.getVehicleId(),
					(int) message.getMaxAge(),
					new Date(),
					Base64.decode(message.getDataEncoded(), Base64.DEFAULT)));

        if(id != -1)
        {
            return true;
        }
		return false;
    }
}
