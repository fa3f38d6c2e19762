package ch.zalvofen.host;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for a LANDEREL vehicle unit on Robolectric's Bluetooth shadows. It advertises its name
 * and manufacturer data, offers the vehicle GATT service, and answers the frames the app writes
 * from its own state: login, logout and end of reservation (0xC8, answered with 0xC9), vehicle
 * data (0xCA, answered with 0xCB carrying a version 5 memdump, again on every change while
 * subscribed), a service job (0x5B, answered with init notifications 0x60) and the transfer of
 * its log file (0xCE, then XMODEM blocks in 0xCF frames). Frames with a wrong MAC or for another
 * vehicle get no answer.
 */
public class LanderelBox extends BleBox {

    static final String BASE = "-04e0-44c0-b5f4-cff327f3573e";
    static final UUID SERVICE = UUID.fromString("1d46ccb0" + BASE);
    // 1 HW version, 2 FW version, 3 status, 4 app status, 5 command to vehicle, 6 its ready flag,
    // 7 command from vehicle, 8 its ready flag
    static final int[] PROPERTIES = {0, 2, 2, 2 | 16, 8, 8, 8 | 16, 2 | 16, 8 | 16};

    public final String name;
    public final int organisationId;
    public final int vehicleId;

    public boolean engineOn = false;
    public int odometerKm = 4321;
    public int fuelPercent = 80;
    public byte[] loggedInUser = null;
    public byte[] logFile = "ccore log\n".getBytes(StandardCharsets.US_ASCII);
    public final List<byte[]> received = new ArrayList<>();

    final BluetoothGattCharacteristic[] chars = new BluetoothGattCharacteristic[9];
    final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    final LinkedList<byte[]> outbox = new LinkedList<>();
    byte[] command = new byte[0];
    boolean awaitingAck;
    byte[] subscription; // request id and items of a dashboard subscription
    List<byte[]> blocks; // file transfer: blocks still to send, block 0 first
    int sent = -1;

    public LanderelBox(String address, String name, int organisationId, int vehicleId) {
        super(address);
        this.name = name;
        this.organisationId = organisationId;
        this.vehicleId = vehicleId;
        for (int n = 1; n <= 8; n++) {
            chars[n] = new BluetoothGattCharacteristic(UUID.fromString("1d46ccb" + n + BASE), PROPERTIES[n], 0);
            if ((PROPERTIES[n] & 16) != 0) {
                chars[n].addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            }
            service.addCharacteristic(chars[n]);
        }
        chars[1].setValue("C1".getBytes(StandardCharsets.US_ASCII));
        chars[2].setValue("2.4".getBytes(StandardCharsets.US_ASCII));
    }

    /** Puts the box in range (BleBox.radio). */
    public LanderelBox install(Context context) {
        radio(context);
        return this;
    }

    @Override
    BluetoothGattService service() {
        return service;
    }

    @Override
    byte[] advertisement() {
        ByteArrayOutputStream ad = advertising(SERVICE, name);
        byte[] suffix = (" " + vehicleId).getBytes(StandardCharsets.US_ASCII);
        ad.write(suffix.length + 8);
        ad.write(0xFF);
        ad.write(new byte[]{0x5A, 0x02, (byte) ((organisationId >> 8) & 0x7F), (byte) organisationId,
                (byte) ((vehicleId >> 16) & 0x0F), (byte) (vehicleId >> 8), (byte) vehicleId}, 0, 7);
        ad.write(suffix, 0, suffix.length);
        return ad.toByteArray();
    }

    @Override
    void connected() {
        outbox.clear();
        awaitingAck = false;
    }

    @Override
    void disconnected() {
        subscription = null;
        blocks = null;
    }

    /** Sets the engine or the user logged in as the unit's key reader would, and tells subscribers. */
    public void setState(boolean engineOn, byte[] loggedInUser) {
        this.engineOn = engineOn;
        this.loggedInUser = loggedInUser;
        if (subscription != null) {
            send(dataResponse(subscription));
        }
    }

    @Override
    void written(BluetoothGattCharacteristic c, byte[] value) {
        if (c == chars[5]) {
            command = value;
        } else if (c == chars[6] && value[0] == 1) {
            notify(chars[6], new byte[]{0});
            handle(command);
        } else if (c == chars[8] && value[0] == 0) {
            awaitingAck = false;
            sendNext();
        }
    }

    void send(byte[] frame) {
        outbox.add(frame);
        sendNext();
    }

    void sendNext() {
        if (awaitingAck || outbox.isEmpty() || gatt == null) {
            return;
        }
        awaitingAck = true;
        chars[7].setValue(outbox.poll());
        air.post(() -> notify(chars[8], new byte[]{1}));
    }

    void handle(byte[] frame) {
        received.add(frame);
        int type = frame[0] & 0xFF;
        if (type == 0xCF) {
            transfer(frame);
            return;
        }
        if (frame.length < 16 || (type != 0x5B && !Arrays.equals(mac(frame), Arrays.copyOfRange(frame, 12, 16)))
                || (((frame[9] & 0x0F) << 16) | ((frame[10] & 0xFF) << 8) | (frame[11] & 0xFF)) != vehicleId) {
            return;
        }
        if (type == 0xC8) {
            remoteFunction(frame);
        } else if (type == 0xCA) {
            byte[] request = Arrays.copyOfRange(frame, 16, frame.length);
            if (request[4] == 1) {
                subscription = request;
            }
            send(dataResponse(request));
        } else if (type == 0xCE) {
            startTransfer(frame[16]);
        } else if (type == 0x5B && frame.length < 20) {
            send(notification(new byte[4], 0, 1)); // error 1: the job data is incomplete
        } else if (type == 0x5B) {
            byte[] id = Arrays.copyOfRange(frame, 16, 20);
            send(notification(id, 1, 0)); // waiting for the server: the job is accepted
            send(notification(id, 5, 0)); // init complete: the job is done
        }
    }

