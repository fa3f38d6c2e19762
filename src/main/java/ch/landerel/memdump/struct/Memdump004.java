/*
 * Parses a binary memory dump into a tree of objects using the Kaitai Struct runtime: a
 * little-endian two-byte version followed by typed blocks that run to the end of the stream.
 * Memdump004 reads the version and then builds Type records in a loop. Each Type reads a one-byte
 * id and passes the same stream to the payload class that id selects, which reads its fields in
 * order and builds its own nested records. All parsing happens eagerly inside constructors, so the
 * stream position is the only state the classes share, and the order of reads in each _read method
 * is the byte layout. Coded bytes become enum constants through static lookup maps. Derived values
 * such as volts, degrees or epoch milliseconds are computed on first access and then cached.
 */
package ch.landerel.memdump.struct;

import io.kaitai.struct.KaitaiStream;
import io.kaitai.struct.KaitaiStruct;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Root of the parsed tree. Constructing it consumes the whole stream, so once a constructor
 * returns, version() and types() are fully populated and no further reads happen; the accessors
 * only return fields that were already filled.
 */
public class Memdump004 extends io.kaitai.struct.KaitaiStruct {
    /**
     * Opens the named file as a ByteBufferKaitaiStream and parses it from offset zero. Any
     * IOException from opening the file propagates before a single byte is interpreted. Errors
     * while parsing surface as runtime exceptions thrown from inside the constructor.
     */
    public static Memdump004 fromFile(String fileName) throws IOException {
        return new Memdump004(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
    }

    /**
     * Sets _root to this before calling _read, because _read passes _root into every Type it
     * builds and from there into every nested record. Doing it in the other order would hand null
     * roots down the whole tree. _parent stays null.
     */
    public Memdump004(KaitaiStream _io) {
        super(_io);
        this._root = this;
        _read();
    }

    /**
     * Keeps the caller's parent but still makes this instance its own root, so a dump embedded
     * inside another structure gets a tree whose _root() points back at this object rather than at
     * the outer one.
     */
    public Memdump004(KaitaiStream _io, KaitaiStruct _parent) {
        super(_io);
        this._parent = _parent;
        this._root = this;
        _read();
    }

    /**
     * Lets the caller supply the root explicitly. Nested records then receive that object as their
     * _root instead of this one. _read still runs immediately, so the stream must already be
     * positioned at the two-byte version.
     */
    public Memdump004(KaitaiStream _io, KaitaiStruct _parent, Memdump004 _root) {
        super(_io);
        this._parent = _parent;
        this._root = _root;
        _read();
    }
    /**
     * Layout is a u2le version (0 to 65535) followed by zero or more Type blocks. A stream that
     * ends right after the version yields an empty types list. A stream shorter than two bytes
     * fails on the first read.
     */
    private void _read() {
        this.version = this._io.readU2le();
        this.types = new ArrayList<Type>();
        // read typed blocks until the end of the stream
        while (!this._io.isEof()) {
            // Each Type consumes at least its one-byte id, so every pass advances the stream and
            // the loop ends at EOF. A block that is cut off in the middle of its payload makes the
            // stream throw from inside this constructor, and no partial list is returned.
            this.types.add(new Type(this._io, this, _root));
        }
    }

    /**
     * Action codes for a reservation action record. Raw values 0, 1, 2 and 4 map to constants; 3
     * and any value above 4 have no entry, so byId returns null for them instead of throwing.
     */
    public enum ReservationActionAction {
        CREATE(0),
        CHANGE(1),
        DELETE(2),
        ACTION_REFUSED(4);

        private final long id;
        ReservationActionAction(long id) { this.id = id; }
        public long id() { return id; }
        /**
         * Reverse lookup from the raw code to the constant, sized to the number of constants.
         * Every enum here repeats this pattern; the map is filled once when the enum class
         * initialises.
         */
        private static final Map<Long, ReservationActionAction> byId = new HashMap<Long, ReservationActionAction>(4);
        static {
            // Runs after all constants exist, so values() is complete. Two constants with the same
            // id would overwrite each other in the map, and only the later one would be reachable
            // through byId.
            for (ReservationActionAction e : ReservationActionAction.values())
                byId.put(e.id(), e);
        }
        /**
         * Returns null for any code missing from the map. For example, byId(3) is null here, so
         * fields decoded through it must be null-checked before use.
         */
        public static ReservationActionAction byId(long id) { return byId.get(id); }
    }

    /**
     * Modem modes 0 to 3. A raw byte of 4 or more decodes to null in SystemState.gsmMode.
     */
    public enum SystemStateGsmMode {
        STARTUP(0),
        NO_NET(1),
        IN_NET(2),
        CALL_VOICE(3);

        private final long id;
        SystemStateGsmMode(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, SystemStateGsmMode> byId = new HashMap<Long, SystemStateGsmMode>(4);
        static {
            for (SystemStateGsmMode e : SystemStateGsmMode.values())
                byId.put(e.id(), e);
        }
        public static SystemStateGsmMode byId(long id) { return byId.get(id); }
    }

    /**
     * Accessory kinds 0 to 2. Both Accessory.type and AccessoryState.accessoryType decode through
     * this map, so a code of 3 or more becomes null in either record.
     */
    public enum AccessoryType {
        FOB(0),
        FUEL_CARD(1),
        PARKING_CARD(2);

        private final long id;
        AccessoryType(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, AccessoryType> byId = new HashMap<Long, AccessoryType>(3);
        static {
            for (AccessoryType e : AccessoryType.values())
                byId.put(e.id(), e);
        }
        public static AccessoryType byId(long id) { return byId.get(id); }
    }

    /**
     * Network generations. Codes 0, 2, 3 and 4 are known; 1 and anything above 4 decode to null in
     * GsmState.gsmNetRegistrationMode.
     */
    public enum GsmStateGsmNetRegistrationMode {
        UNKNOWN(0),
        MODE_2G(2),
        MODE_3G(3),
        MODE_4G(4);

        private final long id;
        GsmStateGsmNetRegistrationMode(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, GsmStateGsmNetRegistrationMode> byId = new HashMap<Long, GsmStateGsmNetRegistrationMode>(4);
        static {
            for (GsmStateGsmNetRegistrationMode e : GsmStateGsmNetRegistrationMode.values())
                byId.put(e.id(), e);
        }
        public static GsmStateGsmNetRegistrationMode byId(long id) { return byId.get(id); }
    }

    /**
     * Reservation kinds with a sparse code set: 0 to 3, 5 to 7, 16, 17, 21 and 127. Any other
     * byte, for example 4 or 18, gives a null Reservation.type.
     */
    public enum ReservationType {
        NORMAL_RESERVATION(0),
        ACCESS_ONLY(1),
        ACCESS_ONLY_ONCE(2),
        PERMANENT(3),
        IMMEDIATE_ACCESS(5),
        DELETE_RESERVATION(6),
        LOCK_RESERVATION(7),
        NORMAL_GR13(16),
        ACCESS_ONLY_GR13(17),
        IMMEDIATE_ACCESS_GR13(21),
        UNKNOWN(127);

        private final long id;
        ReservationType(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, ReservationType> byId = new HashMap<Long, ReservationType>(11);
        static {
            for (ReservationType e : ReservationType.values())
                byId.put(e.id(), e);
        }
        public static ReservationType byId(long id) { return byId.get(id); }
    }

    /**
     * Cable states 0 to 4, shared by VehicleState and Dashboard. A byte of 5 or more decodes to
     * null in both.
     */
    public enum ChargeCableState {
        NOT_CONFIGURED(0),
        UNPLUGGED(1),
        PLUGGED_NO_CHARGE(2),
        PLUGGED_CHARGING(3),
        PLUGGED_CHARGE_FULL(4);

        private final long id;
        ChargeCableState(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, ChargeCableState> byId = new HashMap<Long, ChargeCableState>(5);
        static {
            for (ChargeCableState e : ChargeCableState.values())
                byId.put(e.id(), e);
        }
        public static ChargeCableState byId(long id) { return byId.get(id); }
    }

    /**
     * Fix quality 0 to 2 for GpsState.lastGpsPosFix. Any higher byte becomes null.
     */
    public enum GpsStateLastGpsPosFix {
        NO_FIX(0),
        FIX_2D(1),
        FIX_3D(2);

        private final long id;
        GpsStateLastGpsPosFix(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, GpsStateLastGpsPosFix> byId = new HashMap<Long, GpsStateLastGpsPosFix>(3);
        static {
            for (GpsStateLastGpsPosFix e : GpsStateLastGpsPosFix.values())
                byId.put(e.id(), e);
        }
        public static GpsStateLastGpsPosFix byId(long id) { return byId.get(id); }
    }

    /**
     * Module presence codes 0 to 2. It is a separate type from CCoreHwStateBleModule even though
     * the codes match, so the two CCore fields cannot be compared or assigned to each other
     * directly.
     */
    public enum CCoreHwStateUbiqtagModule {
        NOT_CONNECTED(0),
        CONNECTED(1),
        NO_FIRMWARE(2);

        private final long id;
        CCoreHwStateUbiqtagModule(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, CCoreHwStateUbiqtagModule> byId = new HashMap<Long, CCoreHwStateUbiqtagModule>(3);
        static {
            for (CCoreHwStateUbiqtagModule e : CCoreHwStateUbiqtagModule.values())
                byId.put(e.id(), e);
        }
        public static CCoreHwStateUbiqtagModule byId(long id) { return byId.get(id); }
    }

    /**
     * User kinds with codes 0, 1 and 255. Codes 2 through 254 decode to null in User.type, while
     * 255 yields the explicit UNKNOWN_USER constant.
     */
    public enum UserType {
        ONLINE_SERVICE_CARD(0),
        NORMAL_USER(1),
        UNKNOWN_USER(255);

        private final long id;
        UserType(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, UserType> byId = new HashMap<Long, UserType>(3);
        static {
            for (UserType e : UserType.values())
                byId.put(e.id(), e);
        }
        public static UserType byId(long id) { return byId.get(id); }
    }

    /**
     * Two-value flag for SystemState.reservationState. Bytes 2 and up decode to null.
     */
    public enum SystemStateReservationState {
        NORMAL(0),
        RESERVATION_END(1);

        private final long id;
        SystemStateReservationState(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, SystemStateReservationState> byId = new HashMap<Long, SystemStateReservationState>(2);
        static {
            for (SystemStateReservationState e : SystemStateReservationState.values())
                byId.put(e.id(), e);
        }
        public static SystemStateReservationState byId(long id) { return byId.get(id); }
    }

    /**
     * Same codes as the Ubiqtag presence enum but a distinct type, used only for
     * CCore.hwStateBleModule.
     */
    public enum CCoreHwStateBleModule {
        NOT_CONNECTED(0),
        CONNECTED(1),
        NO_FIRMWARE(2);

        private final long id;
        CCoreHwStateBleModule(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, CCoreHwStateBleModule> byId = new HashMap<Long, CCoreHwStateBleModule>(3);
        static {
            for (CCoreHwStateBleModule e : CCoreHwStateBleModule.values())
                byId.put(e.id(), e);
        }
        public static CCoreHwStateBleModule byId(long id) { return byId.get(id); }
    }

    /**
     * Lock states 0 to 2 for the second immobiliser. The first and third immobilisers use their
     * own enums with identical codes.
     */
    public enum VehicleStateImmobilizer2State {
        NOT_AVAILABLE(0),
        LOCKED(1),
        RELEASED(2);

        private final long id;
        VehicleStateImmobilizer2State(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, VehicleStateImmobilizer2State> byId = new HashMap<Long, VehicleStateImmobilizer2State>(3);
        static {
            for (VehicleStateImmobilizer2State e : VehicleStateImmobilizer2State.values())
                byId.put(e.id(), e);
        }
        public static VehicleStateImmobilizer2State byId(long id) { return byId.get(id); }
    }

    /**
     * Language codes 0 to 16 plus 255. User, Reservation and BasicConfiguration decode through
     * this map; bytes 17 to 254 become null.
     */
    public enum Language {
        DEFAULT(0),
        GERMAN(1),
        FRENCH(2),
        ITALIAN(3),
        ENGLISH(4),
        CATALAN(5),
        SPANISH(6),
        DUTCH(7),
        PORTUGESE(8),
        LITHUANIAN(9),
        NORWEGIAN(10),
        TURKISH(11),
        DANISH(12),
        POLISH(13),
        HUNGAIAN(14),
        CZECH(15),
        US_ENGLISH(16),
        UNKNOWN(255);

        private final long id;
        Language(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, Language> byId = new HashMap<Long, Language>(18);
        static {
            for (Language e : Language.values())
                byId.put(e.id(), e);
        }
        public static Language byId(long id) { return byId.get(id); }
    }

    /**
     * Registration states 0 to 7, 9 and 10. A byte of 8 or 11 and up decodes to null.
     * NetRegistrationTransitionNewState shares the first six codes but stops at 5, so 6 means
     * SMS_ONLY here but null in a transition record.
     */
    public enum GsmStateGsmNetRegistrationState {
        NO_NET_SEARCHING(0),
        HOME_NET(1),
        NET_SEARCHING(2),
        DENIED(3),
        UNKNOWN(4),
        ROAMING(5),
        SMS_ONLY(6),
        ROAMING_SMS_ONLY(7),
        CSFB_NOT_PREFERRED(9),
        ROAMING_CSFB_NOT_PREFERRED(10);

        private final long id;
        GsmStateGsmNetRegistrationState(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, GsmStateGsmNetRegistrationState> byId = new HashMap<Long, GsmStateGsmNetRegistrationState>(10);
        static {
            for (GsmStateGsmNetRegistrationState e : GsmStateGsmNetRegistrationState.values())
                byId.put(e.id(), e);
        }
        public static GsmStateGsmNetRegistrationState byId(long id) { return byId.get(id); }
    }

    /**
     * Two-level reading of the ignition input in RawInputData. Bytes 2 and up give null.
     */
    public enum RawInputDataIgnition {
        LO(0),
        HI(1);

        private final long id;
        RawInputDataIgnition(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, RawInputDataIgnition> byId = new HashMap<Long, RawInputDataIgnition>(2);
        static {
            for (RawInputDataIgnition e : RawInputDataIgnition.values())
                byId.put(e.id(), e);
        }
        public static RawInputDataIgnition byId(long id) { return byId.get(id); }
    }

    /**
     * Ignition codes 0 to 2, shared by VehicleState and Dashboard. Bytes 3 and up decode to null.
     */
    public enum IgnitionState {
        IGNITION_NOT_AVAILABLE(0),
        IGNITION_OFF(1),
        IGNITION_ON(2);

        private final long id;
        IgnitionState(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, IgnitionState> byId = new HashMap<Long, IgnitionState>(3);
        static {
            for (IgnitionState e : IgnitionState.values())
                byId.put(e.id(), e);
        }
        public static IgnitionState byId(long id) { return byId.get(id); }
    }

    /**
     * Log-in and log-out outcomes 0 to 4 for AccessingCard.action. Higher bytes decode to null.
     */
    public enum AccessingCardAction {
        LOG_IN_SUCCESSFUL(0),
        LOG_IN_DENIED(1),
        LOG_OUT_SUCCESSFUL(2),
        LOG_OUT_DENIED(3),
        UNKNOWN(4);

        private final long id;
        AccessingCardAction(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, AccessingCardAction> byId = new HashMap<Long, AccessingCardAction>(5);
        static {
            for (AccessingCardAction e : AccessingCardAction.values())
                byId.put(e.id(), e);
        }
        public static AccessingCardAction byId(long id) { return byId.get(id); }
    }

    /**
     * Sparse connection codes 1, 2 and 9. Zero, 3 to 8 and anything above 9 decode to null in
     * GsmConnectionState.connectionMode.
     */
    public enum GsmConnectionStateConnectionMode {
        CONTENT_ACTI_NO_SERVER_CONN(1),
        CONNECTED_TO_SERVER(2),
        NO_CONT_ACT(9);

        private final long id;
        GsmConnectionStateConnectionMode(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, GsmConnectionStateConnectionMode> byId = new HashMap<Long, GsmConnectionStateConnectionMode>(3);
        static {
            for (GsmConnectionStateConnectionMode e : GsmConnectionStateConnectionMode.values())
                byId.put(e.id(), e);
        }
        public static GsmConnectionStateConnectionMode byId(long id) { return byId.get(id); }
    }

    /**
     * Logged-out/logged-in flag used by both SystemState and Dashboard. Bytes 2 and up give null.
     */
    public enum BcMode {
        LOGGED_OUT(0),
        LOGGED_IN(1);

        private final long id;
        BcMode(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, BcMode> byId = new HashMap<Long, BcMode>(2);
        static {
            for (BcMode e : BcMode.values())
                byId.put(e.id(), e);
        }
        public static BcMode byId(long id) { return byId.get(id); }
    }

    /**
     * Two-level reading of the door input in RawInputData. Bytes 2 and up give null.
     */
    public enum RawInputDataDoorInput {
        LO(0),
        HI(1);

        private final long id;
        RawInputDataDoorInput(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, RawInputDataDoorInput> byId = new HashMap<Long, RawInputDataDoorInput>(2);
        static {
            for (RawInputDataDoorInput e : RawInputDataDoorInput.values())
                byId.put(e.id(), e);
        }
        public static RawInputDataDoorInput byId(long id) { return byId.get(id); }
    }

    /**
     * Reader module kinds 0 to 2 for CCore.hwTypeRfidModule. Bytes 3 and up give null.
     */
    public enum CCoreHwTypeRfidModule {
        NOT_CONNECTED(0),
        RFID_MIFARE(1),
        RFID_LEGIC(2);

        private final long id;
        CCoreHwTypeRfidModule(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, CCoreHwTypeRfidModule> byId = new HashMap<Long, CCoreHwTypeRfidModule>(3);
        static {
            for (CCoreHwTypeRfidModule e : CCoreHwTypeRfidModule.values())
                byId.put(e.id(), e);
        }
        public static CCoreHwTypeRfidModule byId(long id) { return byId.get(id); }
    }

    /**
     * Lock states 0 to 2 for the first immobiliser. Same codes as the second and third, but a
     * distinct type.
     */
    public enum VehicleStateImmobilizer1State {
        NOT_AVAILABLE(0),
        LOCKED(1),
        RELEASED(2);

        private final long id;
        VehicleStateImmobilizer1State(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, VehicleStateImmobilizer1State> byId = new HashMap<Long, VehicleStateImmobilizer1State>(3);
        static {
            for (VehicleStateImmobilizer1State e : VehicleStateImmobilizer1State.values())
                byId.put(e.id(), e);
        }
        public static VehicleStateImmobilizer1State byId(long id) { return byId.get(id); }
    }

    /**
     * Registration states 0 to 5 for NetRegistrationTransition.newState. Bytes 6 and up give null,
     * unlike GsmStateGsmNetRegistrationState, which also knows 6, 7, 9 and 10.
     */
    public enum NetRegistrationTransitionNewState {
        NO_NET_SEARCHING(0),
        HOME_NET(1),
        NET_SEARCHING(2),
        DENIED(3),
        UNKNOWN(4),
        ROAMING(5);

        private final long id;
        NetRegistrationTransitionNewState(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, NetRegistrationTransitionNewState> byId = new HashMap<Long, NetRegistrationTransitionNewState>(6);
        static {
            for (NetRegistrationTransitionNewState e : NetRegistrationTransitionNewState.values())
                byId.put(e.id(), e);
        }
        public static NetRegistrationTransitionNewState byId(long id) { return byId.get(id); }
    }

    /**
     * Card technology codes 0 to 11 plus 255 for User.cardType. Bytes 12 to 254 decode to null.
     */
    public enum UserCardType {
        ISO14443A(0),
        HITAG(1),
        ISO15693(2),
        PRIME(3),
        CODED_MIFARE1(4),
        ISO14443B(5),
        CODED_MIFARE2(6),
        ONLINE_SERVICE(7),
        REMOTE_LOG_IN(8),
        BLE(9),
        FELICA(10),
        INSIDE_SECURE(11),
        UNKNOWN(255);

        private final long id;
        UserCardType(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, UserCardType> byId = new HashMap<Long, UserCardType>(13);
        static {
            for (UserCardType e : UserCardType.values())
                byId.put(e.id(), e);
        }
        public static UserCardType byId(long id) { return byId.get(id); }
    }

    /**
     * Sleep flag for SystemState.sleepState. Bytes 2 and up give null.
     */
    public enum SystemStateSleepState {
        NO_SLEEP(0),
        SLEEP(1);

        private final long id;
        SystemStateSleepState(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, SystemStateSleepState> byId = new HashMap<Long, SystemStateSleepState>(2);
        static {
            for (SystemStateSleepState e : SystemStateSleepState.values())
                byId.put(e.id(), e);
        }
        public static SystemStateSleepState byId(long id) { return byId.get(id); }
    }

    /**
     * Lock states 0 to 2 for the third immobiliser.
     */
    public enum VehicleStateImmobilizer3State {
        NOT_AVAILABLE(0),
        LOCKED(1),
        RELEASED(2);

        private final long id;
        VehicleStateImmobilizer3State(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, VehicleStateImmobilizer3State> byId = new HashMap<Long, VehicleStateImmobilizer3State>(3);
        static {
            for (VehicleStateImmobilizer3State e : VehicleStateImmobilizer3State.values())
                byId.put(e.id(), e);
        }
        public static VehicleStateImmobilizer3State byId(long id) { return byId.get(id); }
    }

    /**
     * In/out flag for AccessoryState.state. Bytes 2 and up give null.
     */
    public enum AccessoryStateState {
        STATE_IN(0),
        STATE_OUT(1);

        private final long id;
        AccessoryStateState(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, AccessoryStateState> byId = new HashMap<Long, AccessoryStateState>(2);
        static {
            for (AccessoryStateState e : AccessoryStateState.values())
                byId.put(e.id(), e);
        }
        public static AccessoryStateState byId(long id) { return byId.get(id); }
    }

    /**
     * Unit of DashboardDrivenDistance.amount. Zero means kilometres and one means miles; any other
     * byte leaves the unit null while the amount is still read.
     */
    public enum LengthUnit {
        KM(0),
        MI(1);

        private final long id;
        LengthUnit(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, LengthUnit> byId = new HashMap<Long, LengthUnit>(2);
        static {
            for (LengthUnit e : LengthUnit.values())
                byId.put(e.id(), e);
        }
        public static LengthUnit byId(long id) { return byId.get(id); }
    }

    /**
     * Gateway hardware kinds 0 to 4 for CGateTouch.hwType. Bytes 5 and up give null.
     */
    public enum CGateTouchHwType {
        NOT_CONNECTED(0),
        GATE_3G(1),
        TOUCH_3G(2),
        GATE_4G(3),
        TOUCH_4G(4);

        private final long id;
        CGateTouchHwType(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, CGateTouchHwType> byId = new HashMap<Long, CGateTouchHwType>(5);
        static {
            for (CGateTouchHwType e : CGateTouchHwType.values())
                byId.put(e.id(), e);
        }
        public static CGateTouchHwType byId(long id) { return byId.get(id); }
    }

    /**
     * Door lock states 0 to 3 for VehicleState.doorLockedState. Bytes 4 and up give null.
     */
    public enum VehicleStateDoorLockedState {
        LOCKED(0),
        UNLOCKED(1),
        UNKNOWN_LAST_ACTION_LOCKED(2),
        UNKNOWN_LAST_ACTION_UNLOCKED(3);

        private final long id;
        VehicleStateDoorLockedState(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, VehicleStateDoorLockedState> byId = new HashMap<Long, VehicleStateDoorLockedState>(4);
        static {
            for (VehicleStateDoorLockedState e : VehicleStateDoorLockedState.values())
                byId.put(e.id(), e);
        }
        public static VehicleStateDoorLockedState byId(long id) { return byId.get(id); }
    }

    /**
     * Adds no bytes of its own; its whole layout is one embedded Reservation. Its size therefore
     * varies with that reservation's authorized-user count.
     */
    public static class WaitingReservation extends io.kaitai.struct.KaitaiStruct {
        public static WaitingReservation fromFile(String fileName) throws IOException {
            return new WaitingReservation(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        /**
         * Parses without context. _parent and _root stay null, and the nested Reservation and
         * everything below it also receive a null root. The same holds for the one-argument
         * constructor of every nested class here.
         */
        public WaitingReservation(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        /**
         * Sets the parent but leaves _root null, so descendants built here also carry a null root.
         */
        public WaitingReservation(io.kaitai.struct.KaitaiStream _io, Memdump004.WaitingReservations _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public WaitingReservation(io.kaitai.struct.KaitaiStream _io, Memdump004.WaitingReservations _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * The Reservation is given this wrapper as its parent, which is why Reservation declares
         * its parent as the general KaitaiStruct type.
         */
        private void _read() {
            this.reservation = new Reservation(this._io, this, _root);
        }
        private Reservation reservation;
        private Memdump004 _root;
        private Memdump004.WaitingReservations _parent;
        public Reservation reservation() { return reservation; }
        public Memdump004 _root() { return _root; }
        public Memdump004.WaitingReservations _parent() { return _parent; }
    }
    /**
     * Payload for typeId 21: a one-byte count followed by that many seven-byte Alarm records.
     */
    public static class LastAlarms extends io.kaitai.struct.KaitaiStruct {
        public static LastAlarms fromFile(String fileName) throws IOException {
            return new LastAlarms(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public LastAlarms(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastAlarms(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastAlarms(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Count-prefixed list. The u1 count caps the list at 255 entries, and a count of zero
         * yields an empty list with no further bytes consumed. Every list class in this parser
         * follows the same pattern.
         */
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<Alarm>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new Alarm(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<Alarm> items;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<Alarm> items() { return items; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * One unsigned byte holding the supply voltage in tenths of a volt, read from inside
     * VehicleState.
     */
    public static class Voltage extends io.kaitai.struct.KaitaiStruct {
        public static Voltage fromFile(String fileName) throws IOException {
            return new Voltage(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public Voltage(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Voltage(io.kaitai.struct.KaitaiStream _io, Memdump004.VehicleState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Voltage(io.kaitai.struct.KaitaiStream _io, Memdump004.VehicleState _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.amountDecivolt = this._io.readU1();
        }
        private Double amountVolt;
        /**
         * Converts on first call and caches the boxed result; a null field means not yet computed.
         * For example, a raw 138 gives 13.8, and the byte range 0 to 255 spans 0.0 to 25.5 volts.
         */
        public Double amountVolt() {
            if (this.amountVolt != null) return this.amountVolt;
            double tmp1 = (double) (amountDecivolt());
            this.amountVolt = tmp1 / 10.0;
            return this.amountVolt;
        }
        private int amountDecivolt;
        private Memdump004 _root;
        private Memdump004.VehicleState _parent;
        public int amountDecivolt() { return amountDecivolt; }
        public Memdump004 _root() { return _root; }
        public Memdump004.VehicleState _parent() { return _parent; }
    }
    /**
     * Seven bytes: a five-byte timestamp followed by an alarm number and a sub-error code, each
     * one unsigned byte.
     */
    public static class Alarm extends io.kaitai.struct.KaitaiStruct {
        public static Alarm fromFile(String fileName) throws IOException {
            return new Alarm(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public Alarm(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Alarm(io.kaitai.struct.KaitaiStream _io, Memdump004.LastAlarms _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Alarm(io.kaitai.struct.KaitaiStream _io, Memdump004.LastAlarms _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Fields are read in this exact order. Moving the timestamp after the codes would shift
         * every later record in the list.
         */
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.alarmNo = this._io.readU1();
            this.subError = this._io.readU1();
        }
        private LocaltimeInSecs timestamp;
        private int alarmNo;
        private int subError;
        private Memdump004 _root;
        private Memdump004.LastAlarms _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public int alarmNo() { return alarmNo; }
        public int subError() { return subError; }
        public Memdump004 _root() { return _root; }
        public Memdump004.LastAlarms _parent() { return _parent; }
    }
    /**
     * Two-byte unsigned distance stored in a Trip, with the all-ones value used as a marker.
     */
    public static class TripDrivenKmAtReservationEndTime extends io.kaitai.struct.KaitaiStruct {
        public static TripDrivenKmAtReservationEndTime fromFile(String fileName) throws IOException {
            return new TripDrivenKmAtReservationEndTime(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public TripDrivenKmAtReservationEndTime(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TripDrivenKmAtReservationEndTime(io.kaitai.struct.KaitaiStream _io, Memdump004.Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TripDrivenKmAtReservationEndTime(io.kaitai.struct.KaitaiStream _io, Memdump004.Trip _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.value = this._io.readU2le();
        }
        private Boolean isUnknown;
        /**
         * Cached on first call. It is true when the u2le reads 65535 (bytes FF FF); for example,
         * 1234 gives false.
         */
        public Boolean isUnknown() {
            if (this.isUnknown != null) return this.isUnknown;
            this.isUnknown = (value() == 65535) || (value() == -1);
            return this.isUnknown;
        }
        private int value;
        private Memdump004 _root;
        private Memdump004.Trip _parent;
        public int value() { return value; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Trip _parent() { return _parent; }
    }
    /**
     * Four-byte unsigned id inside a Trip, with the all-ones value used as a marker for no linked
     * reservation.
     */
    public static class ReservationConnectedReservationId extends io.kaitai.struct.KaitaiStruct {
        public static ReservationConnectedReservationId fromFile(String fileName) throws IOException {
            return new ReservationConnectedReservationId(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public ReservationConnectedReservationId(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationConnectedReservationId(io.kaitai.struct.KaitaiStream _io, Memdump004.Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationConnectedReservationId(io.kaitai.struct.KaitaiStream _io, Memdump004.Trip _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.id = this._io.readU4le();
        }
        private Boolean isNull;
        /**
         * Cached on first call. It is true when the u4le reads 4294967295, that is, four FF bytes.
         */
        public Boolean isNull() {
            if (this.isNull != null) return this.isNull;
            this.isNull = (id() == 4294967295L) || (id() == -1);
            return this.isNull;
        }
        private long id;
        private Memdump004 _root;
        private Memdump004.Trip _parent;
        public long id() { return id; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Trip _parent() { return _parent; }
    }
    /**
     * The parent is typed KaitaiStruct because ActiveReservation, RunInReservation and AccessingCard each
     * embed a User.
     */
    public static class User extends io.kaitai.struct.KaitaiStruct {
        public static User fromFile(String fileName) throws IOException {
            return new User(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public User(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public User(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public User(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Variable-length record: id u4, type u1, language u1, organisation u2, card type u1, then
         * a length-prefixed ChipId, a four-byte ChipIdShort and a three-byte Pin. With a ChipId of
         * n bytes, the record spans 18 + n bytes.
         */
        private void _read() {
            this.id = this._io.readU4le();
            this.type = UserType.byId(this._io.readU1());
            this.language = Language.byId(this._io.readU1());
            // readU2le already returns an int in 0 to 65535, so the cast leaves the value
            // unchanged.
            this.organisationId = (int) (this._io.readU2le());
            this.cardType = UserCardType.byId(this._io.readU1());
            // ChipId is the only variable part of a User. Its leading count byte decides how far
            // the stream moves before ChipIdShort is read.
            this.chipId = new ChipId(this._io, this, _root);
            this.chipIdShort = new ChipIdShort(this._io, this, _root);
            this.pin = new Pin(this._io, this, _root);
        }
        private long id;
        private UserType type;
        private Language language;
        private int organisationId;
        private UserCardType cardType;
        private ChipId chipId;
        private ChipIdShort chipIdShort;
        private Pin pin;
        private Memdump004 _root;
        private io.kaitai.struct.KaitaiStruct _parent;
        public long id() { return id; }
        public UserType type() { return type; }
        public Language language() { return language; }
        public int organisationId() { return organisationId; }
        public UserCardType cardType() { return cardType; }
        public ChipId chipId() { return chipId; }
        public ChipIdShort chipIdShort() { return chipIdShort; }
        public Pin pin() { return pin; }
        public Memdump004 _root() { return _root; }
        public io.kaitai.struct.KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Three bytes: a unit code and an unsigned two-byte amount. The amount is kept as read, so
     * 1500 with unit MI stays 1500, not a kilometre figure.
     */
    public static class DashboardDrivenDistance extends io.kaitai.struct.KaitaiStruct {
        public static DashboardDrivenDistance fromFile(String fileName) throws IOException {
            return new DashboardDrivenDistance(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public DashboardDrivenDistance(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public DashboardDrivenDistance(io.kaitai.struct.KaitaiStream _io, Memdump004.Dashboard _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public DashboardDrivenDistance(io.kaitai.struct.KaitaiStream _io, Memdump004.Dashboard _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * The unit is read first. An unknown unit code still consumes its byte, so the amount is
         * always taken from the following two bytes.
         */
        private void _read() {
            this.lengthUnit = LengthUnit.byId(this._io.readU1());
            this.amount = (int) (this._io.readU2le());
        }
        private LengthUnit lengthUnit;
        private int amount;
        private Memdump004 _root;
        private Memdump004.Dashboard _parent;
        public LengthUnit lengthUnit() { return lengthUnit; }
        public int amount() { return amount; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Dashboard _parent() { return _parent; }
    }
    /**
     * Mixed fixed and variable layout: an 11-byte TelNo followed by three zero-terminated UTF-8
     * strings, so its length depends on the string contents.
     */
    public static class BasicConfigurationSimProvider extends io.kaitai.struct.KaitaiStruct {
        public static BasicConfigurationSimProvider fromFile(String fileName) throws IOException {
            return new BasicConfigurationSimProvider(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationSimProvider(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfigurationSimProvider(io.kaitai.struct.KaitaiStream _io, Memdump004.BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfigurationSimProvider(io.kaitai.struct.KaitaiStream _io, Memdump004.BasicConfiguration _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.telNoSmsCentre = new TelNo(this._io, this, _root);
            // Reads up to a zero byte, excludes it from the result, consumes it, and throws if the
            // stream ends before a terminator. An immediate zero byte yields an empty string and
            // advances one byte.
            this.apnName = new String((this._io.readBytesTerm((byte) 0, false, true, true)), Charset.forName("UTF-8"));
            this.apnUser = new String((this._io.readBytesTerm((byte) 0, false, true, true)), Charset.forName("UTF-8"));
            this.apnPwd = new String((this._io.readBytesTerm((byte) 0, false, true, true)), Charset.forName("UTF-8"));
        }
        private TelNo telNoSmsCentre;
        private String apnName;
        private String apnUser;
        private String apnPwd;
        private Memdump004 _root;
        private Memdump004.BasicConfiguration _parent;
        public TelNo telNoSmsCentre() { return telNoSmsCentre; }
        public String apnName() { return apnName; }
        public String apnUser() { return apnUser; }
        public String apnPwd() { return apnPwd; }
        public Memdump004 _root() { return _root; }
        public Memdump004.BasicConfiguration _parent() { return _parent; }
    }
    /**
     * Payload for typeId 19: a count byte followed by that many 14-byte GsmState records.
     */
    public static class LastGsmStates extends io.kaitai.struct.KaitaiStruct {
        public static LastGsmStates fromFile(String fileName) throws IOException {
            return new LastGsmStates(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public LastGsmStates(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastGsmStates(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastGsmStates(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<GsmState>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new GsmState(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<GsmState> items;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<GsmState> items() { return items; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * The parent is typed KaitaiStruct because both TripAccessoryStates and AccessoryStates hold these
     * records.
     */
    public static class AccessoryState extends io.kaitai.struct.KaitaiStruct {
        public static AccessoryState fromFile(String fileName) throws IOException {
            return new AccessoryState(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public AccessoryState(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public AccessoryState(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public AccessoryState(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Twelve bytes: accessory type u1, label u1, a four-byte ChipIdShort, a state u1, and a
         * five-byte timestamp of the last change.
         */
        private void _read() {
            this.accessoryType = AccessoryType.byId(this._io.readU1());
            this.label = this._io.readU1();
            this.chipIdShort = new ChipIdShort(this._io, this, _root);
            this.state = AccessoryStateState.byId(this._io.readU1());
            this.lastStateChange = new LocaltimeInSecs(this._io, this, _root);
        }
        private AccessoryType accessoryType;
        private int label;
        private ChipIdShort chipIdShort;
        private AccessoryStateState state;
        private LocaltimeInSecs lastStateChange;
        private Memdump004 _root;
        private io.kaitai.struct.KaitaiStruct _parent;
        public AccessoryType accessoryType() { return accessoryType; }
        public int label() { return label; }
        public ChipIdShort chipIdShort() { return chipIdShort; }
        public AccessoryStateState state() { return state; }
        public LocaltimeInSecs lastStateChange() { return lastStateChange; }
        public Memdump004 _root() { return _root; }
        public io.kaitai.struct.KaitaiStruct _parent() { return _parent; }
    }
    /**
     * The parent is typed KaitaiStruct because Reservation and GpsState both embed a LatLong.
     */
    public static class LatLong extends io.kaitai.struct.KaitaiStruct {
        public static LatLong fromFile(String fileName) throws IOException {
            return new LatLong(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public LatLong(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LatLong(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LatLong(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Two signed little-endian 32-bit fixed-point coordinates, eight bytes in all.
         */
        private void _read() {
            this.latitude = (int) (this._io.readS4le());
            this.longitude = (int) (this._io.readS4le());
        }
        private Boolean isNull;
        /**
         * Cached on first call. It is true when both coordinates read as -1, that is, eight FF
         * bytes; if only one coordinate is -1 the result is false.
         */
        public Boolean isNull() {
            if (this.isNull != null) return this.isNull;
            this.isNull = ( ((latitude() == 4294967295L) && (longitude() == 4294967295L))  || ((latitude() == -1) && (longitude() == -1)) ) ;
            return this.isNull;
        }
        private Double latitudeInDegrees;
        /**
         * Scales the fixed-point value by ten million. For example, a raw 123456789 gives
         * 12.3456789 and a raw -123456789 gives -12.3456789. The result is cached after the first
         * call.
         */
        public Double latitudeInDegrees() {
            if (this.latitudeInDegrees != null) return this.latitudeInDegrees;
            double tmp2 = (double) (latitude());
            this.latitudeInDegrees = tmp2 / 10000000.0;
            return this.latitudeInDegrees;
        }
        private Double longitudeInDegrees;
        /**
         * Same scaling as latitude, for example a raw 80000000 gives 8.0 degrees.
         */
        public Double longitudeInDegrees() {
            if (this.longitudeInDegrees != null) return this.longitudeInDegrees;
            double tmp3 = (double) (longitude());
            this.longitudeInDegrees = tmp3 / 10000000.0;
            return this.longitudeInDegrees;
        }
        private int latitude;
        private int longitude;
        private Memdump004 _root;
        private io.kaitai.struct.KaitaiStruct _parent;
        public int latitude() { return latitude; }
        public int longitude() { return longitude; }
        public Memdump004 _root() { return _root; }
        public io.kaitai.struct.KaitaiStruct _parent() { return _parent; }
    }
    /**
     * The parent is typed KaitaiStruct because NetRegistrationTransition and GsmState both embed a
     * GsmSignal.
     */
    public static class GsmSignal extends io.kaitai.struct.KaitaiStruct {
        public static GsmSignal fromFile(String fileName) throws IOException {
            return new GsmSignal(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public GsmSignal(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public GsmSignal(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public GsmSignal(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * One unsigned byte for the signal level, shared by NetRegistrationTransition and
         * GsmState.
         */
        private void _read() {
            this.level = this._io.readU1();
        }
        private Boolean isUnknown;
        /**
         * Cached on first call. It is true only for the byte value 99; every other level from 0 to
         * 255 gives false.
         */
        public Boolean isUnknown() {
            if (this.isUnknown != null) return this.isUnknown;
            this.isUnknown = level() == 99;
            return this.isUnknown;
        }
        private int level;
        private Memdump004 _root;
        private io.kaitai.struct.KaitaiStruct _parent;
        public int level() { return level; }
        public Memdump004 _root() { return _root; }
        public io.kaitai.struct.KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Fixed three raw bytes. Its digits() satisfies IPin, so code written against that interface
     * can take a User, Accessory, Sim or authorized-user PIN alike.
     */
    public static class Pin extends io.kaitai.struct.KaitaiStruct implements IPin {
        public static Pin fromFile(String fileName) throws IOException {
            return new Pin(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public Pin(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Pin(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Pin(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.digits = this._io.readBytes(3L);
        }
        private byte[] digits;
        private Memdump004 _root;
        private io.kaitai.struct.KaitaiStruct _parent;
        @Override public byte[] digits() { return digits; }
        public Memdump004 _root() { return _root; }
        public io.kaitai.struct.KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Nine bytes: a five-byte timestamp followed by the raw u2le mileage readings before and after
     * the jump, each 0 to 65535.
     */
    public static class TachoJump extends io.kaitai.struct.KaitaiStruct {
        public static TachoJump fromFile(String fileName) throws IOException {
            return new TachoJump(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public TachoJump(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TachoJump(io.kaitai.struct.KaitaiStream _io, Memdump004.LastTachoJumps _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TachoJump(io.kaitai.struct.KaitaiStream _io, Memdump004.LastTachoJumps _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.rawMileageDataBeforeJump = (int) (this._io.readU2le());
            this.rawMileageDataAfterJump = (int) (this._io.readU2le());
        }
        private LocaltimeInSecs timestamp;
        private int rawMileageDataBeforeJump;
        private int rawMileageDataAfterJump;
        private Memdump004 _root;
        private Memdump004.LastTachoJumps _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public int rawMileageDataBeforeJump() { return rawMileageDataBeforeJump; }
        public int rawMileageDataAfterJump() { return rawMileageDataAfterJump; }
        public Memdump004 _root() { return _root; }
        public Memdump004.LastTachoJumps _parent() { return _parent; }
    }
    /**
     * Payload for typeId 13: a Reservation, then the User, then the Trip, read back to back with
     * no separators.
     */
    public static class ActiveReservation extends io.kaitai.struct.KaitaiStruct {
        public static ActiveReservation fromFile(String fileName) throws IOException {
            return new ActiveReservation(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public ActiveReservation(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ActiveReservation(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ActiveReservation(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Order is the layout. The User can only be located once the Reservation's authorized-user
         * count has been consumed, and the Trip only once the User's ChipId length is known.
         */
        private void _read() {
            this.reservation = new Reservation(this._io, this, _root);
            this.activeUser = new User(this._io, this, _root);
            this.activeTrip = new Trip(this._io, this, _root);
        }
        private Reservation reservation;
        private User activeUser;
        private Trip activeTrip;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public Reservation reservation() { return reservation; }
        public User activeUser() { return activeUser; }
        public Trip activeTrip() { return activeTrip; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * One block of the dump: a one-byte id followed by the payload that id selects. Blocks carry
     * no length field, so the payload parser alone decides where the next block begins.
     */
    public static class Type extends io.kaitai.struct.KaitaiStruct {
        public static Type fromFile(String fileName) throws IOException {
            return new Type(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public Type(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Type(io.kaitai.struct.KaitaiStream _io, Memdump004 _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Type(io.kaitai.struct.KaitaiStream _io, Memdump004 _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Ids 1 through 26 each select a payload class. For example, 3 reads a four-byte Vehicle
         * and 12 reads a four-byte SystemState. Any other id leaves data null and reads nothing
         * further, so the next block starts at the very next byte.
         */
        private void _read() {
            this.typeId = this._io.readU1();
            // Case order in the switch does not matter; only the id value picks the branch. Each
            // payload gets this Type as its parent and the shared root.
            switch (typeId()) {
            case 1: {
                this.data = new CCore(this._io, this, _root);
                break;
            }
            case 13: {
                this.data = new ActiveReservation(this._io, this, _root);
                break;
            }
            case 18: {
                this.data = new NetRegistrationTransitions(this._io, this, _root);
                break;
            }
            case 26: {
                this.data = new Dashboard(this._io, this, _root);
                break;
            }
            case 2: {
                this.data = new CGateTouch(this._io, this, _root);
                break;
            }
            case 19: {
                this.data = new LastGsmStates(this._io, this, _root);
                break;
            }
            case 5: {
                this.data = new Accessories(this._io, this, _root);
                break;
            }
            case 14: {
                this.data = new RunInReservation(this._io, this, _root);
                break;
            }
            case 22: {
                this.data = new RemoteFunctions(this._io, this, _root);
                break;
            }
            case 10: {
                this.data = new AccessoryStates(this._io, this, _root);
                break;
            }
            case 3: {
                this.data = new Vehicle(this._io, this, _root);
                break;
            }
            case 21: {
                this.data = new LastAlarms(this._io, this, _root);
                break;
            }
            case 23: {
                this.data = new RawDataOfLastReceivedMessages(this._io, this, _root);
                break;
            }
            case 11: {
                this.data = new GpsState(this._io, this, _root);
                break;
            }
            case 20: {
                this.data = new LastGsmErrors(this._io, this, _root);
                break;
            }
            case 8: {
                this.data = new RawInputData(this._io, this, _root);
                break;
            }
            case 6: {
                this.data = new BasicConfiguration(this._io, this, _root);
                break;
            }
            case 24: {
                this.data = new LastTachoJumps(this._io, this, _root);
                break;
            }
            case 25: {
                this.data = new Trips(this._io, this, _root);
                break;
            }
            case 17: {
                this.data = new LastAccessingCards(this._io, this, _root);
                break;
            }
            case 16: {
                this.data = new ReservationActions(this._io, this, _root);
                break;
            }
            case 12: {
                this.data = new SystemState(this._io, this, _root);
                break;
            }
            case 4: {
                this.data = new Sim(this._io, this, _root);
                break;
            }
            case 15: {
                this.data = new WaitingReservations(this._io, this, _root);
                break;
            }
            case 9: {
                this.data = new GsmConnectionState(this._io, this, _root);
                break;
            }
            case 7: {
                this.data = new VehicleState(this._io, this, _root);
                break;
            }
            }
        }
        /**
         * Raw unsigned id byte, 0 to 255, kept even when no payload class matched. Callers can use
         * it to tell which class sits in data before casting.
         */
        private int typeId;
        /**
         * data holds whichever payload class the typeId selected, typed only as KaitaiStruct. Callers pick
         * the concrete class from typeId; for example, typeId 7 holds a VehicleState and typeId 25
         * holds a Trips.
         */
        private KaitaiStruct data;
        private Memdump004 _root;
        private Memdump004 _parent;
        public int typeId() { return typeId; }
        public KaitaiStruct data() { return data; }
        public Memdump004 _root() { return _root; }
        public Memdump004 _parent() { return _parent; }
    }
    /**
     * Payload for typeId 20: a count byte followed by that many nine-byte GsmError records.
     */
    public static class LastGsmErrors extends io.kaitai.struct.KaitaiStruct {
        public static LastGsmErrors fromFile(String fileName) throws IOException {
            return new LastGsmErrors(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public LastGsmErrors(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastGsmErrors(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastGsmErrors(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<GsmError>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new GsmError(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<GsmError> items;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<GsmError> items() { return items; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Payload for typeId 1: controller serial number and version information for the controller
     * and its optional modules.
     */
    public static class CCore extends io.kaitai.struct.KaitaiStruct {
        public static CCore fromFile(String fileName) throws IOException {
            return new CCore(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public CCore(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public CCore(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public CCore(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Seventeen bytes in all: serial u4, hardware u1, a three-byte FwVersion, reader type u1,
         * then presence u1, hardware u1 and firmware u2 for each of the two modules.
         */
        private void _read() {
            this.serialNo = this._io.readU4le();
            this.hwVersion = (int) (this._io.readU1());
            this.fwVersion = new FwVersion(this._io, this, _root);
            this.hwTypeRfidModule = CCoreHwTypeRfidModule.byId(this._io.readU1());
            this.hwStateBleModule = CCoreHwStateBleModule.byId(this._io.readU1());
            this.hwVersionBle = (int) (this._io.readU1());
            this.fwVersionBle = (int) (this._io.readU2le());
            this.hwStateUbiqtagModule = CCoreHwStateUbiqtagModule.byId(this._io.readU1());
            this.hwVersionUbiqtag = (int) (this._io.readU1());
            this.fwVersionUbiqtag = (int) (this._io.readU2le());
        }
        private long serialNo;
        private int hwVersion;
        private FwVersion fwVersion;
        private CCoreHwTypeRfidModule hwTypeRfidModule;
        private CCoreHwStateBleModule hwStateBleModule;
        private int hwVersionBle;
        private int fwVersionBle;
        private CCoreHwStateUbiqtagModule hwStateUbiqtagModule;
        private int hwVersionUbiqtag;
        private int fwVersionUbiqtag;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public long serialNo() { return serialNo; }
        public int hwVersion() { return hwVersion; }
        public FwVersion fwVersion() { return fwVersion; }
        public CCoreHwTypeRfidModule hwTypeRfidModule() { return hwTypeRfidModule; }
        public CCoreHwStateBleModule hwStateBleModule() { return hwStateBleModule; }
        public int hwVersionBle() { return hwVersionBle; }
        public int fwVersionBle() { return fwVersionBle; }
        public CCoreHwStateUbiqtagModule hwStateUbiqtagModule() { return hwStateUbiqtagModule; }
        public int hwVersionUbiqtag() { return hwVersionUbiqtag; }
        public int fwVersionUbiqtag() { return fwVersionUbiqtag; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Payload for typeId 5: a count byte followed by that many nine-byte Accessory records.
     */
    public static class Accessories extends io.kaitai.struct.KaitaiStruct {
        public static Accessories fromFile(String fileName) throws IOException {
            return new Accessories(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public Accessories(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Accessories(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Accessories(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<Accessory>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new Accessory(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<Accessory> items;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<Accessory> items() { return items; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Fixed four raw bytes, used by User, Accessory, AccessoryState and ReservationAuthorizedUser.
     * Its digits() satisfies IChipId just as ChipId does, so interface-level code need not care
     * which length it got.
     */
    public static class ChipIdShort extends io.kaitai.struct.KaitaiStruct implements IChipId {
        public static ChipIdShort fromFile(String fileName) throws IOException {
            return new ChipIdShort(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public ChipIdShort(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ChipIdShort(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ChipIdShort(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.digits = this._io.readBytes(4L);
        }
        private byte[] digits;
        private Memdump004 _root;
        private io.kaitai.struct.KaitaiStruct _parent;
        @Override public byte[] digits() { return digits; }
        public Memdump004 _root() { return _root; }
        public io.kaitai.struct.KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Length-prefixed raw bytes: a count byte followed by that many bytes. The only parent type is
     * User.
     */
    public static class ChipId extends io.kaitai.struct.KaitaiStruct implements IChipId {
        public static ChipId fromFile(String fileName) throws IOException {
            return new ChipId(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public ChipId(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ChipId(io.kaitai.struct.KaitaiStream _io, Memdump004.User _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ChipId(io.kaitai.struct.KaitaiStream _io, Memdump004.User _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * A count of zero yields an empty array and moves the stream by one byte. A count of 20
         * takes 21 bytes. A count larger than what remains makes readBytes throw.
         */
        private void _read() {
            this.numDigits = this._io.readU1();
            this.digits = this._io.readBytes((long) numDigits());
        }
        private int numDigits;
        private byte[] digits;
        private Memdump004 _root;
        private Memdump004.User _parent;
        public int numDigits() { return numDigits; }
        @Override public byte[] digits() { return digits; }
        public Memdump004 _root() { return _root; }
        public Memdump004.User _parent() { return _parent; }
    }
    /**
     * Payload for typeId 15: a count byte followed by that many WaitingReservation wrappers, each
     * the size of its reservation.
     */
    public static class WaitingReservations extends io.kaitai.struct.KaitaiStruct {
        public static WaitingReservations fromFile(String fileName) throws IOException {
            return new WaitingReservations(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public WaitingReservations(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public WaitingReservations(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public WaitingReservations(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<WaitingReservation>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new WaitingReservation(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<WaitingReservation> items;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<WaitingReservation> items() { return items; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Count byte followed by that many seven-byte entries, each a four-byte chip id and a
     * three-byte PIN.
     */
    public static class ReservationAuthorizedUsers extends io.kaitai.struct.KaitaiStruct {
        public static ReservationAuthorizedUsers fromFile(String fileName) throws IOException {
            return new ReservationAuthorizedUsers(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public ReservationAuthorizedUsers(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationAuthorizedUsers(io.kaitai.struct.KaitaiStream _io, Memdump004.Reservation _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationAuthorizedUsers(io.kaitai.struct.KaitaiStream _io, Memdump004.Reservation _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<ReservationAuthorizedUser>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new ReservationAuthorizedUser(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<ReservationAuthorizedUser> items;
        private Memdump004 _root;
        private Memdump004.Reservation _parent;
        public int numItems() { return numItems; }
        public ArrayList<ReservationAuthorizedUser> items() { return items; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Reservation _parent() { return _parent; }
    }
    /**
     * Payload for typeId 6: device configuration with fixed-size blocks and a variable tail.
     */
    public static class BasicConfiguration extends io.kaitai.struct.KaitaiStruct {
        public static BasicConfiguration fromFile(String fileName) throws IOException {
            return new BasicConfiguration(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public BasicConfiguration(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfiguration(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfiguration(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Byte layout: language u1, two eleven-byte TelNo values, a u2 factor, 24 bytes of bit
         * flags, a u2 organisation id, a count-prefixed list of u4 CAN values, a u2 code, and then
         * the SIM provider block with its three zero-terminated strings.
         */
        private void _read() {
            this.language = Language.byId(this._io.readU1());
            this.telNoSmsDestination = new TelNo(this._io, this, _root);
            this.telNoCallCentre = new TelNo(this._io, this, _root);
            this.kmMiFactor = (int) (this._io.readU2le());
            // Exactly seven two-byte flag words, 14 bytes. The count is fixed in the layout rather
            // than read from the stream, so changing it shifts every later field.
            this.carConfigs = new ArrayList<BasicConfigurationBinary>(7);
            for (int i = 0; i < 7; i++) {
                this.carConfigs.add(new BasicConfigurationBinary(this._io, this, _root));
            }
            // Exactly five further two-byte flag words, 10 bytes, read immediately after the seven
            // above.
            this.functions = new ArrayList<BasicConfigurationBinary>(5);
            for (int i = 0; i < 5; i++) {
                this.functions.add(new BasicConfigurationBinary(this._io, this, _root));
            }
            this.organisationId = new BasicConfigurationOrganisationId(this._io, this, _root);
            // The CAN settings list spans 1 + 4n bytes, so the emergency code that follows sits at
            // a variable offset.
            this.canSettings = new BasicConfigurationCanSettings(this._io, this, _root);
            this.emergencyCode = (int) (this._io.readU2le());
            this.simProvider = new BasicConfigurationSimProvider(this._io, this, _root);
        }
        private Language language;
        private TelNo telNoSmsDestination;
        private TelNo telNoCallCentre;
        private int kmMiFactor;
        private ArrayList<BasicConfigurationBinary> carConfigs;
        private ArrayList<BasicConfigurationBinary> functions;
        private BasicConfigurationOrganisationId organisationId;
        private BasicConfigurationCanSettings canSettings;
        private int emergencyCode;
        private BasicConfigurationSimProvider simProvider;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public Language language() { return language; }
        public TelNo telNoSmsDestination() { return telNoSmsDestination; }
        public TelNo telNoCallCentre() { return telNoCallCentre; }
        public int kmMiFactor() { return kmMiFactor; }
        public ArrayList<BasicConfigurationBinary> carConfigs() { return carConfigs; }
        public ArrayList<BasicConfigurationBinary> functions() { return functions; }
        public BasicConfigurationOrganisationId organisationId() { return organisationId; }
        public BasicConfigurationCanSettings canSettings() { return canSettings; }
        public int emergencyCode() { return emergencyCode; }
        public BasicConfigurationSimProvider simProvider() { return simProvider; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Nine bytes: a five-byte timestamp followed by four unsigned one-byte codes for function
     * number, sub-number, state and error.
     */
    public static class RemoteFunction extends io.kaitai.struct.KaitaiStruct {
        public static RemoteFunction fromFile(String fileName) throws IOException {
            return new RemoteFunction(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public RemoteFunction(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RemoteFunction(io.kaitai.struct.KaitaiStream _io, Memdump004.RemoteFunctions _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RemoteFunction(io.kaitai.struct.KaitaiStream _io, Memdump004.RemoteFunctions _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.functionNo = this._io.readU1();
            this.functionSubNo = this._io.readU1();
            this.functionState = this._io.readU1();
            this.functionError = this._io.readU1();
        }
        private LocaltimeInSecs timestamp;
        private int functionNo;
        private int functionSubNo;
        private int functionState;
        private int functionError;
        private Memdump004 _root;
        private Memdump004.RemoteFunctions _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public int functionNo() { return functionNo; }
        public int functionSubNo() { return functionSubNo; }
        public int functionState() { return functionState; }
        public int functionError() { return functionError; }
        public Memdump004 _root() { return _root; }
        public Memdump004.RemoteFunctions _parent() { return _parent; }
    }
    /**
     * Payload for typeId 18: a count byte followed by that many eleven-byte transition records.
     */
    public static class NetRegistrationTransitions extends io.kaitai.struct.KaitaiStruct {
        public static NetRegistrationTransitions fromFile(String fileName) throws IOException {
            return new NetRegistrationTransitions(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public NetRegistrationTransitions(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public NetRegistrationTransitions(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public NetRegistrationTransitions(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<NetRegistrationTransition>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new NetRegistrationTransition(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<NetRegistrationTransition> items;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<NetRegistrationTransition> items() { return items; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Payload for typeId 25: a count byte followed by that many Trip records. Each Trip varies in
     * size with its accessory-state count, so no item sits at a fixed offset.
     */
    public static class Trips extends io.kaitai.struct.KaitaiStruct {
        public static Trips fromFile(String fileName) throws IOException {
            return new Trips(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public Trips(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Trips(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Trips(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<Trip>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new Trip(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<Trip> items;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<Trip> items() { return items; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Payload for typeId 17: a count byte followed by that many AccessingCard entries. Each embeds
     * a variable-length User.
     */
    public static class LastAccessingCards extends io.kaitai.struct.KaitaiStruct {
        public static LastAccessingCards fromFile(String fileName) throws IOException {
            return new LastAccessingCards(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public LastAccessingCards(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastAccessingCards(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastAccessingCards(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<AccessingCard>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new AccessingCard(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<AccessingCard> items;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<AccessingCard> items() { return items; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * The parent is typed KaitaiStruct because WaitingReservation, ActiveReservation and RunInReservation
     * each embed a Reservation.
     */
    public static class Reservation extends io.kaitai.struct.KaitaiStruct {
        public static Reservation fromFile(String fileName) throws IOException {
            return new Reservation(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public Reservation(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Reservation(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Reservation(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Layout: id u4, type u1, start and end timestamps of five bytes each, organisation u2,
         * language u1, two bytes of option bits, an eight-byte position, and then the authorized
         * users. That comes to 29 + 7n bytes for n users.
         */
        private void _read() {
            this.id = this._io.readU4le();
            this.type = ReservationType.byId(this._io.readU1());
            this.startTime = new LocaltimeInSecs(this._io, this, _root);
            this.endTime = new LocaltimeInSecs(this._io, this, _root);
            this.organisationId = (int) (this._io.readU2le());
            this.language = Language.byId(this._io.readU1());
            // The sixteen single-bit reads inside the options consume exactly two whole bytes, so
            // the LatLong that follows starts on a byte boundary.
            this.options = new ReservationOptionsBinary(this._io, this, _root);
            this.expectedEndPosition = new LatLong(this._io, this, _root);
            this.authorizedUsers = new ReservationAuthorizedUsers(this._io, this, _root);
        }
        private long id;
        private ReservationType type;
        private LocaltimeInSecs startTime;
        private LocaltimeInSecs endTime;
        private int organisationId;
        private Language language;
        private ReservationOptionsBinary options;
        private LatLong expectedEndPosition;
        private ReservationAuthorizedUsers authorizedUsers;
        private Memdump004 _root;
        private io.kaitai.struct.KaitaiStruct _parent;
        public long id() { return id; }
        public ReservationType type() { return type; }
        public LocaltimeInSecs startTime() { return startTime; }
        public LocaltimeInSecs endTime() { return endTime; }
        public int organisationId() { return organisationId; }
        public Language language() { return language; }
        public ReservationOptionsBinary options() { return options; }
        public LatLong expectedEndPosition() { return expectedEndPosition; }
        public ReservationAuthorizedUsers authorizedUsers() { return authorizedUsers; }
        public Memdump004 _root() { return _root; }
        public io.kaitai.struct.KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Count-prefixed list of twelve-byte AccessoryState records at the end of each Trip.
     */
    public static class TripAccessoryStates extends io.kaitai.struct.KaitaiStruct {
        public static TripAccessoryStates fromFile(String fileName) throws IOException {
            return new TripAccessoryStates(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public TripAccessoryStates(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TripAccessoryStates(io.kaitai.struct.KaitaiStream _io, Memdump004.Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TripAccessoryStates(io.kaitai.struct.KaitaiStream _io, Memdump004.Trip _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<AccessoryState>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new AccessoryState(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<AccessoryState> items;
        private Memdump004 _root;
        private Memdump004.Trip _parent;
        public int numItems() { return numItems; }
        public ArrayList<AccessoryState> items() { return items; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Trip _parent() { return _parent; }
    }
    /**
     * Payload for typeId 10: the same count-prefixed AccessoryState list as in a Trip, but
     * parented by the Type block.
     */
    public static class AccessoryStates extends io.kaitai.struct.KaitaiStruct {
        public static AccessoryStates fromFile(String fileName) throws IOException {
            return new AccessoryStates(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public AccessoryStates(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public AccessoryStates(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public AccessoryStates(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<AccessoryState>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new AccessoryState(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<AccessoryState> items;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<AccessoryState> items() { return items; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Payload for typeId 11: the latest position report.
     */
    public static class GpsState extends io.kaitai.struct.KaitaiStruct {
        public static GpsState fromFile(String fileName) throws IOException {
            return new GpsState(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public GpsState(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public GpsState(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public GpsState(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Twenty-two bytes: two five-byte timestamps, an eight-byte position, a two-byte altitude,
         * a fix code and a satellite count of 0 to 255.
         */
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.lastGpsPosTimestamp = new LocaltimeInSecs(this._io, this, _root);
            this.lastGpsPos = new LatLong(this._io, this, _root);
            this.lastGpsPosAltitude = new Altitude(this._io, this, _root);
            this.lastGpsPosFix = GpsStateLastGpsPosFix.byId(this._io.readU1());
            this.lastGpsPosNumSatellites = this._io.readU1();
        }
        private LocaltimeInSecs timestamp;
        private LocaltimeInSecs lastGpsPosTimestamp;
        private LatLong lastGpsPos;
        private Altitude lastGpsPosAltitude;
        private GpsStateLastGpsPosFix lastGpsPosFix;
        private int lastGpsPosNumSatellites;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public LocaltimeInSecs lastGpsPosTimestamp() { return lastGpsPosTimestamp; }
        public LatLong lastGpsPos() { return lastGpsPos; }
        public Altitude lastGpsPosAltitude() { return lastGpsPosAltitude; }
        public GpsStateLastGpsPosFix lastGpsPosFix() { return lastGpsPosFix; }
        public int lastGpsPosNumSatellites() { return lastGpsPosNumSatellites; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Count byte followed by that many unsigned 32-bit values, each kept as a Long. A count of 3
     * consumes 13 bytes.
     */
    public static class BasicConfigurationCanSettings extends io.kaitai.struct.KaitaiStruct {
        public static BasicConfigurationCanSettings fromFile(String fileName) throws IOException {
            return new BasicConfigurationCanSettings(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationCanSettings(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfigurationCanSettings(io.kaitai.struct.KaitaiStream _io, Memdump004.BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfigurationCanSettings(io.kaitai.struct.KaitaiStream _io, Memdump004.BasicConfiguration _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * readU4le returns a long from 0 to 4294967295, which is boxed into the list unchanged.
         */
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<Long>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(this._io.readU4le());
            }
        }
        private int numItems;
        private ArrayList<Long> items;
        private Memdump004 _root;
        private Memdump004.BasicConfiguration _parent;
        public int numItems() { return numItems; }
        public ArrayList<Long> items() { return items; }
        public Memdump004 _root() { return _root; }
        public Memdump004.BasicConfiguration _parent() { return _parent; }
    }
    /**
     * The parent is typed KaitaiStruct because CCore and CGateTouch both embed a FwVersion.
     */
    public static class FwVersion extends io.kaitai.struct.KaitaiStruct {
        public static FwVersion fromFile(String fileName) throws IOException {
            return new FwVersion(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public FwVersion(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public FwVersion(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public FwVersion(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Three bytes: a u2le version number followed by a one-byte test marker.
         */
        private void _read() {
            this.version = (int) (this._io.readU2le());
            this.test = (int) (this._io.readU1());
        }
        private Boolean isTest;
        /**
         * Cached on first call. Any nonzero marker counts as a test build, so isTest and isRelease
         * are always opposite; for example, a marker of 0 gives isTest false and isRelease true.
         */
        public Boolean isTest() {
            if (this.isTest != null) return this.isTest;
            this.isTest = test() != 0;
            return this.isTest;
        }
        private Boolean isRelease;
        public Boolean isRelease() {
            if (this.isRelease != null) return this.isRelease;
            this.isRelease = test() == 0;
            return this.isRelease;
        }
        private int version;
        private int test;
        private Memdump004 _root;
        private io.kaitai.struct.KaitaiStruct _parent;
        public int version() { return version; }
        public int test() { return test; }
        public Memdump004 _root() { return _root; }
        public io.kaitai.struct.KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Wraps a u2le value, 0 to 65535, for the GSM local area code. No text conversion happens
     * here; value() returns the plain number.
     */
    public static class U2Hex extends io.kaitai.struct.KaitaiStruct {
        public static U2Hex fromFile(String fileName) throws IOException {
            return new U2Hex(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public U2Hex(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public U2Hex(io.kaitai.struct.KaitaiStream _io, Memdump004.GsmState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public U2Hex(io.kaitai.struct.KaitaiStream _io, Memdump004.GsmState _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.value = (int) (this._io.readU2le());
        }
        private int value;
        private Memdump004 _root;
        private Memdump004.GsmState _parent;
        public int value() { return value; }
        public Memdump004 _root() { return _root; }
        public Memdump004.GsmState _parent() { return _parent; }
    }
    /**
     * Payload for typeId 23: a count byte followed by that many message records. Each has a
     * five-byte timestamp and a zero-terminated string.
     */
    public static class RawDataOfLastReceivedMessages extends io.kaitai.struct.KaitaiStruct {
        public static RawDataOfLastReceivedMessages fromFile(String fileName) throws IOException {
            return new RawDataOfLastReceivedMessages(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public RawDataOfLastReceivedMessages(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RawDataOfLastReceivedMessages(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RawDataOfLastReceivedMessages(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<RawDataOfReceivedMessage>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new RawDataOfReceivedMessage(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<RawDataOfReceivedMessage> items;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<RawDataOfReceivedMessage> items() { return items; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * The parent is typed KaitaiStruct because VehicleState and Dashboard both hold a charge or fuel level.
     */
    public static class PercentValue extends io.kaitai.struct.KaitaiStruct {
        public static PercentValue fromFile(String fileName) throws IOException {
            return new PercentValue(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public PercentValue(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public PercentValue(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public PercentValue(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * One unsigned byte, 0 to 255. No scaling is applied, so a raw 42 is returned as 42.
         */
        private void _read() {
            this.value = this._io.readU1();
        }
        private Boolean isNull;
        /**
         * Cached on first call. It is true when the byte is 255; every value from 0 to 254 gives
         * false.
         */
        public Boolean isNull() {
            if (this.isNull != null) return this.isNull;
            this.isNull = (value() == 255) || (value() == -1);
            return this.isNull;
        }
        private int value;
        private Memdump004 _root;
        private io.kaitai.struct.KaitaiStruct _parent;
        public int value() { return value; }
        public Memdump004 _root() { return _root; }
        public io.kaitai.struct.KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Eleven bytes: a five-byte timestamp, the new registration code, two u2le cell identifiers
     * and a one-byte signal level.
     */
    public static class NetRegistrationTransition extends io.kaitai.struct.KaitaiStruct {
        public static NetRegistrationTransition fromFile(String fileName) throws IOException {
            return new NetRegistrationTransition(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public NetRegistrationTransition(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public NetRegistrationTransition(io.kaitai.struct.KaitaiStream _io, Memdump004.NetRegistrationTransitions _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public NetRegistrationTransition(io.kaitai.struct.KaitaiStream _io, Memdump004.NetRegistrationTransitions _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // Decodes through an enum whose codes stop at 5, so any higher state byte becomes null
            // even though the byte is still consumed.
            this.newState = NetRegistrationTransitionNewState.byId(this._io.readU1());
            this.netLac = (int) (this._io.readU2le());
            this.netCell = (int) (this._io.readU2le());
            this.signal = new GsmSignal(this._io, this, _root);
        }
        private LocaltimeInSecs timestamp;
        private NetRegistrationTransitionNewState newState;
        private int netLac;
        private int netCell;
        private GsmSignal signal;
        private Memdump004 _root;
        private Memdump004.NetRegistrationTransitions _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public NetRegistrationTransitionNewState newState() { return newState; }
        public int netLac() { return netLac; }
        public int netCell() { return netCell; }
        public GsmSignal signal() { return signal; }
        public Memdump004 _root() { return _root; }
        public Memdump004.NetRegistrationTransitions _parent() { return _parent; }
    }
    /**
     * Payload for typeId 9: a fourteen-byte GsmState followed by one connection-mode byte, 15
     * bytes in all.
     */
    public static class GsmConnectionState extends io.kaitai.struct.KaitaiStruct {
        public static GsmConnectionState fromFile(String fileName) throws IOException {
            return new GsmConnectionState(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public GsmConnectionState(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public GsmConnectionState(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public GsmConnectionState(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.gsmState = new GsmState(this._io, this, _root);
            this.connectionMode = GsmConnectionStateConnectionMode.byId(this._io.readU1());
        }
        private GsmState gsmState;
        private GsmConnectionStateConnectionMode connectionMode;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public GsmState gsmState() { return gsmState; }
        public GsmConnectionStateConnectionMode connectionMode() { return connectionMode; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Payload for typeId 7: a snapshot of vehicle readings.
     */
    public static class VehicleState extends io.kaitai.struct.KaitaiStruct {
        public static VehicleState fromFile(String fileName) throws IOException {
            return new VehicleState(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public VehicleState(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public VehicleState(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public VehicleState(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Fourteen bytes: odometer u4, charge or fuel level u1, six one-byte state codes, a supply
         * voltage byte and two signed temperature bytes.
         */
        private void _read() {
            this.actKmMi = this._io.readU4le();
            this.chargeFuelLevel = new PercentValue(this._io, this, _root);
            this.ignitionState = IgnitionState.byId(this._io.readU1());
            this.doorLockedState = VehicleStateDoorLockedState.byId(this._io.readU1());
            this.immobilizer1State = VehicleStateImmobilizer1State.byId(this._io.readU1());
            this.immobilizer2State = VehicleStateImmobilizer2State.byId(this._io.readU1());
            this.immobilizer3State = VehicleStateImmobilizer3State.byId(this._io.readU1());
            this.chargeCableState = ChargeCableState.byId(this._io.readU1());
            this.supplyVoltage = new Voltage(this._io, this, _root);
            // readS1 keeps the sign, so a raw 0xF6 is returned as -10 and 0x19 as 25. The range is
            // -128 to 127.
            this.temperatureCCore = this._io.readS1();
            this.temperatureCGateTouch = this._io.readS1();
        }
        private long actKmMi;
        private PercentValue chargeFuelLevel;
        private IgnitionState ignitionState;
        private VehicleStateDoorLockedState doorLockedState;
        private VehicleStateImmobilizer1State immobilizer1State;
        private VehicleStateImmobilizer2State immobilizer2State;
        private VehicleStateImmobilizer3State immobilizer3State;
        private ChargeCableState chargeCableState;
        private Voltage supplyVoltage;
        private byte temperatureCCore;
        private byte temperatureCGateTouch;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public long actKmMi() { return actKmMi; }
        public PercentValue chargeFuelLevel() { return chargeFuelLevel; }
        public IgnitionState ignitionState() { return ignitionState; }
        public VehicleStateDoorLockedState doorLockedState() { return doorLockedState; }
        public VehicleStateImmobilizer1State immobilizer1State() { return immobilizer1State; }
        public VehicleStateImmobilizer2State immobilizer2State() { return immobilizer2State; }
        public VehicleStateImmobilizer3State immobilizer3State() { return immobilizer3State; }
        public ChargeCableState chargeCableState() { return chargeCableState; }
        public Voltage supplyVoltage() { return supplyVoltage; }
        public byte temperatureCCore() { return temperatureCCore; }
        public byte temperatureCGateTouch() { return temperatureCGateTouch; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Five-byte timestamp: an unsigned u4 count of seconds followed by a signed one-byte offset
     * counted in quarter hours.
     */
    public static class LocaltimeInSecs extends io.kaitai.struct.KaitaiStruct implements ILocaltimeInSecs {
        public static LocaltimeInSecs fromFile(String fileName) throws IOException {
            return new LocaltimeInSecs(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public LocaltimeInSecs(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LocaltimeInSecs(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LocaltimeInSecs(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Seconds come first and the offset second, a layout that every record embedding a
            // timestamp depends on.
            this.secondsSinceMillenium = this._io.readU4le();
            this.utcOffsetIn15MinuteIterations = this._io.readS1();
        }
        private Boolean isNull;
        /**
         * Cached on first call. It is true only when both parts are zero, so five zero bytes give
         * true, while zero seconds with an offset byte of 4 give false.
         */
        public Boolean isNull() {
            if (this.isNull != null) return this.isNull;
            this.isNull = (secondsSinceMillenium() == 0) && (utcOffsetIn15MinuteIterations() == 0);
            return this.isNull;
        }
        private Integer utcOffsetInMinutes;
        /**
         * Converts the quarter-hour count to minutes. For example, 4 gives 4 / 4 * 60 = 60, and -8
         * gives -120. The result is cached after the first call.
         */
        @Override public Integer utcOffsetInMinutes() {
            if (this.utcOffsetInMinutes != null) return this.utcOffsetInMinutes;
            this.utcOffsetInMinutes = utcOffsetIn15MinuteIterations() / 4 * 60;
            return this.utcOffsetInMinutes;
        }
        private Long time;
        /**
         * Treats the stored seconds as local time and subtracts the offset to reach UTC epoch
         * milliseconds. For example, 3600 seconds with an offset byte of 4 gives 3600000 +
         * 946684800000 - 3600000 = 946684800000.
         */
        public Long time() {
            if (this.time != null) return this.time;
            // 946684800000 ms is 2000-01-01T00:00:00Z
            this.time = (long) (secondsSinceMillenium() * 1000L + 946684800000L + utcOffsetInMinutes() * 60 * 1000 * -1);
            return this.time;
        }
        private long secondsSinceMillenium;
        private byte utcOffsetIn15MinuteIterations;
        private Memdump004 _root;
        private io.kaitai.struct.KaitaiStruct _parent;
        @Override public long secondsSinceMillenium() { return secondsSinceMillenium; }
        public byte utcOffsetIn15MinuteIterations() { return utcOffsetIn15MinuteIterations; }
        public Memdump004 _root() { return _root; }
        public io.kaitai.struct.KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Payload for typeId 14: the same Reservation, User and Trip sequence as ActiveReservation,
     * with the same dependence on read order.
     */
    public static class RunInReservation extends io.kaitai.struct.KaitaiStruct {
        public static RunInReservation fromFile(String fileName) throws IOException {
            return new RunInReservation(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public RunInReservation(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RunInReservation(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RunInReservation(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.reservation = new Reservation(this._io, this, _root);
            this.activeUser = new User(this._io, this, _root);
            this.activeTrip = new Trip(this._io, this, _root);
        }
        private Reservation reservation;
        private User activeUser;
        private Trip activeTrip;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public Reservation reservation() { return reservation; }
        public User activeUser() { return activeUser; }
        public Trip activeTrip() { return activeTrip; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Payload for typeId 2: gateway serial number, hardware kind and firmware, followed by two
     * zero-terminated version strings.
     */
    public static class CGateTouch extends io.kaitai.struct.KaitaiStruct {
        public static CGateTouch fromFile(String fileName) throws IOException {
            return new CGateTouch(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public CGateTouch(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public CGateTouch(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public CGateTouch(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.serialNo = this._io.readU4le();
            this.hwType = CGateTouchHwType.byId(this._io.readU1());
            this.fwVersion = new FwVersion(this._io, this, _root);
            // Each version string is read up to its zero byte, which is consumed but dropped. An
            // empty string still takes one byte, and a missing terminator makes the read throw.
            this.fwVersionGsmModule = new String((this._io.readBytesTerm((byte) 0, false, true, true)), Charset.forName("UTF-8"));
            this.fwVersionGpsModule = new String((this._io.readBytesTerm((byte) 0, false, true, true)), Charset.forName("UTF-8"));
        }
        private long serialNo;
        private CGateTouchHwType hwType;
        private FwVersion fwVersion;
        private String fwVersionGsmModule;
        private String fwVersionGpsModule;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public long serialNo() { return serialNo; }
        public CGateTouchHwType hwType() { return hwType; }
        public FwVersion fwVersion() { return fwVersion; }
        public String fwVersionGsmModule() { return fwVersionGsmModule; }
        public String fwVersionGpsModule() { return fwVersionGpsModule; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Wraps a u2le organisation id, 0 to 65535, inside BasicConfiguration.
     */
    public static class BasicConfigurationOrganisationId extends io.kaitai.struct.KaitaiStruct {
        public static BasicConfigurationOrganisationId fromFile(String fileName) throws IOException {
            return new BasicConfigurationOrganisationId(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationOrganisationId(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfigurationOrganisationId(io.kaitai.struct.KaitaiStream _io, Memdump004.BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfigurationOrganisationId(io.kaitai.struct.KaitaiStream _io, Memdump004.BasicConfiguration _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.value = (int) (this._io.readU2le());
        }
        private Boolean isInitial;
        /**
         * Cached on first call. It is true only when the id reads 0.
         */
        public Boolean isInitial() {
            if (this.isInitial != null) return this.isInitial;
            this.isInitial = value() == 0;
            return this.isInitial;
        }
        private int value;
        private Memdump004 _root;
        private Memdump004.BasicConfiguration _parent;
        public int value() { return value; }
        public Memdump004 _root() { return _root; }
        public Memdump004.BasicConfiguration _parent() { return _parent; }
    }
    /**
     * A five-byte timestamp, an action code, and then a full variable-length User. The record size
     * therefore depends on the User's ChipId length.
     */
    public static class AccessingCard extends io.kaitai.struct.KaitaiStruct {
        public static AccessingCard fromFile(String fileName) throws IOException {
            return new AccessingCard(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public AccessingCard(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public AccessingCard(io.kaitai.struct.KaitaiStream _io, Memdump004.LastAccessingCards _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public AccessingCard(io.kaitai.struct.KaitaiStream _io, Memdump004.LastAccessingCards _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.action = AccessingCardAction.byId(this._io.readU1());
            this.user = new User(this._io, this, _root);
        }
        private LocaltimeInSecs timestamp;
        private AccessingCardAction action;
        private User user;
        private Memdump004 _root;
        private Memdump004.LastAccessingCards _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public AccessingCardAction action() { return action; }
        public User user() { return user; }
        public Memdump004 _root() { return _root; }
        public Memdump004.LastAccessingCards _parent() { return _parent; }
    }
    /**
     * Two bytes read as sixteen flags; cb01 takes the first bit the stream yields and cb16 the
     * last. The getters satisfy IBasicConfigurationBinary, so both the carConfigs and the
     * functions entries can be handled through that interface.
     */
    public static class BasicConfigurationBinary extends io.kaitai.struct.KaitaiStruct implements IBasicConfigurationBinary {
        public static BasicConfigurationBinary fromFile(String fileName) throws IOException {
            return new BasicConfigurationBinary(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationBinary(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfigurationBinary(io.kaitai.struct.KaitaiStream _io, Memdump004.BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfigurationBinary(io.kaitai.struct.KaitaiStream _io, Memdump004.BasicConfiguration _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Reads the sixteen bits one by one, in order. Reordering these lines would swap flag
         * meanings without changing the number of bytes consumed.
         */
        private void _read() {
            this.cb01 = this._io.readBitsInt(1) != 0;
            this.cb02 = this._io.readBitsInt(1) != 0;
            this.cb03 = this._io.readBitsInt(1) != 0;
            this.cb04 = this._io.readBitsInt(1) != 0;
            this.cb05 = this._io.readBitsInt(1) != 0;
            this.cb06 = this._io.readBitsInt(1) != 0;
            this.cb07 = this._io.readBitsInt(1) != 0;
            this.cb08 = this._io.readBitsInt(1) != 0;
            this.cb09 = this._io.readBitsInt(1) != 0;
            this.cb10 = this._io.readBitsInt(1) != 0;
            this.cb11 = this._io.readBitsInt(1) != 0;
            this.cb12 = this._io.readBitsInt(1) != 0;
            this.cb13 = this._io.readBitsInt(1) != 0;
            this.cb14 = this._io.readBitsInt(1) != 0;
            this.cb15 = this._io.readBitsInt(1) != 0;
            this.cb16 = this._io.readBitsInt(1) != 0;
        }
        private boolean cb01;
        private boolean cb02;
        private boolean cb03;
        private boolean cb04;
        private boolean cb05;
        private boolean cb06;
        private boolean cb07;
        private boolean cb08;
        private boolean cb09;
        private boolean cb10;
        private boolean cb11;
        private boolean cb12;
        private boolean cb13;
        private boolean cb14;
        private boolean cb15;
        private boolean cb16;
        private Memdump004 _root;
        private Memdump004.BasicConfiguration _parent;
        @Override public boolean cb01() { return cb01; }
        @Override public boolean cb02() { return cb02; }
        @Override public boolean cb03() { return cb03; }
        @Override public boolean cb04() { return cb04; }
        @Override public boolean cb05() { return cb05; }
        @Override public boolean cb06() { return cb06; }
        @Override public boolean cb07() { return cb07; }
        @Override public boolean cb08() { return cb08; }
        @Override public boolean cb09() { return cb09; }
        @Override public boolean cb10() { return cb10; }
        @Override public boolean cb11() { return cb11; }
        @Override public boolean cb12() { return cb12; }
        @Override public boolean cb13() { return cb13; }
        @Override public boolean cb14() { return cb14; }
        @Override public boolean cb15() { return cb15; }
        @Override public boolean cb16() { return cb16; }
        public Memdump004 _root() { return _root; }
        public Memdump004.BasicConfiguration _parent() { return _parent; }
    }
    /**
     * The parent is typed KaitaiStruct because Trips, ActiveReservation and RunInReservation all hold a
     * Trip.
     */
    public static class Trip extends io.kaitai.struct.KaitaiStruct {
        public static Trip fromFile(String fileName) throws IOException {
            return new Trip(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public Trip(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Trip(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Trip(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Layout: dataset id u2, reservation id u4, three five-byte timestamps, a u4 linked id, a
         * u2 marked distance, start km u4, two u2 distances, two bytes of state bits, and then the
         * accessory list. That is 42 + 12n bytes for n accessory states.
         */
        private void _read() {
            this.tripDatasetId = (int) (this._io.readU2le());
            this.reservationId = this._io.readU4le();
            this.firstLogInTime = new LocaltimeInSecs(this._io, this, _root);
            this.latestLogOutTimeAfterDrive = new LocaltimeInSecs(this._io, this, _root);
            this.latestLogOutTimeAfterAccess = new LocaltimeInSecs(this._io, this, _root);
            // The linked reservation id is wrapped so that its all-ones marker can be tested
            // through isNull. It is distinct from the plain reservationId read just above.
            this.connectedReservationId = new ReservationConnectedReservationId(this._io, this, _root);
            // Wrapped so that the 65535 marker can be checked through isUnknown. The raw value
            // remains available as value().
            this.drivenKmAtReservationEndTime = new TripDrivenKmAtReservationEndTime(this._io, this, _root);
            this.reservationStartKm = this._io.readU4le();
            this.drivenKmAtLastRefuelling = (int) (this._io.readU2le());
            this.drivenKm = (int) (this._io.readU2le());
            this.tripState = new TripStateBinary(this._io, this, _root);
            // The accessory list comes last, so only its count determines where the next Trip or
            // the next block begins.
            this.accessoryStates = new TripAccessoryStates(this._io, this, _root);
        }
        private int tripDatasetId;
        private long reservationId;
        private LocaltimeInSecs firstLogInTime;
        private LocaltimeInSecs latestLogOutTimeAfterDrive;
        private LocaltimeInSecs latestLogOutTimeAfterAccess;
        private ReservationConnectedReservationId connectedReservationId;
        private TripDrivenKmAtReservationEndTime drivenKmAtReservationEndTime;
        private long reservationStartKm;
        private int drivenKmAtLastRefuelling;
        private int drivenKm;
        private TripStateBinary tripState;
        private TripAccessoryStates accessoryStates;
        private Memdump004 _root;
        private io.kaitai.struct.KaitaiStruct _parent;
        public int tripDatasetId() { return tripDatasetId; }
        public long reservationId() { return reservationId; }
        public LocaltimeInSecs firstLogInTime() { return firstLogInTime; }
        public LocaltimeInSecs latestLogOutTimeAfterDrive() { return latestLogOutTimeAfterDrive; }
        public LocaltimeInSecs latestLogOutTimeAfterAccess() { return latestLogOutTimeAfterAccess; }
        public ReservationConnectedReservationId connectedReservationId() { return connectedReservationId; }
        public TripDrivenKmAtReservationEndTime drivenKmAtReservationEndTime() { return drivenKmAtReservationEndTime; }
        public long reservationStartKm() { return reservationStartKm; }
        public int drivenKmAtLastRefuelling() { return drivenKmAtLastRefuelling; }
        public int drivenKm() { return drivenKm; }
        public TripStateBinary tripState() { return tripState; }
        public TripAccessoryStates accessoryStates() { return accessoryStates; }
        public Memdump004 _root() { return _root; }
        public io.kaitai.struct.KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Two bytes of reservation option flags, read as sixteen single bits in the order the fields
     * are listed.
     */
    public static class ReservationOptionsBinary extends io.kaitai.struct.KaitaiStruct {
        public static ReservationOptionsBinary fromFile(String fileName) throws IOException {
            return new ReservationOptionsBinary(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public ReservationOptionsBinary(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationOptionsBinary(io.kaitai.struct.KaitaiStream _io, Memdump004.Reservation _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationOptionsBinary(io.kaitai.struct.KaitaiStream _io, Memdump004.Reservation _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * The first bit read maps to moreChipIdsInsideThisReservation and the sixteenth to
         * slotSet. Each flag is true when its bit is 1.
         */
        private void _read() {
            this.moreChipIdsInsideThisReservation = this._io.readBitsInt(1) != 0;
            this.showFuelCode = this._io.readBitsInt(1) != 0;
            this.chipIdIsUnknown = this._io.readBitsInt(1) != 0;
            this.withImmediateAccess = this._io.readBitsInt(1) != 0;
            this.accessDrive = this._io.readBitsInt(1) != 0;
            this.oneTimeAccess = this._io.readBitsInt(1) != 0;
            this.privateBusiness = this._io.readBitsInt(1) != 0;
            this.openEnd = this._io.readBitsInt(1) != 0;
            this.userQuestion1Enabled = this._io.readBitsInt(1) != 0;
            this.userQuestion2Enabled = this._io.readBitsInt(1) != 0;
            this.userQuestion3Enabled = this._io.readBitsInt(1) != 0;
            this.userQuestion4Enabled = this._io.readBitsInt(1) != 0;
            this.idsAreHashed = this._io.readBitsInt(1) != 0;
            this.needsPin = this._io.readBitsInt(1) != 0;
            this.lastUserUnknown = this._io.readBitsInt(1) != 0;
            this.slotSet = this._io.readBitsInt(1) != 0;
        }
        private boolean moreChipIdsInsideThisReservation;
        private boolean showFuelCode;
        private boolean chipIdIsUnknown;
        private boolean withImmediateAccess;
        private boolean accessDrive;
        private boolean oneTimeAccess;
        private boolean privateBusiness;
        private boolean openEnd;
        private boolean userQuestion1Enabled;
        private boolean userQuestion2Enabled;
        private boolean userQuestion3Enabled;
        private boolean userQuestion4Enabled;
        private boolean idsAreHashed;
        private boolean needsPin;
        private boolean lastUserUnknown;
        private boolean slotSet;
        private Memdump004 _root;
        private Memdump004.Reservation _parent;
        public boolean moreChipIdsInsideThisReservation() { return moreChipIdsInsideThisReservation; }
        public boolean showFuelCode() { return showFuelCode; }
        public boolean chipIdIsUnknown() { return chipIdIsUnknown; }
        public boolean withImmediateAccess() { return withImmediateAccess; }
        public boolean accessDrive() { return accessDrive; }
        public boolean oneTimeAccess() { return oneTimeAccess; }
        public boolean privateBusiness() { return privateBusiness; }
        public boolean openEnd() { return openEnd; }
        public boolean userQuestion1Enabled() { return userQuestion1Enabled; }
        public boolean userQuestion2Enabled() { return userQuestion2Enabled; }
        public boolean userQuestion3Enabled() { return userQuestion3Enabled; }
        public boolean userQuestion4Enabled() { return userQuestion4Enabled; }
        public boolean idsAreHashed() { return idsAreHashed; }
        public boolean needsPin() { return needsPin; }
        public boolean lastUserUnknown() { return lastUserUnknown; }
        public boolean slotSet() { return slotSet; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Reservation _parent() { return _parent; }
    }
    /**
     * Payload for typeId 26: eight bytes made of a three-byte distance, ignition, cable state,
     * charge level, logged-in mode and one further unsigned byte.
     */
    public static class Dashboard extends io.kaitai.struct.KaitaiStruct {
        public static Dashboard fromFile(String fileName) throws IOException {
            return new Dashboard(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public Dashboard(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Dashboard(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Dashboard(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Reuses the same enums as VehicleState for ignition and cable state, so identical codes
         * decode to identical constants in both blocks.
         */
        private void _read() {
            this.drivenDistance = new DashboardDrivenDistance(this._io, this, _root);
            this.ignitionState = IgnitionState.byId(this._io.readU1());
            this.chargeCableState = ChargeCableState.byId(this._io.readU1());
            this.chargeFuelLevel = new PercentValue(this._io, this, _root);
            this.bcMode = BcMode.byId(this._io.readU1());
            this.resEndKeyfob = this._io.readU1();
        }
        private DashboardDrivenDistance drivenDistance;
        private IgnitionState ignitionState;
        private ChargeCableState chargeCableState;
        private PercentValue chargeFuelLevel;
        private BcMode bcMode;
        private int resEndKeyfob;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public DashboardDrivenDistance drivenDistance() { return drivenDistance; }
        public IgnitionState ignitionState() { return ignitionState; }
        public ChargeCableState chargeCableState() { return chargeCableState; }
        public PercentValue chargeFuelLevel() { return chargeFuelLevel; }
        public BcMode bcMode() { return bcMode; }
        public int resEndKeyfob() { return resEndKeyfob; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Two bytes inside each Trip, read as sixteen single-bit flags. They take up space in the
     * layout, so they must still be read even though no other code here looks at them.
     */
    public static class TripStateBinary extends io.kaitai.struct.KaitaiStruct {
        public static TripStateBinary fromFile(String fileName) throws IOException {
            return new TripStateBinary(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public TripStateBinary(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TripStateBinary(io.kaitai.struct.KaitaiStream _io, Memdump004.Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TripStateBinary(io.kaitai.struct.KaitaiStream _io, Memdump004.Trip _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.reserved01 = this._io.readBitsInt(1) != 0;
            this.reserved02 = this._io.readBitsInt(1) != 0;
            this.reserved03 = this._io.readBitsInt(1) != 0;
            this.reserved04 = this._io.readBitsInt(1) != 0;
            this.reserved05 = this._io.readBitsInt(1) != 0;
            this.reserved06 = this._io.readBitsInt(1) != 0;
            this.reserved07 = this._io.readBitsInt(1) != 0;
            this.reserved08 = this._io.readBitsInt(1) != 0;
            this.reserved09 = this._io.readBitsInt(1) != 0;
            this.reserved10 = this._io.readBitsInt(1) != 0;
            this.reserved11 = this._io.readBitsInt(1) != 0;
            this.reserved12 = this._io.readBitsInt(1) != 0;
            this.reserved13 = this._io.readBitsInt(1) != 0;
            this.reserved14 = this._io.readBitsInt(1) != 0;
            this.reserved15 = this._io.readBitsInt(1) != 0;
            this.reserved16 = this._io.readBitsInt(1) != 0;
        }
        private boolean reserved01;
        private boolean reserved02;
        private boolean reserved03;
        private boolean reserved04;
        private boolean reserved05;
        private boolean reserved06;
        private boolean reserved07;
        private boolean reserved08;
        private boolean reserved09;
        private boolean reserved10;
        private boolean reserved11;
        private boolean reserved12;
        private boolean reserved13;
        private boolean reserved14;
        private boolean reserved15;
        private boolean reserved16;
        private Memdump004 _root;
        private Memdump004.Trip _parent;
        public boolean reserved01() { return reserved01; }
        public boolean reserved02() { return reserved02; }
        public boolean reserved03() { return reserved03; }
        public boolean reserved04() { return reserved04; }
        public boolean reserved05() { return reserved05; }
        public boolean reserved06() { return reserved06; }
        public boolean reserved07() { return reserved07; }
        public boolean reserved08() { return reserved08; }
        public boolean reserved09() { return reserved09; }
        public boolean reserved10() { return reserved10; }
        public boolean reserved11() { return reserved11; }
        public boolean reserved12() { return reserved12; }
        public boolean reserved13() { return reserved13; }
        public boolean reserved14() { return reserved14; }
        public boolean reserved15() { return reserved15; }
        public boolean reserved16() { return reserved16; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Trip _parent() { return _parent; }
    }
    /**
     * Payload for typeId 12: four one-byte state codes. Each decodes through its own enum, so an
     * unknown code turns only that field null.
     */
    public static class SystemState extends io.kaitai.struct.KaitaiStruct {
        public static SystemState fromFile(String fileName) throws IOException {
            return new SystemState(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public SystemState(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public SystemState(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public SystemState(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.bcMode = BcMode.byId(this._io.readU1());
            this.gsmMode = SystemStateGsmMode.byId(this._io.readU1());
            this.sleepState = SystemStateSleepState.byId(this._io.readU1());
            this.reservationState = SystemStateReservationState.byId(this._io.readU1());
        }
        private BcMode bcMode;
        private SystemStateGsmMode gsmMode;
        private SystemStateSleepState sleepState;
        private SystemStateReservationState reservationState;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public BcMode bcMode() { return bcMode; }
        public SystemStateGsmMode gsmMode() { return gsmMode; }
        public SystemStateSleepState sleepState() { return sleepState; }
        public SystemStateReservationState reservationState() { return reservationState; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Payload for typeId 24: a count byte followed by that many nine-byte TachoJump records.
     */
    public static class LastTachoJumps extends io.kaitai.struct.KaitaiStruct {
        public static LastTachoJumps fromFile(String fileName) throws IOException {
            return new LastTachoJumps(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public LastTachoJumps(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastTachoJumps(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastTachoJumps(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<TachoJump>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new TachoJump(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<TachoJump> items;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<TachoJump> items() { return items; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Nine bytes: a five-byte timestamp, error and sub-error bytes, and a u2le modem error code
     * from 0 to 65535.
     */
    public static class GsmError extends io.kaitai.struct.KaitaiStruct {
        public static GsmError fromFile(String fileName) throws IOException {
            return new GsmError(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public GsmError(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public GsmError(io.kaitai.struct.KaitaiStream _io, Memdump004.LastGsmErrors _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public GsmError(io.kaitai.struct.KaitaiStream _io, Memdump004.LastGsmErrors _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.errorNo = this._io.readU1();
            this.subError = this._io.readU1();
            this.cmeSmsError = (int) (this._io.readU2le());
        }
        private LocaltimeInSecs timestamp;
        private int errorNo;
        private int subError;
        private int cmeSmsError;
        private Memdump004 _root;
        private Memdump004.LastGsmErrors _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public int errorNo() { return errorNo; }
        public int subError() { return subError; }
        public int cmeSmsError() { return cmeSmsError; }
        public Memdump004 _root() { return _root; }
        public Memdump004.LastGsmErrors _parent() { return _parent; }
    }
    /**
     * Nine bytes: type u1, label u1, a four-byte chip id and a three-byte PIN.
     */
    public static class Accessory extends io.kaitai.struct.KaitaiStruct {
        public static Accessory fromFile(String fileName) throws IOException {
            return new Accessory(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public Accessory(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Accessory(io.kaitai.struct.KaitaiStream _io, Memdump004.Accessories _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Accessory(io.kaitai.struct.KaitaiStream _io, Memdump004.Accessories _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * An unknown type code still consumes its byte before the label is read, so later fields
         * keep their alignment even when type() is null.
         */
        private void _read() {
            this.type = AccessoryType.byId(this._io.readU1());
            this.label = this._io.readU1();
            this.chipIdShort = new ChipIdShort(this._io, this, _root);
            this.pin = new Pin(this._io, this, _root);
        }
        private AccessoryType type;
        private int label;
        private ChipIdShort chipIdShort;
        private Pin pin;
        private Memdump004 _root;
        private Memdump004.Accessories _parent;
        public AccessoryType type() { return type; }
        public int label() { return label; }
        public ChipIdShort chipIdShort() { return chipIdShort; }
        public Pin pin() { return pin; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Accessories _parent() { return _parent; }
    }
    /**
     * Payload for typeId 3: a single u4le vehicle id, kept as a long from 0 to 4294967295.
     */
    public static class Vehicle extends io.kaitai.struct.KaitaiStruct {
        public static Vehicle fromFile(String fileName) throws IOException {
            return new Vehicle(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public Vehicle(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Vehicle(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Vehicle(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.vehicleId = this._io.readU4le();
        }
        private long vehicleId;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public long vehicleId() { return vehicleId; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Payload for typeId 4: an eleven-byte number, a zero-terminated ICCID string and a three-byte
     * PIN.
     */
    public static class Sim extends io.kaitai.struct.KaitaiStruct {
        public static Sim fromFile(String fileName) throws IOException {
            return new Sim(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public Sim(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Sim(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Sim(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * The ICCID's terminator is the only thing that locates the PIN, so a string without a
         * zero byte makes the read throw instead of returning partial data.
         */
        private void _read() {
            this.simTelNo = new TelNo(this._io, this, _root);
            this.iccid = new String((this._io.readBytesTerm((byte) 0, false, true, true)), Charset.forName("UTF-8"));
            this.simPin = new Pin(this._io, this, _root);
        }
        private TelNo simTelNo;
        private String iccid;
        private Pin simPin;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public TelNo simTelNo() { return simTelNo; }
        public String iccid() { return iccid; }
        public Pin simPin() { return simPin; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Fixed eleven raw bytes, shared by Sim and BasicConfiguration. The bytes are kept as read,
     * and digits() satisfies ITelNo.
     */
    public static class TelNo extends io.kaitai.struct.KaitaiStruct implements ITelNo {
        public static TelNo fromFile(String fileName) throws IOException {
            return new TelNo(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public TelNo(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TelNo(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TelNo(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.digits = this._io.readBytes(11L);
        }
        private byte[] digits;
        private Memdump004 _root;
        private io.kaitai.struct.KaitaiStruct _parent;
        @Override public byte[] digits() { return digits; }
        public Memdump004 _root() { return _root; }
        public io.kaitai.struct.KaitaiStruct _parent() { return _parent; }
    }
    /**
     * A five-byte timestamp followed by a zero-terminated UTF-8 message, so each record spans at
     * least six bytes.
     */
    public static class RawDataOfReceivedMessage extends io.kaitai.struct.KaitaiStruct {
        public static RawDataOfReceivedMessage fromFile(String fileName) throws IOException {
            return new RawDataOfReceivedMessage(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public RawDataOfReceivedMessage(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RawDataOfReceivedMessage(io.kaitai.struct.KaitaiStream _io, Memdump004.RawDataOfLastReceivedMessages _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RawDataOfReceivedMessage(io.kaitai.struct.KaitaiStream _io, Memdump004.RawDataOfLastReceivedMessages _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.message = new String((this._io.readBytesTerm((byte) 0, false, true, true)), Charset.forName("UTF-8"));
        }
        private LocaltimeInSecs timestamp;
        private String message;
        private Memdump004 _root;
        private Memdump004.RawDataOfLastReceivedMessages _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public String message() { return message; }
        public Memdump004 _root() { return _root; }
        public Memdump004.RawDataOfLastReceivedMessages _parent() { return _parent; }
    }
    /**
     * Six bytes: a five-byte timestamp and an action code. A code of 3 or one above 4 decodes to
     * null.
     */
    public static class ReservationAction extends io.kaitai.struct.KaitaiStruct {
        public static ReservationAction fromFile(String fileName) throws IOException {
            return new ReservationAction(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public ReservationAction(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationAction(io.kaitai.struct.KaitaiStream _io, Memdump004.ReservationActions _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationAction(io.kaitai.struct.KaitaiStream _io, Memdump004.ReservationActions _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.action = ReservationActionAction.byId(this._io.readU1());
        }
        private LocaltimeInSecs timestamp;
        private ReservationActionAction action;
        private Memdump004 _root;
        private Memdump004.ReservationActions _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public ReservationActionAction action() { return action; }
        public Memdump004 _root() { return _root; }
        public Memdump004.ReservationActions _parent() { return _parent; }
    }
    /**
     * Payload for typeId 16: a count byte followed by that many six-byte ReservationAction
     * records.
     */
    public static class ReservationActions extends io.kaitai.struct.KaitaiStruct {
        public static ReservationActions fromFile(String fileName) throws IOException {
            return new ReservationActions(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public ReservationActions(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationActions(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationActions(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<ReservationAction>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new ReservationAction(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<ReservationAction> items;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<ReservationAction> items() { return items; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Seven bytes: a four-byte chip id followed by a three-byte PIN, with no count or type field
     * of its own.
     */
    public static class ReservationAuthorizedUser extends io.kaitai.struct.KaitaiStruct {
        public static ReservationAuthorizedUser fromFile(String fileName) throws IOException {
            return new ReservationAuthorizedUser(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public ReservationAuthorizedUser(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationAuthorizedUser(io.kaitai.struct.KaitaiStream _io, Memdump004.ReservationAuthorizedUsers _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationAuthorizedUser(io.kaitai.struct.KaitaiStream _io, Memdump004.ReservationAuthorizedUsers _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.chipIdShort = new ChipIdShort(this._io, this, _root);
            this.pin = new Pin(this._io, this, _root);
        }
        private ChipIdShort chipIdShort;
        private Pin pin;
        private Memdump004 _root;
        private Memdump004.ReservationAuthorizedUsers _parent;
        public ChipIdShort chipIdShort() { return chipIdShort; }
        public Pin pin() { return pin; }
        public Memdump004 _root() { return _root; }
        public Memdump004.ReservationAuthorizedUsers _parent() { return _parent; }
    }
    /**
     * Payload for typeId 22: a count byte followed by that many nine-byte RemoteFunction records.
     */
    public static class RemoteFunctions extends io.kaitai.struct.KaitaiStruct {
        public static RemoteFunctions fromFile(String fileName) throws IOException {
            return new RemoteFunctions(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public RemoteFunctions(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RemoteFunctions(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RemoteFunctions(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<RemoteFunction>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new RemoteFunction(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<RemoteFunction> items;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<RemoteFunction> items() { return items; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * Wraps a u4le value, 0 to 4294967295, as a long for the GSM cell id.
     */
    public static class U4Hex extends io.kaitai.struct.KaitaiStruct {
        public static U4Hex fromFile(String fileName) throws IOException {
            return new U4Hex(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public U4Hex(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public U4Hex(io.kaitai.struct.KaitaiStream _io, Memdump004.GsmState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public U4Hex(io.kaitai.struct.KaitaiStream _io, Memdump004.GsmState _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.value = this._io.readU4le();
        }
        private long value;
        private Memdump004 _root;
        private Memdump004.GsmState _parent;
        public long value() { return value; }
        public Memdump004 _root() { return _root; }
        public Memdump004.GsmState _parent() { return _parent; }
    }
    /**
     * Payload for typeId 8: eight bytes made of three raw u2le analogue readings and two one-byte
     * input levels.
     */
    public static class RawInputData extends io.kaitai.struct.KaitaiStruct {
        public static RawInputData fromFile(String fileName) throws IOException {
            return new RawInputData(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public RawInputData(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RawInputData(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RawInputData(io.kaitai.struct.KaitaiStream _io, Memdump004.Type _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.fuelIn1 = (int) (this._io.readU2le());
            this.fuelIn2 = (int) (this._io.readU2le());
            this.inVoltage = (int) (this._io.readU2le());
            // Ignition and door inputs decode through their own two-value enums. Bytes above 1
            // become null, but each still consumes its byte.
            this.ignition = RawInputDataIgnition.byId(this._io.readU1());
            this.doorInput = RawInputDataDoorInput.byId(this._io.readU1());
        }
        private int fuelIn1;
        private int fuelIn2;
        private int inVoltage;
        private RawInputDataIgnition ignition;
        private RawInputDataDoorInput doorInput;
        private Memdump004 _root;
        private Memdump004.Type _parent;
        public int fuelIn1() { return fuelIn1; }
        public int fuelIn2() { return fuelIn2; }
        public int inVoltage() { return inVoltage; }
        public RawInputDataIgnition ignition() { return ignition; }
        public RawInputDataDoorInput doorInput() { return doorInput; }
        public Memdump004 _root() { return _root; }
        public Memdump004.Type _parent() { return _parent; }
    }
    /**
     * The parent is typed KaitaiStruct because LastGsmStates and GsmConnectionState both embed a GsmState.
     */
    public static class GsmState extends io.kaitai.struct.KaitaiStruct {
        /**
         * Fourteen bytes when parsed: a signal byte, registration state and mode bytes, a two-byte
         * area code, a four-byte cell id and a five-byte timestamp.
         */
        public static GsmState fromFile(String fileName) throws IOException {
            return new GsmState(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public GsmState(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public GsmState(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public GsmState(io.kaitai.struct.KaitaiStream _io, io.kaitai.struct.KaitaiStruct _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * The timestamp comes last here, unlike most other records, where it leads. Reusing
         * another record's field order would misread every field.
         */
        private void _read() {
            this.gsmSignal = new GsmSignal(this._io, this, _root);
            this.gsmNetRegistrationState = GsmStateGsmNetRegistrationState.byId(this._io.readU1());
            this.gsmNetRegistrationMode = GsmStateGsmNetRegistrationMode.byId(this._io.readU1());
            this.gsmLocalAreaCode = new U2Hex(this._io, this, _root);
            this.gsmCellId = new U4Hex(this._io, this, _root);
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
        }
        private GsmSignal gsmSignal;
        private GsmStateGsmNetRegistrationState gsmNetRegistrationState;
        private GsmStateGsmNetRegistrationMode gsmNetRegistrationMode;
        private U2Hex gsmLocalAreaCode;
        private U4Hex gsmCellId;
        private LocaltimeInSecs timestamp;
        private Memdump004 _root;
        private io.kaitai.struct.KaitaiStruct _parent;
        public GsmSignal gsmSignal() { return gsmSignal; }
        public GsmStateGsmNetRegistrationState gsmNetRegistrationState() { return gsmNetRegistrationState; }
        public GsmStateGsmNetRegistrationMode gsmNetRegistrationMode() { return gsmNetRegistrationMode; }
        public U2Hex gsmLocalAreaCode() { return gsmLocalAreaCode; }
        public U4Hex gsmCellId() { return gsmCellId; }
        public LocaltimeInSecs timestamp() { return timestamp; }
        public Memdump004 _root() { return _root; }
        public io.kaitai.struct.KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Signed u2le altitude in metres, -32768 to 32767, inside GpsState.
     */
    public static class Altitude extends io.kaitai.struct.KaitaiStruct {
        public static Altitude fromFile(String fileName) throws IOException {
            return new Altitude(new io.kaitai.struct.ByteBufferKaitaiStream(fileName));
        }

        public Altitude(io.kaitai.struct.KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Altitude(io.kaitai.struct.KaitaiStream _io, Memdump004.GpsState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Altitude(io.kaitai.struct.KaitaiStream _io, Memdump004.GpsState _parent, Memdump004 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.metersAmsl = this._io.readS2le();
        }
        private Boolean isNull;
        /**
         * Cached on first call. It is true when the signed reading is -1, that is, bytes FF FF; a
         * reading of 0 or any other value gives false.
         */
        public Boolean isNull() {
            if (this.isNull != null) return this.isNull;
            this.isNull = (metersAmsl() == 65535) || (metersAmsl() == -1);
            return this.isNull;
        }
        private short metersAmsl;
        private Memdump004 _root;
        private Memdump004.GpsState _parent;
        public short metersAmsl() { return metersAmsl; }
        public Memdump004 _root() { return _root; }
        public Memdump004.GpsState _parent() { return _parent; }
    }
    /**
     * Format version from the first two bytes, 0 to 65535. It is stored only; nothing in _read
     * branches on it.
     */
    private int version;
    /**
     * Blocks in stream order. Duplicate typeIds are kept as separate entries, and blocks with an
     * unlisted id stay in the list with a null data().
     */
    private ArrayList<Type> types;
    private Memdump004 _root;
    private KaitaiStruct _parent;
    public int version() { return version; }
    public ArrayList<Type> types() { return types; }
    public Memdump004 _root() { return _root; }
    public KaitaiStruct _parent() { return _parent; }
}
