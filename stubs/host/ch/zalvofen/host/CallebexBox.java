/*
 * Events, syntheses and clock answers are posted to the air handler and run in order. Each is
 * dropped unless a GATT connection is up when it runs.
 */
package ch.zalvofen.host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.callebex.sdk.ble.gatt.BleUuids;
import com.callebex.sdk.core.codec.HexCodec;
import com.callebex.sdk.csm.EventByte;
import com.callebex.sdk.csm.EventByte.OperationExtended;
import com.callebex.sdk.csm.EventByte.StatusExtended;
import com.callebex.sdk.csm.VehicleAction;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for a CALLEBEX vehicle box on Robolectric's Bluetooth shadows. It advertises the SDK's
 * vehicle service under its vehicle's VIN and keeps doors, engine, voltage, odometer, position and
 * a clock of its own. It checks the two token frames of an action against the virtual keys the
 * key server stand-in issued for its vehicle, answers with events in the layout of the SDK's csm
 * classes (accepted, then done; or the refusal: tokens not matching, no time set), then sends its
 * synthesis (part 1, GPS packet, part 2), which it also sends when the app writes synthesis part 1.
 * While its clock is not set it challenges the app when the app turns clock notifications on, and
 * it sets its clock from a time the key server signed with one of its vehicle's virtual keys.
 */
public class CallebexBox extends BleBox {

    public final long vehicleId;
    public boolean locked = true;
    public boolean engineEnabled = false;
    public boolean engineRunning = false;
    public float voltage = 12.6f;
    public int odometerKm = 23456;
    public int energyPercent = 64;
    public float latitude = 46.95f;
    public float longitude = 7.44f;