    void remoteFunction(byte[] frame) {
        int function = frame[20];
        byte[] user = Arrays.copyOfRange(frame, 41, frame.length);
        boolean same = loggedInUser != null && Arrays.equals(loggedInUser, user);
        int status;
        if (function == 0x13) { // login: SUCCESS, ENGINE_ON, ALREADY_LOGGED_IN, FAILED
            status = same ? 2 : loggedInUser != null ? 3 : engineOn ? 1 : 0;
        } else if (function == 0x10) { // logout: SUCCESS, ALREADY_LOGGED_OUT, CAR_RUNNING, ... FAILED_OTHER
            status = loggedInUser == null ? 1 : engineOn ? 2 : same ? 0 : 6;
        } else { // end of reservation: SUCCESS, ... ENGINE_STILL_RUNNING, ... ALREADY_ENDED
            status = engineOn ? 2 : loggedInUser == null ? 4 : same ? 0 : 9;
        }
        byte[] answer = Arrays.copyOf(header(0xC9, frame), 36);
        System.arraycopy(frame, 16, answer, 16, 5);
        answer[35] = (byte) status;
        send(withMac(answer));
        if (status == 0) {
            setState(engineOn, function == 0x13 ? user : null);
        }
    }

    byte[] dataResponse(byte[] request) {
        ByteArrayOutputStream dump = new ByteArrayOutputStream();
        dump.write(new byte[]{5, 0}, 0, 2);
        for (int i = 0; i < request[5]; i++) {
            int item = request[6 + i];
            if (item == 26) {
                dump.write(new byte[]{26, 0, (byte) odometerKm, (byte) (odometerKm >> 8), (byte) (engineOn ? 2 : 1), 0,
                        (byte) fuelPercent, (byte) (loggedInUser == null ? 0 : 1), 0}, 0, 9);
            } else if (item == 5 || item == 10) {
                dump.write(new byte[]{(byte) item, 0}, 0, 2); // no accessories
            }
        }
        byte[] memdump = dump.toByteArray();
        ByteBuffer answer = ByteBuffer.allocate(24 + memdump.length).put(header(0xCB, null));
        answer.put(request, 0, 4).putInt(memdump.length).put(memdump);
        return withMac(answer.array());
    }

    byte[] notification(byte[] id, int status, int error) {
        ByteBuffer frame = ByteBuffer.allocate(25).put(header(0x60, null)).put((byte) 1).put(id);
        frame.putShort((short) status).put((byte) error).put((byte) (error >> 8));
        return withMac(frame.array());
    }

    void startTransfer(int fileId) {
        String head = name + ".log\0" + logFile.length + "\0";
        blocks = new ArrayList<>();
        blocks.add(Arrays.copyOf(head.getBytes(StandardCharsets.US_ASCII), 128));
        for (int at = 0; at < logFile.length; at += 128) {
            byte[] data = Arrays.copyOfRange(logFile, at, at + 128);
            Arrays.fill(data, Math.min(128, logFile.length - at), 128, (byte) 0x1A);
            blocks.add(data);
        }
        sent = -1;
        byte[] answer = Arrays.copyOf(header(0xCE, null), 18);
        answer[16] = (byte) fileId;
        answer[17] = (byte) (blocks.size() - 1);
        send(withMac(answer));
    }

    // XMODEM sender: NAK asks for the current block (block 0 first), ACK for the next one, and
    // EOT follows the last block.
    void transfer(byte[] frame) {
        for (int i = 1; i < frame.length && blocks != null; i++) {
            if (frame[i] == 0x06) {
                sent++;
            } else if (frame[i] != 0x15) {
                continue;
            }
            sent = Math.max(sent, 0);
            if (sent > blocks.size()) {
                blocks = null; // the EOT is acknowledged
            } else if (sent == blocks.size()) {
                send(new byte[]{(byte) 0xCF, 0x04});
            } else {
                byte[] data = blocks.get(sent);
                byte sum = 0;
                for (byte b : data) {
                    sum += b;
                }
                ByteBuffer block = ByteBuffer.allocate(133).put((byte) 0xCF).put((byte) 1).put((byte) sent).put((byte) ~sent);
                send(block.put(data).put(sum).array());
            }
        }
    }

    byte[] header(int type, byte[] request) {
        ByteBuffer h = ByteBuffer.allocate(16).put((byte) type).put(new byte[2]);
        h.put(request == null ? new byte[2] : Arrays.copyOfRange(request, 3, 5));
        h.put((byte) ((organisationId >> 8) & 0x7F)).put((byte) organisationId).put(new byte[2]);
        h.put((byte) ((vehicleId >> 16) & 0x0F)).put((byte) (vehicleId >> 8)).put((byte) vehicleId);
        return h.array();
    }

    static byte[] mac(byte[] frame) {
        try {
            byte[] zeroed = frame.clone();
            Arrays.fill(zeroed, 12, 16, (byte) 0);
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(zeroed);
            return Arrays.copyOfRange(hash, 28, 32);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] withMac(byte[] frame) {
        System.arraycopy(mac(frame), 0, frame, 12, 4);
        return frame;
    }
}
