/*
 * Holds one stored message as plain public fields, together with the numeric code that the storage
 * layer writes for its direction. The full constructor and the token constructor fill every field
 * at once. The empty constructor leaves them at defaults for code that assigns the public fields
 * one by one, as the message store does when it reads rows.
 */
package ch.landerel.ccorebtlib.storage;

import ch.landerel.ccorebtlib.TimedToken;

import java.util.Date;

public class Message2 {

    public long messageId;

    public long organisationId;

    public long vehicleId;

    /**
     * Written as the int from Direction.getValue, so it must not be null when the message is
     * stored.
     */
    public Direction direction;

    public Date keepUntilDate;

    public Date receiveDate;

    public Date transmitDate;

    /**
     * The constructors and getData hand this array over by reference, so a change made through
     * either side shows in the other.
     */
    public byte[] data;

    public long getMessageId() {
        return messageId;
    }

    public Message2(){

    }

    public Message2(long messageId, long organisationId, long vehicleId, Direction direction, Date keepUntilDate, Date receiveDate, Date transmitDate, byte[] data) {
        this.messageId = messageId;
        this.organisationId = organisationId;
        this.vehicleId = vehicleId;
        this.direction = direction;
        this.keepUntilDate = keepUntilDate;
        this.receiveDate = receiveDate;
        this.transmitDate = transmitDate;
        this.data = data;
    }

    /**
     * Every message built from a token gets FROM_CCOM, whatever the token holds; TO_CCOM can only
     * come through the full constructor or the field.
     */
    public Message2(TimedToken token){
        this.messageId = token.getId();
        this.organisationId = token.getOrganisationId();
        this.vehicleId = token.getVehicleId();
        this.direction = Direction.FROM_CCOM;
        this.keepUntilDate = token.getKeepUntilDate();
        this.receiveDate = token.getReceiveDate();
        this.transmitDate = token.getTransmitDate();
        this.data = token.getPayload();
    }

    public long getOrganisationId() {
        return organisationId;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public Direction getDirection() {
        return direction;
    }

    public Date getKeepUntilDate() {
        return keepUntilDate;
    }

    public Date getReceiveDate() {
        return receiveDate;
    }

    public Date getTransmitDate() {
        return transmitDate;
    }

    public byte[] getData() {
        return data;
    }

    public void setTransmitDate(Date transmitDate) {
        this.transmitDate = transmitDate;
    }

    public enum Direction {
        /**
         * The number, not the name, goes into the direction column when a message is written.
         */
        FROM_CCOM(0), TO_CCOM(1);

        public final int value;

        private Direction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