    private final CallebexKeyServer server;
    private final String vin;
    private final BluetoothGattService service = new BluetoothGattService(BleUuids.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private Long clockOffset; // box time - phone time, null while the clock is not set
    private int actionId;
    private byte lastEvent;
    private byte[] tokenPart1;

    public CallebexBox(CallebexKeyServer server, long vehicleId) {
        super(String.format("CA:11:EB:00:%02X:%02X", (vehicleId >> 8) & 0xFF, vehicleId & 0xFF));
        this.server = server;
        this.vehicleId = vehicleId;
        this.vin = server.vin(vehicleId);
        UUID[] uuids = {BleUuids.TOKEN_PART_1, BleUuids.TOKEN_PART_2, BleUuids.EVENT_CHAR, BleUuids.RTC_CHAR,
                BleUuids.SYNTHESIS_1, BleUuids.SYNTHESIS_2, BleUuids.GPS_CHAR};
        int[] properties = {8, 8, 16, 8 | 16, 8 | 16, 16, 16};
        for (int i = 0; i < uuids.length; i++) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuids[i], properties[i], 0);
            if ((properties[i] & 16) != 0) {
                c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            }
            service.addCharacteristic(c);
        }
    }

    /** Puts the box in range (BleBox.radio). */
    public CallebexBox install(Context context) {
        radio(context);
        return this;
    }

    /** The box's clock in ms, or null while it is not set. */
    public Long time() {
        return clockOffset == null ? null : System.currentTimeMillis() + clockOffset;
    }

    /** The clock stops, as after a power loss; the box challenges again at the next connection. */
    public void resetClock() {
        clockOffset = null;
    }

    /** Performs an action by itself (its own key, a timer) and tells the app. */
    public void act(VehicleAction action) {
        actionId++;
        perform(action);
        event(operation(action), StatusExtended.OK);
        event(operation(action), StatusExtended.OPERATION_DONE);
    }

    /** The time signature the box accepts: HMAC-SHA256 keyed with the virtual key's token halves. */
    static byte[] sign(JsonObject virtualKey, long time) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(HexCodec.fromHex(virtualKey.get("tokenFirstPart").getAsString()
                    + virtualKey.get("tokenSecondPart").getAsString()), "HmacSHA256"));
            return Arrays.copyOf(mac.doFinal(ByteBuffer.allocate(8).putLong(time).array()), 8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    BluetoothGattService service() {
        return service;
    }

    @Override
    byte[] advertisement() {
        return advertising(BleUuids.SERVICE, vin).toByteArray();
    }

    @Override
    void subscribed(BluetoothGattDescriptor d) {
        if (d.getCharacteristic().getUuid().equals(BleUuids.RTC_CHAR) && clockOffset == null
                && Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            send(BleUuids.RTC_CHAR, new byte[]{0, 0}); // NEW_CHALLENGE, time not set
        }
    }

    @Override
    void written(BluetoothGattCharacteristic c, byte[] value) {
        UUID uuid = c.getUuid();
        if (uuid.equals(BleUuids.TOKEN_PART_1)) {
            tokenPart1 = value;
        } else if (uuid.equals(BleUuids.TOKEN_PART_2) && tokenPart1 != null) {
            action(tokenPart1, value);
            tokenPart1 = null;
        } else if (uuid.equals(BleUuids.SYNTHESIS_1)) {
            synthesis();
        } else if (uuid.equals(BleUuids.RTC_CHAR)) {
            setClock(value);
        }
    }

    void action(byte[] part1, byte[] part2) {
        VehicleAction action = null;
        for (VehicleAction a : VehicleAction.values()) {
            if (a.getValue() == part1[0] && part1[0] == part2[0]) {
                action = a;
            }
        }
        if (action == null || part1.length != 19 || part2.length != 19) {
            return;
        }
        StatusExtended status = !issued(part1, part2) ? StatusExtended.TOKENS_NOT_MATCHING
                : clockOffset == null ? StatusExtended.NO_TIME_SET : StatusExtended.OK;
        actionId++;
        event(operation(action), status);
        if (status == StatusExtended.OK) {
            perform(action);
            event(operation(action), StatusExtended.OPERATION_DONE);
        }
        synthesis();
    }

    // Frame: [action][16 bytes of a token half][2 bytes of the key number: bytes 4-5, then 6-7].
    boolean issued(byte[] part1, byte[] part2) {
        for (JsonObject virtualKey : server.virtualKeys(vehicleId)) {
            byte[] number = ByteBuffer.allocate(8).putLong(virtualKey.get("keyNumber").getAsLong()).array();
            if (Arrays.equals(Arrays.copyOfRange(part1, 1, 17), HexCodec.fromHex(virtualKey.get("tokenFirstPart").getAsString()))
                    && Arrays.equals(Arrays.copyOfRange(part2, 1, 17), HexCodec.fromHex(virtualKey.get("tokenSecondPart").getAsString()))
                    && Arrays.equals(Arrays.copyOfRange(part1, 17, 19), Arrays.copyOfRange(number, 4, 6))
                    && Arrays.equals(Arrays.copyOfRange(part2, 17, 19), Arrays.copyOfRange(number, 6, 8))) {
                return true;
            }
        }
        return false;
    }

    static OperationExtended operation(VehicleAction action) {
        switch (action) {
            case LOCK_DOORS:
                return OperationExtended.LOCK;
            case UNLOCK_DOORS:
            case UNLOCK_DOORS_NO_AUTH_START:
                return OperationExtended.UNLOCK;
            case ENABLE_ENGINE:
                return OperationExtended.ENGINE_ENABLE;
            case DISABLE_ENGINE:
                return OperationExtended.ENGINE_DISABLE;
            default: // the unnamed actions, in their order
                return OperationExtended.values()[OperationExtended.ACTION_ONE.ordinal() + action.ordinal() - VehicleAction.UNNAMED_ACTION_ONE.ordinal()];
        }
    }

    void perform(VehicleAction action) {
        if (action == VehicleAction.LOCK_DOORS) {
            locked = true;
        } else if (action == VehicleAction.UNLOCK_DOORS || action == VehicleAction.UNLOCK_DOORS_NO_AUTH_START) {
            locked = false;
        } else if (action == VehicleAction.ENABLE_ENGINE) {
            engineEnabled = true;
        } else if (action == VehicleAction.DISABLE_ENGINE) {
            engineEnabled = false;
            engineRunning = false;
        }
    }

    void event(OperationExtended operation, StatusExtended status) {
        lastEvent = new EventByte(operation, status).toByte();
        send(BleUuids.EVENT_CHAR, new byte[]{lastEvent, (byte) (actionId >> 8), (byte) actionId});
    }

    // Part 1: last event, doors, engine, 1 (part 2 follows); GPS; part 2: odometer, energy, voltage, 0.
    void synthesis() {
        send(BleUuids.SYNTHESIS_1, new byte[]{lastEvent, (byte) (locked ? 1 : 2), (byte) (engineRunning ? 1 : 0), 1});
        long now = time() == null ? System.currentTimeMillis() : time();
        send(BleUuids.GPS_CHAR, ByteBuffer.allocate(12).putFloat(latitude).putFloat(longitude).putInt((int) (now / 1000)).array());
        send(BleUuids.SYNTHESIS_2, ByteBuffer.allocate(8).putInt(odometerKm).put((byte) energyPercent)
                .putShort((short) Math.round(voltage * 100)).put((byte) 0).array());
    }

    // A signed time: [time in ms, 8 bytes][its signature, 8 bytes]. Answered TIME_SET or TIME_REFUSED.
    void setClock(byte[] value) {
        if (value.length == 16) {
            long time = ByteBuffer.wrap(value).getLong();
            for (JsonObject virtualKey : server.virtualKeys(vehicleId)) {
                if (Arrays.equals(Arrays.copyOfRange(value, 8, 16), sign(virtualKey, time))) {
                    clockOffset = time - System.currentTimeMillis();
                    send(BleUuids.RTC_CHAR, new byte[]{1, 1});
                    return;
                }
            }
        }
        send(BleUuids.RTC_CHAR, new byte[]{2, (byte) (clockOffset == null ? 0 : 1)});
    }

    void send(UUID characteristic, byte[] value) {
        air.post(() -> {
            if (gatt != null && shadowOf(gatt).isConnected()) {
                notify(service.getCharacteristic(characteristic), value);
            }
        });
    }
}
