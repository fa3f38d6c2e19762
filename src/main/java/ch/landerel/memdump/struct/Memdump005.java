/*
 * Parses a binary memory dump into a tree of objects using the Kaitai Struct runtime. The root
 * reads a little-endian u2 version and then tagged records until the stream ends. Each Type record
 * reads a one-byte id and hands the same stream to the matching nested class, which reads its own
 * fields inside its constructor, so parsing is finished when the constructor returns. All nested
 * objects share one stream, their parent and the root. Lists start with a u1 count, strings end at
 * a zero byte, and enum bytes map through static byId tables. Derived values such as volts,
 * degrees or epoch milliseconds are computed on first call and then cached.
 */
package ch.landerel.memdump.struct;

import io.kaitai.struct.ByteBufferKaitaiStream;
import io.kaitai.struct.KaitaiStruct;
import io.kaitai.struct.KaitaiStream;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Root of the parsed tree: a version number followed by the list of Type records in stream order.
 * Every object below it is built during this constructor, so a finished instance needs no further
 * calls before its accessors are used.
 */
public class Memdump005 extends KaitaiStruct {
    /**
     * Opens the named file through ByteBufferKaitaiStream and parses it at once. The stream
     * constructor may throw IOException, and any error from a nested read surfaces from this call
     * as well, because _read runs inside the constructor.
     */
    public static Memdump005 fromFile(String fileName) throws IOException {
        return new Memdump005(new ByteBufferKaitaiStream(fileName));
    }

    /**
     * Root constructor: _root points at the object itself, so every child created in _read
     * receives this instance as its root and can reach the whole dump through it. _parent stays
     * null because no parent was given.
     */
    public Memdump005(KaitaiStream _io) {
        super(_io);
        this._root = this;
        _read();
    }
    /**
     * Sets _root to this even when a parent is supplied, so a dump embedded in another structure
     * still acts as the root of its own subtree.
     */
    public Memdump005(KaitaiStream _io, KaitaiStruct _parent) {
        super(_io);
        this._parent = _parent;
        this._root = this;
        _read();
    }
    /**
     * Takes the root from the caller and stores it as given. If the caller passes null, every
     * child created in _read receives a null root as well.
     */
    public Memdump005(KaitaiStream _io, KaitaiStruct _parent, Memdump005 _root) {
        super(_io);
        this._parent = _parent;
        this._root = _root;
        _read();
    }
    /**
     * Reads the version first because it occupies the first two bytes. Nothing in this class
     * branches on the version, so every version value is parsed with the same record layout below.
     */
    private void _read() {
        this.version = this._io.readU2le();
        // The list is filled by the loop that follows. For a stream that holds only the two
        // version bytes, the loop never runs and the list stays empty rather than null.
        this.types = new ArrayList<Type>();
        // Records are read back to back while this._io.isEof() returns false. A Type whose id has no
        // case reads nothing after its id, so the next bytes are taken as the following record's
        // id. One unlisted id therefore shifts every record after it.
        while (!this._io.isEof()) {
            // Each Type receives this root object as both parent and _root. If a record is cut
            // short by the end of the stream, the nested read throws and the constructor never
            // finishes, so no partial list is returned to the caller.
            this.types.add(new Type(this._io, this, _root));
        }
    }
    /**
     * Wraps exactly one Reservation so that WaitingReservations can hold a list of them. It adds
     * no bytes of its own, so an entry is as long as its Reservation: 29 bytes plus 7 for each
     * authorized user.
     */
    public static class WaitingReservation extends KaitaiStruct {
        public static WaitingReservation fromFile(String fileName) throws IOException {
            return new WaitingReservation(new ByteBufferKaitaiStream(fileName));
        }

        /**
         * Stand-alone constructor: _parent and _root stay null, so the Reservation read below also
         * receives a null root.
         */
        public WaitingReservation(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public WaitingReservation(KaitaiStream _io, Memdump005.WaitingReservations _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public WaitingReservation(KaitaiStream _io, Memdump005.WaitingReservations _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Passes this wrapper as the parent, so Reservation._parent() returns a
            // WaitingReservation here but an ActiveReservation or RunInReservation elsewhere.
            // Because of this, Reservation types its parent as KaitaiStruct, and callers must cast
            // it themselves.
            this.reservation = new Reservation(this._io, this, _root);
        }
        private Reservation reservation;
        public Reservation reservation() { return reservation; }
        private Memdump005 _root;
        public Memdump005 _root() { return _root; }
        private Memdump005.WaitingReservations _parent;
        public Memdump005.WaitingReservations _parent() { return _parent; }
    }
    /**
     * Counted list of Alarm entries, read for Type id 21. The layout is a u1 count followed by
     * that many 7-byte alarms, with no gap or terminator between them.
     */
    public static class LastAlarms extends KaitaiStruct {
        public static LastAlarms fromFile(String fileName) throws IOException {
            return new LastAlarms(new ByteBufferKaitaiStream(fileName));
        }

        public LastAlarms(KaitaiStream _io) {
            super(_io);
            _read();
        }
        /**
         * With this overload _root stays null, and every Alarm read in _read receives that null
         * root.
         */
        public LastAlarms(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public LastAlarms(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The count is unsigned, so a list holds 0 to 255 entries. With a count of 3 the block
            // takes 1 + 3 × 7 = 22 bytes.
            this.numItems = this._io.readU1();
            // The list is sized to the count up front. A count of 0 gives an empty list, and no
            // further bytes are read for this block.
            this.items = new ArrayList<Alarm>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new Alarm(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<Alarm> items;
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<Alarm> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Supply voltage stored as a u2 in tenths of a volt, read inside VehicleState directly after
     * the charge cable state.
     */
    public static class Voltage extends KaitaiStruct {
        public static Voltage fromFile(String fileName) throws IOException {
            return new Voltage(new ByteBufferKaitaiStream(fileName));
        }

        public Voltage(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public Voltage(KaitaiStream _io, Memdump005.VehicleState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public Voltage(KaitaiStream _io, Memdump005.VehicleState _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.amountDecivolt = this._io.readU2le();
        }
        private Double amountVolt;
        /**
         * Divides the raw tenths by 10.0 on the first call and caches the boxed result; a null
         * field means not yet computed. A raw value of 125 gives 12.5, and the u2 range caps the
         * result at 6553.5.
         */
        public Double amountVolt() {
            if (this.amountVolt != null)
                return this.amountVolt;
            double _tmp = (double) ((amountDecivolt() / 10.0));
            this.amountVolt = _tmp;
            return this.amountVolt;
        }
        private int amountDecivolt;
        private Memdump005 _root;
        private Memdump005.VehicleState _parent;
        public int amountDecivolt() { return amountDecivolt; }
        public Memdump005 _root() { return _root; }
        public Memdump005.VehicleState _parent() { return _parent; }
    }
    /**
     * One 7-byte alarm entry: a 5-byte LocaltimeInSecs followed by two unsigned single-byte codes.
     */
    public static class Alarm extends KaitaiStruct {
        public static Alarm fromFile(String fileName) throws IOException {
            return new Alarm(new ByteBufferKaitaiStream(fileName));
        }

        public Alarm(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public Alarm(KaitaiStream _io, Memdump005.LastAlarms _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public Alarm(KaitaiStream _io, Memdump005.LastAlarms _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The timestamp must be read first because it fills the first five bytes of each
            // entry. alarmNo and subError follow as plain ints from 0 to 255, with no enum
            // mapping.
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.alarmNo = this._io.readU1();
            this.subError = this._io.readU1();
        }
        private LocaltimeInSecs timestamp;
        private int alarmNo;
        private int subError;
        private Memdump005 _root;
        private Memdump005.LastAlarms _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public int alarmNo() { return alarmNo; }
        public int subError() { return subError; }
        public Memdump005 _root() { return _root; }
        public Memdump005.LastAlarms _parent() { return _parent; }
    }
    /**
     * Unsigned 16-bit distance held in a Trip, together with a cached check for the value that
     * marks it as unknown.
     */
    public static class TripDrivenKmAtReservationEndTime extends KaitaiStruct {
        public static TripDrivenKmAtReservationEndTime fromFile(String fileName) throws IOException {
            return new TripDrivenKmAtReservationEndTime(new ByteBufferKaitaiStream(fileName));
        }

        public TripDrivenKmAtReservationEndTime(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public TripDrivenKmAtReservationEndTime(KaitaiStream _io, Memdump005.Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public TripDrivenKmAtReservationEndTime(KaitaiStream _io, Memdump005.Trip _parent, Memdump005 _root) {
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
         * Compares the raw u2 with 65535, the largest value two bytes can hold. The answer is
         * cached in a Boolean whose null state means not computed yet, so repeated calls do no
         * further work.
         */
        public Boolean isUnknown() {
            if (this.isUnknown != null)
                return this.isUnknown;
            boolean _tmp = (boolean) ((value() == 65535 || value() == -1));
            this.isUnknown = _tmp;
            return this.isUnknown;
        }
        private int value;
        private Memdump005 _root;
        private Memdump005.Trip _parent;
        public int value() { return value; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Trip _parent() { return _parent; }
    }
    /**
     * Four-byte id read as an unsigned value into a long, so that ids above Integer.MAX_VALUE stay
     * positive.
     */
    public static class ReservationConnectedReservationId extends KaitaiStruct {
        public static ReservationConnectedReservationId fromFile(String fileName) throws IOException {
            return new ReservationConnectedReservationId(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationConnectedReservationId(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public ReservationConnectedReservationId(KaitaiStream _io, Memdump005.Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public ReservationConnectedReservationId(KaitaiStream _io, Memdump005.Trip _parent, Memdump005 _root) {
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
         * True when all 32 bits are set, that is, when the id equals 4294967295. Any other id,
         * including 0, counts as present. The result is computed once and then cached.
         */
        public Boolean isNull() {
            if (this.isNull != null)
                return this.isNull;
            boolean _tmp = (boolean) ((id() == 4294967295L || id() == -1));
            this.isNull = _tmp;
            return this.isNull;
        }
        private long id;
        private Memdump005 _root;
        private Memdump005.Trip _parent;
        public long id() { return id; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Trip _parent() { return _parent; }
    }
    /**
     * User record of 17 bytes plus the chip id digits: a 4-byte id, type, language, a u2
     * organisation id, card type, a length-prefixed ChipId, a 4-byte ChipIdShort and a 3-byte Pin.
     * It is read inside ActiveReservation, RunInReservation and AccessingCard, so its parent is
     * typed as KaitaiStruct.
     */
    public static class User extends KaitaiStruct {
        public static User fromFile(String fileName) throws IOException {
            return new User(new ByteBufferKaitaiStream(fileName));
        }

        public User(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public User(KaitaiStream _io, KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public User(KaitaiStream _io, KaitaiStruct _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * The order of reads is the byte layout. ChipId reads its own length byte, so a ChipId of
         * 7 digits makes the whole user 4 + 1 + 1 + 2 + 1 + (1 + 7) + 4 + 3 = 24 bytes.
         */
        private void _read() {
            this.id = this._io.readU4le();
            // An unknown type, language or card-type byte gives null from byId rather than an
            // error. The byte is still consumed, so parsing continues at the correct offset with
            // the next field.
            this.type = UserType.byId(this._io.readU1());
            this.language = Language.byId(this._io.readU1());
            this.organisationId = this._io.readU2le();
            this.cardType = UserCardType.byId(this._io.readU1());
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
        private Memdump005 _root;
        private KaitaiStruct _parent;
        public long id() { return id; }
        public UserType type() { return type; }
        public Language language() { return language; }
        public int organisationId() { return organisationId; }
        public UserCardType cardType() { return cardType; }
        public ChipId chipId() { return chipId; }
        public ChipIdShort chipIdShort() { return chipIdShort; }
        public Pin pin() { return pin; }
        public Memdump005 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Three bytes: a unit byte mapped to LengthUnit, then a u2 amount. The amount is left
     * unscaled, and lengthUnit is null for bytes other than 0 and 1.
     */
    public static class DashboardDrivenDistance extends KaitaiStruct {
        public static DashboardDrivenDistance fromFile(String fileName) throws IOException {
            return new DashboardDrivenDistance(new ByteBufferKaitaiStream(fileName));
        }

        public DashboardDrivenDistance(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public DashboardDrivenDistance(KaitaiStream _io, Memdump005.Dashboard _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public DashboardDrivenDistance(KaitaiStream _io, Memdump005.Dashboard _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.lengthUnit = LengthUnit.byId(this._io.readU1());
            this.amount = this._io.readU2le();
        }
        private LengthUnit lengthUnit;
        private int amount;
        private Memdump005 _root;
        private Memdump005.Dashboard _parent;
        public LengthUnit lengthUnit() { return lengthUnit; }
        public int amount() { return amount; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Dashboard _parent() { return _parent; }
    }
    /**
     * Tail of BasicConfiguration: an 11-byte TelNo followed by three zero-terminated strings.
     */
    public static class BasicConfigurationSimProvider extends KaitaiStruct {
        public static BasicConfigurationSimProvider fromFile(String fileName) throws IOException {
            return new BasicConfigurationSimProvider(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationSimProvider(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public BasicConfigurationSimProvider(KaitaiStream _io, Memdump005.BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public BasicConfigurationSimProvider(KaitaiStream _io, Memdump005.BasicConfiguration _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // TelNo has a fixed width, so the first string always begins 11 bytes after the start
            // of this record.
            this.telNoSmsCentre = new TelNo(this._io, this, _root);
            // The bytes are decoded with new String(byte[], Charset), which replaces malformed
            // UTF-8 with U+FFFD rather than throwing. How many bytes each string takes is set by
            // the arguments to readBytesTerm(), so the three calls must stay in the order name, user,
            // password.
            this.apnName = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            this.apnUser = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            this.apnPwd = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
        }
        private TelNo telNoSmsCentre;
        private String apnName;
        private String apnUser;
        private String apnPwd;
        private Memdump005 _root;
        private Memdump005.BasicConfiguration _parent;
        public TelNo telNoSmsCentre() { return telNoSmsCentre; }
        public String apnName() { return apnName; }
        public String apnUser() { return apnUser; }
        public String apnPwd() { return apnPwd; }
        public Memdump005 _root() { return _root; }
        public Memdump005.BasicConfiguration _parent() { return _parent; }
    }
    /**
     * Counted list of GsmState entries, read for Type id 19. Each entry is 14 bytes, so 2 entries
     * take 1 + 2 × 14 = 29 bytes.
     */
    public static class LastGsmStates extends KaitaiStruct {
        public static LastGsmStates fromFile(String fileName) throws IOException {
            return new LastGsmStates(new ByteBufferKaitaiStream(fileName));
        }

        public LastGsmStates(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public LastGsmStates(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public LastGsmStates(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The unsigned count allows 0 to 255 entries. A count of 0 leaves an empty list and
            // ends the block after that single byte.
            this.numItems = this._io.readU1();
            this.items = new ArrayList<GsmState>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new GsmState(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<GsmState> items;
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<GsmState> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * 12-byte snapshot: accessory type, a label byte, a 4-byte ChipIdShort, an in/out state and
     * the 5-byte time of the last change. It is read both by AccessoryStates and by
     * TripAccessoryStates, which is why its parent is typed as KaitaiStruct.
     */
    public static class AccessoryState extends KaitaiStruct {
        public static AccessoryState fromFile(String fileName) throws IOException {
            return new AccessoryState(new ByteBufferKaitaiStream(fileName));
        }

        public AccessoryState(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public AccessoryState(KaitaiStream _io, KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public AccessoryState(KaitaiStream _io, KaitaiStruct _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // accessoryType maps only ids 0 to 2, and state maps only 0 and 1. Any other byte
            // leaves the field null but is still consumed, so chipIdShort starts at the right
            // offset.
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
        private Memdump005 _root;
        private KaitaiStruct _parent;
        public AccessoryType accessoryType() { return accessoryType; }
        public int label() { return label; }
        public ChipIdShort chipIdShort() { return chipIdShort; }
        public AccessoryStateState state() { return state; }
        public LocaltimeInSecs lastStateChange() { return lastStateChange; }
        public Memdump005 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Pair of signed 32-bit little-endian integers in units of one ten-millionth of a degree, read
     * by Reservation and GpsState.
     */
    public static class LatLong extends KaitaiStruct {
        public static LatLong fromFile(String fileName) throws IOException {
            return new LatLong(new ByteBufferKaitaiStream(fileName));
        }

        public LatLong(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public LatLong(KaitaiStream _io, KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public LatLong(KaitaiStream _io, KaitaiStruct _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Latitude is read before longitude. Swapping these reads would transpose every
            // position in GpsState and in a Reservation's expected end position.
            this.latitude = this._io.readS4le();
            this.longitude = this._io.readS4le();
        }
        private Boolean isNull;
        /**
         * True when both raw coordinates read as -1, which is the case when all eight bytes are
         * 0xFF. A single -1 coordinate is not enough. The result is cached after the first call.
         */
        public Boolean isNull() {
            if (this.isNull != null)
                return this.isNull;
            boolean _tmp = (boolean) (( ((latitude() == 4294967295L) && (longitude() == 4294967295L)) || ((latitude() == -1) && (longitude() == -1)) ));
            this.isNull = _tmp;
            return this.isNull;
        }
        private Double latitudeInDegrees;
        /**
         * Divides the signed raw value by 10000000.0. A raw 450000000 gives 45.0 and a raw
         * -12345678 gives -1.2345678. The quotient is cached, so later calls return the same
         * Double.
         */
        public Double latitudeInDegrees() {
            if (this.latitudeInDegrees != null)
                return this.latitudeInDegrees;
            double _tmp = (double) ((latitude() / 10000000.0));
            this.latitudeInDegrees = _tmp;
            return this.latitudeInDegrees;
        }
        private Double longitudeInDegrees;
        /**
         * Same scaling as latitude: a raw 75000000 gives 7.5. Because the raw value is signed,
         * values west of zero come out negative.
         */
        public Double longitudeInDegrees() {
            if (this.longitudeInDegrees != null)
                return this.longitudeInDegrees;
            double _tmp = (double) ((longitude() / 10000000.0));
            this.longitudeInDegrees = _tmp;
            return this.longitudeInDegrees;
        }
        private int latitude;
        private int longitude;
        private Memdump005 _root;
        private KaitaiStruct _parent;
        public int latitude() { return latitude; }
        public int longitude() { return longitude; }
        public Memdump005 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * One unsigned byte of signal level, read as part of GsmState and NetRegistrationTransition.
     */
    public static class GsmSignal extends KaitaiStruct {
        public static GsmSignal fromFile(String fileName) throws IOException {
            return new GsmSignal(new ByteBufferKaitaiStream(fileName));
        }

        public GsmSignal(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public GsmSignal(KaitaiStream _io, KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public GsmSignal(KaitaiStream _io, KaitaiStruct _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.level = this._io.readU1();
        }
        private Boolean isUnknown;
        /**
         * Treats level 99 as unknown. Every other value from 0 to 255 counts as a reading and is
         * returned unscaled by level().
         */
        public Boolean isUnknown() {
            if (this.isUnknown != null)
                return this.isUnknown;
            boolean _tmp = (boolean) ((level() == 99));
            this.isUnknown = _tmp;
            return this.isUnknown;
        }
        private int level;
        private Memdump005 _root;
        private KaitaiStruct _parent;
        public int level() { return level; }
        public Memdump005 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Fixed block of three raw bytes, read by User, Accessory, ReservationAuthorizedUser, Sim and
     * BasicConfiguration.
     */
    public static class Pin extends KaitaiStruct implements IPin {
        public static Pin fromFile(String fileName) throws IOException {
            return new Pin(new ByteBufferKaitaiStream(fileName));
        }

        public Pin(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public Pin(KaitaiStream _io, KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public Pin(KaitaiStream _io, KaitaiStruct _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Reads exactly three bytes with no length prefix. The array therefore always has
            // three elements; if fewer bytes remain, the read throws instead.
            this.digits = this._io.readBytes(3L);
        }
        private byte[] digits;

        /**
         * Array of 3 bytes.
         */
        @Override
        public byte[] digits() { return digits; }
        private Memdump005 _root;
        private KaitaiStruct _parent;
        public Memdump005 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * 9-byte record: a timestamp followed by raw mileage values before and after the jump, each an
     * unsigned 16-bit number.
     */
    public static class TachoJump extends KaitaiStruct {
        public static TachoJump fromFile(String fileName) throws IOException {
            return new TachoJump(new ByteBufferKaitaiStream(fileName));
        }

        public TachoJump(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public TachoJump(KaitaiStream _io, Memdump005.LastTachoJumps _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public TachoJump(KaitaiStream _io, Memdump005.LastTachoJumps _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // The before value precedes the after value in the stream. Neither is scaled, so a
            // difference such as 1200 − 1100 = 100 is expressed in the raw unit as stored.
            this.rawMileageDataBeforeJump = this._io.readU2le();
            this.rawMileageDataAfterJump = this._io.readU2le();
        }
        private LocaltimeInSecs timestamp;
        private int rawMileageDataBeforeJump;
        private int rawMileageDataAfterJump;
        private Memdump005 _root;
        private Memdump005.LastTachoJumps _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public int rawMileageDataBeforeJump() { return rawMileageDataBeforeJump; }
        public int rawMileageDataAfterJump() { return rawMileageDataAfterJump; }
        public Memdump005 _root() { return _root; }
        public Memdump005.LastTachoJumps _parent() { return _parent; }
    }
    /**
     * Type id 13: a Reservation, the active User and the active Trip laid back to back with no
     * length fields between them. The layout is identical to RunInReservation.
     */
    public static class ActiveReservation extends KaitaiStruct {
        public static ActiveReservation fromFile(String fileName) throws IOException {
            return new ActiveReservation(new ByteBufferKaitaiStream(fileName));
        }

        public ActiveReservation(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public ActiveReservation(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public ActiveReservation(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The order reservation, user, trip is the byte layout. Reservation ends in a
            // variable-length user list and User contains a variable ChipId, so the trip's start
            // offset is known only after the first two have been read.
            this.reservation = new Reservation(this._io, this, _root);
            this.activeUser = new User(this._io, this, _root);
            this.activeTrip = new Trip(this._io, this, _root);
        }
        private Reservation reservation;
        private User activeUser;
        private Trip activeTrip;
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public Reservation reservation() { return reservation; }
        public User activeUser() { return activeUser; }
        public Trip activeTrip() { return activeTrip; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * One tagged record of the dump. A u1 id selects which nested class parses the bytes that
     * follow, and there is no length field that would allow skipping a record.
     */
    public static class Type extends KaitaiStruct {
        public static Type fromFile(String fileName) throws IOException {
            return new Type(new ByteBufferKaitaiStream(fileName));
        }

        public Type(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public Type(KaitaiStream _io, Memdump005 _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public Type(KaitaiStream _io, Memdump005 _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // typeId is unsigned, 0 to 255. The switch covers each id from 1 through 27, so id 0
            // and ids 28 to 255 match no case and leave data null.
            this.typeId = this._io.readU1();
            {
                // Each case passes this Type as the parent, so every payload class can reach its
                // tag through _parent().typeId().
                int on = typeId();
                switch (on) {
                case 1: {
                    this.data = new CCore(this._io, this, _root);
                    break;
                }
                case 13: {
                    this.data = new ActiveReservation(this._io, this, _root);
                    break;
                }
                case 24: {
                    this.data = new LastTachoJumps(this._io, this, _root);
                    break;
                }
                case 5: {
                    this.data = new Accessories(this._io, this, _root);
                    break;
                }
                case 12: {
                    this.data = new SystemState(this._io, this, _root);
                    break;
                }
                case 7: {
                    this.data = new VehicleState(this._io, this, _root);
                    break;
                }
                case 20: {
                    this.data = new LastGsmErrors(this._io, this, _root);
                    break;
                }
                case 15: {
                    this.data = new WaitingReservations(this._io, this, _root);
                    break;
                }
                case 6: {
                    this.data = new BasicConfiguration(this._io, this, _root);
                    break;
                }
                case 22: {
                    this.data = new RemoteFunctions(this._io, this, _root);
                    break;
                }
                case 19: {
                    this.data = new LastGsmStates(this._io, this, _root);
                    break;
                }
                case 9: {
                    this.data = new GsmConnectionState(this._io, this, _root);
                    break;
                }
                case 16: {
                    this.data = new ReservationActions(this._io, this, _root);
                    break;
                }
                case 3: {
                    this.data = new Vehicle(this._io, this, _root);
                    break;
                }
                case 8: {
                    this.data = new RawInputData(this._io, this, _root);
                    break;
                }
                case 18: {
                    this.data = new NetRegistrationTransitions(this._io, this, _root);
                    break;
                }
                case 2: {
                    this.data = new CGateTouch(this._io, this, _root);
                    break;
                }
                case 11: {
                    this.data = new GpsState(this._io, this, _root);
                    break;
                }
                case 23: {
                    this.data = new RawDataOfLastReceivedMessages(this._io, this, _root);
                    break;
                }
                case 14: {
                    this.data = new RunInReservation(this._io, this, _root);
                    break;
                }
                case 26: {
                    this.data = new Dashboard(this._io, this, _root);
                    break;
                }
                case 17: {
                    this.data = new LastAccessingCards(this._io, this, _root);
                    break;
                }
                case 21: {
                    this.data = new LastAlarms(this._io, this, _root);
                    break;
                }
                case 10: {
                    this.data = new AccessoryStates(this._io, this, _root);
                    break;
                }
                case 25: {
                    this.data = new Trips(this._io, this, _root);
                    break;
                }
                case 27: {
                    this.data = new CollisionDetectionDatasets(this._io, this, _root);
                    break;
                }
                case 4: {
                    this.data = new Sim(this._io, this, _root);
                    break;
                }
                }
            }
        }
        private int typeId;
        /**
         * Holds the payload as KaitaiStruct, and callers cast it according to typeId. For example,
         * id 7 yields a VehicleState and id 26 a Dashboard.
         */
        private KaitaiStruct data;
        private Memdump005 _root;
        private Memdump005 _parent;
        public int typeId() { return typeId; }
        public KaitaiStruct data() { return data; }
        public Memdump005 _root() { return _root; }
        public Memdump005 _parent() { return _parent; }
    }
    /**
     * Counted list of GsmError entries, read for Type id 20. Each entry is 9 bytes, so 4 entries
     * take 1 + 4 × 9 = 37 bytes.
     */
    public static class LastGsmErrors extends KaitaiStruct {
        public static LastGsmErrors fromFile(String fileName) throws IOException {
            return new LastGsmErrors(new ByteBufferKaitaiStream(fileName));
        }

        public LastGsmErrors(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public LastGsmErrors(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public LastGsmErrors(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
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
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<GsmError> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Type id 1: a fixed 17-byte block holding a serial number and the hardware and firmware
     * details of the unit and of three attached modules.
     */
    public static class CCore extends KaitaiStruct {
        public static CCore fromFile(String fileName) throws IOException {
            return new CCore(new ByteBufferKaitaiStream(fileName));
        }

        public CCore(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public CCore(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public CCore(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The serial number is a u4 kept in a long, so its full unsigned range stays positive.
            // The embedded FwVersion then takes the next three bytes.
            this.serialNo = this._io.readU4le();
            this.hwVersion = this._io.readU1();
            this.fwVersion = new FwVersion(this._io, this, _root);
            // Three module bytes go through separate enums. The two state enums share the
            // constants 0 to 2, and any higher byte gives null without stopping the parse.
            this.hwTypeRfidModule = CCoreHwTypeRfidModule.byId(this._io.readU1());
            this.hwStateBleModule = CCoreHwStateBleModule.byId(this._io.readU1());
            this.hwVersionBle = this._io.readU1();
            this.fwVersionBle = this._io.readU2le();
            this.hwStateUbiqtagModule = CCoreHwStateUbiqtagModule.byId(this._io.readU1());
            this.hwVersionUbiqtag = this._io.readU1();
            this.fwVersionUbiqtag = this._io.readU2le();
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
        private Memdump005 _root;
        private Memdump005.Type _parent;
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
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Type id 5: a count byte followed by 9-byte Accessory records. With 4 accessories the block
     * is 1 + 4 × 9 = 37 bytes.
     */
    public static class Accessories extends KaitaiStruct {
        public static Accessories fromFile(String fileName) throws IOException {
            return new Accessories(new ByteBufferKaitaiStream(fileName));
        }

        public Accessories(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public Accessories(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public Accessories(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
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
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<Accessory> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Four raw chip id bytes with no length byte, unlike ChipId. It is read inside User,
     * AccessoryState, Accessory and ReservationAuthorizedUser.
     */
    public static class ChipIdShort extends KaitaiStruct implements IChipId {
        public static ChipIdShort fromFile(String fileName) throws IOException {
            return new ChipIdShort(new ByteBufferKaitaiStream(fileName));
        }

        public ChipIdShort(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public ChipIdShort(KaitaiStream _io, KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public ChipIdShort(KaitaiStream _io, KaitaiStruct _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The fixed length means the following field always starts four bytes later, whatever
            // the bytes contain.
            this.digits = this._io.readBytes(4L);
        }
        private byte[] digits;
        @Override
        public byte[] digits() { return digits; }
        private Memdump005 _root;
        private KaitaiStruct _parent;
        public Memdump005 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Type id 27: a count byte followed by 6-byte samples, each holding three signed axes. A count
     * of 10 takes 1 + 10 × 6 = 61 bytes.
     */
    public static class CollisionDetectionDatasets extends KaitaiStruct {
        public static CollisionDetectionDatasets fromFile(String fileName) throws IOException {
            return new CollisionDetectionDatasets(new ByteBufferKaitaiStream(fileName));
        }

        public CollisionDetectionDatasets(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public CollisionDetectionDatasets(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public CollisionDetectionDatasets(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<CollisionDetectionDataset>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new CollisionDetectionDataset(this._io, this, _root));
            }
        }
        private int numItems;
        private ArrayList<CollisionDetectionDataset> items;
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<CollisionDetectionDataset> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Length-prefixed chip id: numDigits comes first in the stream and sets how much readBytes() takes for
     * digits. Both this class and ChipIdShort implement IChipId, so digits() can return arrays of
     * different lengths depending on which one a caller holds.
     */
    public static class ChipId extends KaitaiStruct implements IChipId {
        public static ChipId fromFile(String fileName) throws IOException {
            return new ChipId(new ByteBufferKaitaiStream(fileName));
        }

        public ChipId(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public ChipId(KaitaiStream _io, Memdump005.User _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public ChipId(KaitaiStream _io, Memdump005.User _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // numDigits is unsigned, so digits can be 0 to 255 bytes long. With 0, readBytes
            // returns an empty array and consumes nothing more.
            this.numDigits = this._io.readU1();
            // The count must be read before the digits because it alone decides how many bytes
            // they take. The int is widened to long for readBytes.
            this.digits = this._io.readBytes((long) numDigits());
        }
        private int numDigits;
        private byte[] digits;
        private Memdump005 _root;
        private Memdump005.User _parent;
        public int numDigits() { return numDigits; }
        @Override
        public byte[] digits() { return digits; }
        public Memdump005 _root() { return _root; }
        public Memdump005.User _parent() { return _parent; }
    }
    /**
     * Type id 15: a count followed by that many WaitingReservation wrappers. The entries differ in
     * size because each Reservation carries its own authorized-user list.
     */
    public static class WaitingReservations extends KaitaiStruct {
        public static WaitingReservations fromFile(String fileName) throws IOException {
            return new WaitingReservations(new ByteBufferKaitaiStream(fileName));
        }

        public WaitingReservations(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public WaitingReservations(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public WaitingReservations(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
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
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<WaitingReservation> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Last part of a Reservation: a count followed by 7-byte chip id and PIN pairs. Two users take
     * 1 + 2 × 7 = 15 bytes.
     */
    public static class ReservationAuthorizedUsers extends KaitaiStruct {
        public static ReservationAuthorizedUsers fromFile(String fileName) throws IOException {
            return new ReservationAuthorizedUsers(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationAuthorizedUsers(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public ReservationAuthorizedUsers(KaitaiStream _io, Memdump005.Reservation _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public ReservationAuthorizedUsers(KaitaiStream _io, Memdump005.Reservation _parent, Memdump005 _root) {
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
        private Memdump005 _root;
        private Memdump005.Reservation _parent;
        public int numItems() { return numItems; }
        public ArrayList<ReservationAuthorizedUser> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Reservation _parent() { return _parent; }
    }
    /**
     * Type id 6: device settings read in one fixed sequence. The strings end at zero bytes, so the
     * offsets of everything after the host depend on its length.
     */
    public static class BasicConfiguration extends KaitaiStruct {
        public static BasicConfiguration fromFile(String fileName) throws IOException {
            return new BasicConfiguration(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfiguration(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public BasicConfiguration(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public BasicConfiguration(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The language byte comes first. An id that Language does not list gives null, and the
            // byte is still consumed.
            this.language = Language.byId(this._io.readU1());
            // Each TelNo takes 11 bytes, so the host string always begins 1 + 11 + 11 = 23 bytes
            // after the start of this record.
            this.telNoSmsDestination = new TelNo(this._io, this, _root);
            this.telNoCallCentre = new TelNo(this._io, this, _root);
            // How many bytes the host string takes is decided by the arguments to readBytesTerm(). The port is
            // read straight after it, so the string must be fully consumed before the port.
            this.tcpEndpointHost = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            // The port is an unsigned 16-bit value, 0 to 65535, kept as int.
            this.tcpEndpointPort = this._io.readU2le();
            // kmMiFactor is kept raw. Nothing in this class multiplies or divides other values by
            // it.
            this.kmMiFactor = this._io.readU2le();
            // Seven carConfigs blocks and then five functions blocks of 2 bytes each. Their counts
            // are fixed in code rather than read from the stream, so the two lists always take 24
            // bytes together.
            this.carConfigs = new ArrayList<BasicConfigurationBinary>(7);
            for (int i = 0; i < 7; i++) {
                this.carConfigs.add(new BasicConfigurationBinary(this._io, this, _root));
            }
            this.functions = new ArrayList<BasicConfigurationBinary>(5);
            for (int i = 0; i < 5; i++) {
                this.functions.add(new BasicConfigurationBinary(this._io, this, _root));
            }
            // The remaining parts must follow in this order: organisation id (2 bytes), CAN
            // settings (count byte plus 4 per entry), a 3-byte emergency code, and then the SIM
            // provider tail, whose strings run to zero bytes.
            this.organisationId = new BasicConfigurationOrganisationId(this._io, this, _root);
            this.canSettings = new BasicConfigurationCanSettings(this._io, this, _root);
            this.emergencyCode = new Pin(this._io, this, _root);
            this.simProvider = new BasicConfigurationSimProvider(this._io, this, _root);
        }
        private Language language;
        private TelNo telNoSmsDestination;
        private TelNo telNoCallCentre;
        private String tcpEndpointHost;
        private int tcpEndpointPort;
        private int kmMiFactor;
        private ArrayList<BasicConfigurationBinary> carConfigs;
        private ArrayList<BasicConfigurationBinary> functions;
        private BasicConfigurationOrganisationId organisationId;
        private BasicConfigurationCanSettings canSettings;
        private Pin emergencyCode;
        private BasicConfigurationSimProvider simProvider;
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public Language language() { return language; }
        public TelNo telNoSmsDestination() { return telNoSmsDestination; }
        public TelNo telNoCallCentre() { return telNoCallCentre; }
        public String tcpEndpointHost() { return tcpEndpointHost; }
        public int tcpEndpointPort() { return tcpEndpointPort; }
        public int kmMiFactor() { return kmMiFactor; }
        public ArrayList<BasicConfigurationBinary> carConfigs() { return carConfigs; }
        public ArrayList<BasicConfigurationBinary> functions() { return functions; }
        public BasicConfigurationOrganisationId organisationId() { return organisationId; }
        public BasicConfigurationCanSettings canSettings() { return canSettings; }
        public Pin emergencyCode() { return emergencyCode; }
        public BasicConfigurationSimProvider simProvider() { return simProvider; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * 9-byte entry: a timestamp followed by four unsigned status bytes.
     */
    public static class RemoteFunction extends KaitaiStruct {
        public static RemoteFunction fromFile(String fileName) throws IOException {
            return new RemoteFunction(new ByteBufferKaitaiStream(fileName));
        }

        public RemoteFunction(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public RemoteFunction(KaitaiStream _io, Memdump005.RemoteFunctions _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public RemoteFunction(KaitaiStream _io, Memdump005.RemoteFunctions _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // The four single bytes are read in a fixed order. None is mapped to an enum, so all
            // 256 values stay plain ints.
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
        private Memdump005 _root;
        private Memdump005.RemoteFunctions _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public int functionNo() { return functionNo; }
        public int functionSubNo() { return functionSubNo; }
        public int functionState() { return functionState; }
        public int functionError() { return functionError; }
        public Memdump005 _root() { return _root; }
        public Memdump005.RemoteFunctions _parent() { return _parent; }
    }
    /**
     * Type id 18: a count byte followed by 11-byte NetRegistrationTransition entries. Three
     * entries take 1 + 3 × 11 = 34 bytes.
     */
    public static class NetRegistrationTransitions extends KaitaiStruct {
        public static NetRegistrationTransitions fromFile(String fileName) throws IOException {
            return new NetRegistrationTransitions(new ByteBufferKaitaiStream(fileName));
        }

        public NetRegistrationTransitions(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public NetRegistrationTransitions(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public NetRegistrationTransitions(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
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
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<NetRegistrationTransition> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Type id 25: a count followed by Trip entries of 38 bytes plus 12 for each accessory state
     * inside them. The entries therefore differ in length.
     */
    public static class Trips extends KaitaiStruct {
        public static Trips fromFile(String fileName) throws IOException {
            return new Trips(new ByteBufferKaitaiStream(fileName));
        }

        public Trips(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public Trips(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public Trips(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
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
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<Trip> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Type id 17: a count followed by AccessingCard entries. Each entry holds a User whose ChipId
     * length varies, so the entries are not a fixed size.
     */
    public static class LastAccessingCards extends KaitaiStruct {
        public static LastAccessingCards fromFile(String fileName) throws IOException {
            return new LastAccessingCards(new ByteBufferKaitaiStream(fileName));
        }

        public LastAccessingCards(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public LastAccessingCards(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public LastAccessingCards(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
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
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<AccessingCard> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * A reservation of 29 bytes plus 7 per authorized user. It is read inside WaitingReservation,
     * ActiveReservation and RunInReservation.
     */
    public static class Reservation extends KaitaiStruct {
        public static Reservation fromFile(String fileName) throws IOException {
            return new Reservation(new ByteBufferKaitaiStream(fileName));
        }

        public Reservation(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public Reservation(KaitaiStream _io, KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public Reservation(KaitaiStream _io, KaitaiStruct _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The id is a u4 kept in a long. The type byte that follows maps through
            // ReservationType, where unlisted ids give null.
            this.id = this._io.readU4le();
            this.type = ReservationType.byId(this._io.readU1());
            // Start and then end timestamp, 5 bytes each. Nothing here compares them, so an end
            // before the start is kept exactly as read.
            this.startTime = new LocaltimeInSecs(this._io, this, _root);
            this.endTime = new LocaltimeInSecs(this._io, this, _root);
            this.organisationId = this._io.readU2le();
            this.language = Language.byId(this._io.readU1());
            // The options take exactly two bytes of one-bit flags. Sixteen bits end on a byte
            // boundary, so the following LatLong reads whole bytes as usual.
            this.options = new ReservationOptionsBinary(this._io, this, _root);
            this.expectedEndPosition = new LatLong(this._io, this, _root);
            // The authorized-user list must come last because its length is known only from its
            // own count byte.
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
        private Memdump005 _root;
        private KaitaiStruct _parent;
        public long id() { return id; }
        public ReservationType type() { return type; }
        public LocaltimeInSecs startTime() { return startTime; }
        public LocaltimeInSecs endTime() { return endTime; }
        public int organisationId() { return organisationId; }
        public Language language() { return language; }
        public ReservationOptionsBinary options() { return options; }
        public LatLong expectedEndPosition() { return expectedEndPosition; }
        public ReservationAuthorizedUsers authorizedUsers() { return authorizedUsers; }
        public Memdump005 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Same layout as AccessoryStates: a count byte followed by 12-byte AccessoryState entries, but
     * nested in a Trip rather than in a Type.
     */
    public static class TripAccessoryStates extends KaitaiStruct {
        public static TripAccessoryStates fromFile(String fileName) throws IOException {
            return new TripAccessoryStates(new ByteBufferKaitaiStream(fileName));
        }

        public TripAccessoryStates(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public TripAccessoryStates(KaitaiStream _io, Memdump005.Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public TripAccessoryStates(KaitaiStream _io, Memdump005.Trip _parent, Memdump005 _root) {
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
        private Memdump005 _root;
        private Memdump005.Trip _parent;
        public int numItems() { return numItems; }
        public ArrayList<AccessoryState> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Trip _parent() { return _parent; }
    }
    /**
     * Type id 10: a count byte followed by 12-byte AccessoryState entries. Five entries take 1 + 5
     * × 12 = 61 bytes.
     */
    public static class AccessoryStates extends KaitaiStruct {
        public static AccessoryStates fromFile(String fileName) throws IOException {
            return new AccessoryStates(new ByteBufferKaitaiStream(fileName));
        }

        public AccessoryStates(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public AccessoryStates(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public AccessoryStates(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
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
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<AccessoryState> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Type id 11: a fixed 22-byte block of two timestamps, a position, an altitude, a fix code and
     * a satellite count.
     */
    public static class GpsState extends KaitaiStruct {
        public static GpsState fromFile(String fileName) throws IOException {
            return new GpsState(new ByteBufferKaitaiStream(fileName));
        }

        public GpsState(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public GpsState(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public GpsState(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The two timestamps come first: the time of the state, then the time of the last
            // position. Position (8 bytes), altitude (2), fix (1) and satellites (1) follow,
            // giving 5 + 5 + 8 + 2 + 1 + 1 = 22.
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.lastGpsPosTimestamp = new LocaltimeInSecs(this._io, this, _root);
            this.lastGpsPos = new LatLong(this._io, this, _root);
            this.lastGpsPosAltitude = new Altitude(this._io, this, _root);
            this.lastGpsPosFix = GpsStateLastGpsPosFix.byId(this._io.readU1());
            // The satellite count is an unsigned byte, 0 to 255, with no marker value checked.
            this.lastGpsPosNumSatellites = this._io.readU1();
        }
        private LocaltimeInSecs timestamp;
        private LocaltimeInSecs lastGpsPosTimestamp;
        private LatLong lastGpsPos;
        private Altitude lastGpsPosAltitude;
        private GpsStateLastGpsPosFix lastGpsPosFix;
        private int lastGpsPosNumSatellites;
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public LocaltimeInSecs lastGpsPosTimestamp() { return lastGpsPosTimestamp; }
        public LatLong lastGpsPos() { return lastGpsPos; }
        public Altitude lastGpsPosAltitude() { return lastGpsPosAltitude; }
        public GpsStateLastGpsPosFix lastGpsPosFix() { return lastGpsPosFix; }
        public int lastGpsPosNumSatellites() { return lastGpsPosNumSatellites; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * A count byte followed by that many u4 values kept as Long. Three values take 1 + 3 × 4 = 13
     * bytes.
     */
    public static class BasicConfigurationCanSettings extends KaitaiStruct {
        public static BasicConfigurationCanSettings fromFile(String fileName) throws IOException {
            return new BasicConfigurationCanSettings(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationCanSettings(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public BasicConfigurationCanSettings(KaitaiStream _io, Memdump005.BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public BasicConfigurationCanSettings(KaitaiStream _io, Memdump005.BasicConfiguration _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<Long>(numItems());
            for (int i = 0; i < numItems(); i++) {
                // Each value is boxed into a Long on add. Unlike the other counted lists, the
                // items are plain values from readU4le() rather than nested records.
                this.items.add(this._io.readU4le());
            }
        }
        private int numItems;
        private ArrayList<Long> items;
        private Memdump005 _root;
        private Memdump005.BasicConfiguration _parent;
        public int numItems() { return numItems; }
        public ArrayList<Long> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.BasicConfiguration _parent() { return _parent; }
    }
    /**
     * Three bytes: a u2 version number and a test byte. It is read by CCore and CGateTouch.
     */
    public static class FwVersion extends KaitaiStruct {
        public static FwVersion fromFile(String fileName) throws IOException {
            return new FwVersion(new ByteBufferKaitaiStream(fileName));
        }

        public FwVersion(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public FwVersion(KaitaiStream _io, KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public FwVersion(KaitaiStream _io, KaitaiStruct _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.version = this._io.readU2le();
            this.test = this._io.readU1();
        }
        private Boolean isTest;
        /**
         * isTest is true for any non-zero test byte. It is computed once and cached like the other
         * derived values.
         */
        public Boolean isTest() {
            if (this.isTest != null)
                return this.isTest;
            boolean _tmp = (boolean) ((test() != 0));
            this.isTest = _tmp;
            return this.isTest;
        }
        private Boolean isRelease;
        /**
         * Checks the same byte as isTest with the opposite comparison, so the two are always
         * complementary. Test 0 gives isRelease true and isTest false, and test 3 gives the
         * reverse.
         */
        public Boolean isRelease() {
            if (this.isRelease != null)
                return this.isRelease;
            boolean _tmp = (boolean) ((test() == 0));
            this.isRelease = _tmp;
            return this.isRelease;
        }
        private int version;
        private int test;
        private Memdump005 _root;
        private KaitaiStruct _parent;
        public int version() { return version; }
        public int test() { return test; }
        public Memdump005 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Holds one little-endian u2 as an int, read inside GsmState. It applies no conversion, so any
     * formatting is left to callers.
     */
    public static class U2Hex extends KaitaiStruct {
        public static U2Hex fromFile(String fileName) throws IOException {
            return new U2Hex(new ByteBufferKaitaiStream(fileName));
        }

        public U2Hex(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public U2Hex(KaitaiStream _io, Memdump005.GsmState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public U2Hex(KaitaiStream _io, Memdump005.GsmState _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.value = this._io.readU2le();
        }
        private int value;
        private Memdump005 _root;
        private Memdump005.GsmState _parent;
        public int value() { return value; }
        public Memdump005 _root() { return _root; }
        public Memdump005.GsmState _parent() { return _parent; }
    }
    /**
     * Type id 23: a count followed by entries of a timestamp and zero-terminated text. The entry
     * sizes depend on the text lengths.
     */
    public static class RawDataOfLastReceivedMessages extends KaitaiStruct {
        public static RawDataOfLastReceivedMessages fromFile(String fileName) throws IOException {
            return new RawDataOfLastReceivedMessages(new ByteBufferKaitaiStream(fileName));
        }

        public RawDataOfLastReceivedMessages(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public RawDataOfLastReceivedMessages(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public RawDataOfLastReceivedMessages(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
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
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<RawDataOfReceivedMessage> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * One unsigned byte, read for the charge or fuel level by VehicleState and by Dashboard.
     */
    public static class PercentValue extends KaitaiStruct {
        public static PercentValue fromFile(String fileName) throws IOException {
            return new PercentValue(new ByteBufferKaitaiStream(fileName));
        }

        public PercentValue(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public PercentValue(KaitaiStream _io, KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public PercentValue(KaitaiStream _io, KaitaiStruct _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.value = this._io.readU1();
        }
        private Boolean isNull;
        /**
         * True when the byte is 255, the all-ones value. Values 0 to 254 count as readings, and
         * value() returns them unscaled.
         */
        public Boolean isNull() {
            if (this.isNull != null)
                return this.isNull;
            boolean _tmp = (boolean) ((value() == 255 || value() == -1));
            this.isNull = _tmp;
            return this.isNull;
        }
        private int value;
        private Memdump005 _root;
        private KaitaiStruct _parent;
        public int value() { return value; }
        public Memdump005 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * 11-byte entry: a timestamp, the new registration state, a u2 location area code, a u2 cell
     * and a 1-byte signal.
     */
    public static class NetRegistrationTransition extends KaitaiStruct {
        public static NetRegistrationTransition fromFile(String fileName) throws IOException {
            return new NetRegistrationTransition(new ByteBufferKaitaiStream(fileName));
        }

        public NetRegistrationTransition(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public NetRegistrationTransition(KaitaiStream _io, Memdump005.NetRegistrationTransitions _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public NetRegistrationTransition(KaitaiStream _io, Memdump005.NetRegistrationTransitions _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // newState maps only ids 0 to 5, and higher bytes give null. GsmState's registration
            // enum lists more ids, so the same byte can map in one record and not in the other.
            this.newState = NetRegistrationTransitionNewState.byId(this._io.readU1());
            // The area code and cell are both u2 here, whereas GsmState stores its cell id in a
            // 4-byte U4Hex.
            this.netLac = this._io.readU2le();
            this.netCell = this._io.readU2le();
            this.signal = new GsmSignal(this._io, this, _root);
        }
        private LocaltimeInSecs timestamp;
        private NetRegistrationTransitionNewState newState;
        private int netLac;
        private int netCell;
        private GsmSignal signal;
        private Memdump005 _root;
        private Memdump005.NetRegistrationTransitions _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public NetRegistrationTransitionNewState newState() { return newState; }
        public int netLac() { return netLac; }
        public int netCell() { return netCell; }
        public GsmSignal signal() { return signal; }
        public Memdump005 _root() { return _root; }
        public Memdump005.NetRegistrationTransitions _parent() { return _parent; }
    }
    /**
     * Type id 9: a 14-byte GsmState followed by one connection-mode byte, 15 bytes in all.
     */
    public static class GsmConnectionState extends KaitaiStruct {
        public static GsmConnectionState fromFile(String fileName) throws IOException {
            return new GsmConnectionState(new ByteBufferKaitaiStream(fileName));
        }

        public GsmConnectionState(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public GsmConnectionState(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public GsmConnectionState(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.gsmState = new GsmState(this._io, this, _root);
            // Only ids 1, 2 and 9 map to a constant. Byte 0 and all other values give null.
            this.connectionMode = GsmConnectionStateConnectionMode.byId(this._io.readU1());
        }
        private GsmState gsmState;
        private GsmConnectionStateConnectionMode connectionMode;
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public GsmState gsmState() { return gsmState; }
        public GsmConnectionStateConnectionMode connectionMode() { return connectionMode; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Type id 7: a fixed 15-byte vehicle snapshot.
     */
    public static class VehicleState extends KaitaiStruct {
        public static VehicleState fromFile(String fileName) throws IOException {
            return new VehicleState(new ByteBufferKaitaiStream(fileName));
        }

        public VehicleState(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public VehicleState(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public VehicleState(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The odometer reading is a u4 kept in a long. It is not scaled or unit-converted
            // here.
            this.actKmMi = this._io.readU4le();
            this.chargeFuelLevel = new PercentValue(this._io, this, _root);
            // Six status bytes in a row, each mapped through its own enum. A byte that an enum
            // does not list becomes null but is still consumed, so the following fields stay
            // aligned.
            this.ignitionState = IgnitionState.byId(this._io.readU1());
            this.doorLockedState = VehicleStateDoorLockedState.byId(this._io.readU1());
            this.immobilizer1State = VehicleStateImmobilizer1State.byId(this._io.readU1());
            this.immobilizer2State = VehicleStateImmobilizer2State.byId(this._io.readU1());
            this.immobilizer3State = VehicleStateImmobilizer3State.byId(this._io.readU1());
            this.chargeCableState = ChargeCableState.byId(this._io.readU1());
            // Voltage takes two bytes, in tenths of a volt.
            this.supplyVoltage = new Voltage(this._io, this, _root);
            // The temperatures are signed bytes from -128 to 127, unlike the unsigned status
            // bytes. A raw 0xF6 reads as -10.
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
        private Memdump005 _root;
        private Memdump005.Type _parent;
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
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Five-byte timestamp: an unsigned 32-bit seconds count and a signed offset in quarter hours.
     * It is used by nearly every record that carries a time.
     */
    public static class LocaltimeInSecs extends KaitaiStruct implements ILocaltimeInSecs {
        public static LocaltimeInSecs fromFile(String fileName) throws IOException {
            return new LocaltimeInSecs(new ByteBufferKaitaiStream(fileName));
        }

        public LocaltimeInSecs(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public LocaltimeInSecs(KaitaiStream _io, KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public LocaltimeInSecs(KaitaiStream _io, KaitaiStruct _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The seconds are a u4 held in a long, so the full 0 to 4294967295 range stays
            // positive.
            this.secondsSinceMillenium = this._io.readU4le();
            // The offset is signed: -128 to 127 quarter hours, that is, -1920 to +1905 minutes.
            this.utcOffsetIn15MinuteIterations = this._io.readS1();
        }
        private Boolean isNull;
        /**
         * True only when both the seconds and the offset are zero. A zero count with a non-zero
         * offset is not treated as null.
         */
        public Boolean isNull() {
            if (this.isNull != null)
                return this.isNull;
            boolean _tmp = (boolean) ((secondsSinceMillenium() == 0) && (utcOffsetIn15MinuteIterations() == 0));
            this.isNull = _tmp;
            return this.isNull;
        }

        /**
         * The offset from UTC in minutes.
         */
        private Integer utcOffsetInMinutes;
        @Override
        public Integer utcOffsetInMinutes() {
            if (this.utcOffsetInMinutes != null)
                return this.utcOffsetInMinutes;
            // Multiplies the quarter hours by 15. A raw 4 gives 60 minutes and a raw -20 gives
            // -300.
            int _tmp = (int) ((utcOffsetIn15MinuteIterations() * 15));
            this.utcOffsetInMinutes = _tmp;
            return this.utcOffsetInMinutes;
        }
        private Long time;
        /**
         * Epoch milliseconds: seconds × 1000 plus the fixed 946684800000, minus the offset in
         * milliseconds. With 10 s and a raw offset of 4 (60 min): 10000 + 946684800000 − 3600000 =
         * 946681210000. The seconds product uses long arithmetic. The offset part is int
         * arithmetic, at most 1920 × 60000 = 115200000 in size, which fits. A null timestamp still
         * yields 946684800000, so check isNull first.
         */
        public Long time() {
            if (this.time != null)
                return this.time;
            long _tmp = (long) ((secondsSinceMillenium() * 1000L) + 946684800000L + ((utcOffsetInMinutes() * 60) * 1000) * -1);
            this.time = _tmp;
            return this.time;
        }
        private long secondsSinceMillenium;
        private byte utcOffsetIn15MinuteIterations;
        private Memdump005 _root;
        private KaitaiStruct _parent;
        @Override
        public long secondsSinceMillenium() { return secondsSinceMillenium; }
        public byte utcOffsetIn15MinuteIterations() { return utcOffsetIn15MinuteIterations; }
        public Memdump005 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Type id 14: the same reservation, user and trip sequence as ActiveReservation, read under a
     * different tag.
     */
    public static class RunInReservation extends KaitaiStruct {
        public static RunInReservation fromFile(String fileName) throws IOException {
            return new RunInReservation(new ByteBufferKaitaiStream(fileName));
        }

        public RunInReservation(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public RunInReservation(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public RunInReservation(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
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
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public Reservation reservation() { return reservation; }
        public User activeUser() { return activeUser; }
        public Trip activeTrip() { return activeTrip; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Type id 2: a serial number, a hardware type, a 3-byte FwVersion and two zero-terminated
     * version strings.
     */
    public static class CGateTouch extends KaitaiStruct {
        public static CGateTouch fromFile(String fileName) throws IOException {
            return new CGateTouch(new ByteBufferKaitaiStream(fileName));
        }

        public CGateTouch(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public CGateTouch(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public CGateTouch(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.serialNo = this._io.readU4le();
            this.hwType = CGateTouchHwType.byId(this._io.readU1());
            this.fwVersion = new FwVersion(this._io, this, _root);
            // Each string runs up to the next zero byte, which is consumed but not kept, and the
            // bytes are decoded as UTF-8. The read raises an error if the stream ends before a
            // zero byte. A leading zero byte gives an empty string. The GSM string comes before
            // the GPS string.
            this.fwVersionGsmModule = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            this.fwVersionGpsModule = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
        }
        private long serialNo;
        private CGateTouchHwType hwType;
        private FwVersion fwVersion;
        private String fwVersionGsmModule;
        private String fwVersionGpsModule;
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public long serialNo() { return serialNo; }
        public CGateTouchHwType hwType() { return hwType; }
        public FwVersion fwVersion() { return fwVersion; }
        public String fwVersionGsmModule() { return fwVersionGsmModule; }
        public String fwVersionGpsModule() { return fwVersionGpsModule; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * A u2 organisation id read inside BasicConfiguration, with a cached check for the value 0.
     */
    public static class BasicConfigurationOrganisationId extends KaitaiStruct {
        public static BasicConfigurationOrganisationId fromFile(String fileName) throws IOException {
            return new BasicConfigurationOrganisationId(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationOrganisationId(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public BasicConfigurationOrganisationId(KaitaiStream _io, Memdump005.BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public BasicConfigurationOrganisationId(KaitaiStream _io, Memdump005.BasicConfiguration _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.value = this._io.readU2le();
        }
        private Boolean isInitial;
        /**
         * True only when the raw value is 0. Any value from 1 to 65535 counts as set.
         */
        public Boolean isInitial() {
            if (this.isInitial != null)
                return this.isInitial;
            boolean _tmp = (boolean) ((value() == 0));
            this.isInitial = _tmp;
            return this.isInitial;
        }
        private int value;
        private Memdump005 _root;
        private Memdump005.BasicConfiguration _parent;
        public int value() { return value; }
        public Memdump005 _root() { return _root; }
        public Memdump005.BasicConfiguration _parent() { return _parent; }
    }
    /**
     * Log entry of a timestamp, an action byte and a full User. With a 7-digit chip id an entry
     * takes 5 + 1 + 24 = 30 bytes.
     */
    public static class AccessingCard extends KaitaiStruct {
        public static AccessingCard fromFile(String fileName) throws IOException {
            return new AccessingCard(new ByteBufferKaitaiStream(fileName));
        }

        public AccessingCard(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public AccessingCard(KaitaiStream _io, Memdump005.LastAccessingCards _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public AccessingCard(KaitaiStream _io, Memdump005.LastAccessingCards _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // An action byte outside 0 to 4 gives null and is still consumed, so the User is read
            // from the right offset.
            this.action = AccessingCardAction.byId(this._io.readU1());
            this.user = new User(this._io, this, _root);
        }
        private LocaltimeInSecs timestamp;
        private AccessingCardAction action;
        private User user;
        private Memdump005 _root;
        private Memdump005.LastAccessingCards _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public AccessingCardAction action() { return action; }
        public User user() { return user; }
        public Memdump005 _root() { return _root; }
        public Memdump005.LastAccessingCards _parent() { return _parent; }
    }
    /**
     * Sixteen flags named cb01 to cb16, each taken from one readBitsInt(1) call in ascending order.
     * BasicConfiguration reads 12 of these blocks in a row.
     */
    public static class BasicConfigurationBinary extends KaitaiStruct implements IBasicConfigurationBinary {
        public static BasicConfigurationBinary fromFile(String fileName) throws IOException {
            return new BasicConfigurationBinary(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationBinary(KaitaiStream _io) {
            super(_io);
            _read();
        }
        /**
         * The parent is BasicConfiguration, the class that reads these blocks for both its
         * carConfigs and functions lists.
         */
        public BasicConfigurationBinary(KaitaiStream _io, Memdump005.BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public BasicConfigurationBinary(KaitaiStream _io, Memdump005.BasicConfiguration _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Each flag is true for any non-zero result of readBitsInt(1). The sixteen calls must keep this
            // order, because cb01 is simply the first call and cb16 the last.
            this.cb01 = ((this._io.readBitsInt(1) != 0));
            this.cb02 = ((this._io.readBitsInt(1) != 0));
            this.cb03 = ((this._io.readBitsInt(1) != 0));
            this.cb04 = ((this._io.readBitsInt(1) != 0));
            this.cb05 = ((this._io.readBitsInt(1) != 0));
            this.cb06 = ((this._io.readBitsInt(1) != 0));
            this.cb07 = ((this._io.readBitsInt(1) != 0));
            this.cb08 = ((this._io.readBitsInt(1) != 0));
            this.cb09 = ((this._io.readBitsInt(1) != 0));
            this.cb10 = ((this._io.readBitsInt(1) != 0));
            this.cb11 = ((this._io.readBitsInt(1) != 0));
            this.cb12 = ((this._io.readBitsInt(1) != 0));
            this.cb13 = ((this._io.readBitsInt(1) != 0));
            this.cb14 = ((this._io.readBitsInt(1) != 0));
            this.cb15 = ((this._io.readBitsInt(1) != 0));
            this.cb16 = ((this._io.readBitsInt(1) != 0));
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
        private Memdump005 _root;
        private Memdump005.BasicConfiguration _parent;
        @Override
        public boolean cb01() { return cb01; }
        @Override
        public boolean cb02() { return cb02; }
        @Override
        public boolean cb03() { return cb03; }
        @Override
        public boolean cb04() { return cb04; }
        @Override
        public boolean cb05() { return cb05; }
        @Override
        public boolean cb06() { return cb06; }
        @Override
        public boolean cb07() { return cb07; }
        @Override
        public boolean cb08() { return cb08; }
        @Override
        public boolean cb09() { return cb09; }
        @Override
        public boolean cb10() { return cb10; }
        @Override
        public boolean cb11() { return cb11; }
        @Override
        public boolean cb12() { return cb12; }
        @Override
        public boolean cb13() { return cb13; }
        @Override
        public boolean cb14() { return cb14; }
        @Override
        public boolean cb15() { return cb15; }
        @Override
        public boolean cb16() { return cb16; }
        public Memdump005 _root() { return _root; }
        public Memdump005.BasicConfiguration _parent() { return _parent; }
    }
    /**
     * A trip of 38 bytes plus 12 per accessory state. It is read by Trips, ActiveReservation and
     * RunInReservation, so its parent is typed as KaitaiStruct.
     */
    public static class Trip extends KaitaiStruct {
        public static Trip fromFile(String fileName) throws IOException {
            return new Trip(new ByteBufferKaitaiStream(fileName));
        }

        public Trip(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public Trip(KaitaiStream _io, KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public Trip(KaitaiStream _io, KaitaiStruct _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The u2 dataset id precedes the u4 reservation id, which is kept in a long.
            this.tripDatasetId = this._io.readU2le();
            this.reservationId = this._io.readU4le();
            // Three 5-byte timestamps follow in a fixed order: first log-in, last log-out after
            // driving, last log-out after access.
            this.firstLogInTime = new LocaltimeInSecs(this._io, this, _root);
            this.latestLogOutTimeAfterDrive = new LocaltimeInSecs(this._io, this, _root);
            this.latestLogOutTimeAfterAccess = new LocaltimeInSecs(this._io, this, _root);
            // Two small wrapper objects supply cached checks for their marker values, and each
            // takes the same bytes as the raw number would.
            this.connectedReservationId = new ReservationConnectedReservationId(this._io, this, _root);
            this.drivenKmAtReservationEndTime = new TripDrivenKmAtReservationEndTime(this._io, this, _root);
            // reservationStartKm is a u4, while the two driven distances after it are u2 and top
            // out at 65535.
            this.reservationStartKm = this._io.readU4le();
            this.drivenKmAtLastRefuelling = this._io.readU2le();
            this.drivenKm = this._io.readU2le();
            // The 2-byte flag block must come before the accessory list, which is last because its
            // size comes from its own count byte.
            this.tripState = new TripStateBinary(this._io, this, _root);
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
        private Memdump005 _root;
        private KaitaiStruct _parent;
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
        public Memdump005 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Sixteen named reservation options, one per readBitsInt(1) call, and each is true for any non-zero
     * result.
     */
    public static class ReservationOptionsBinary extends KaitaiStruct {
        public static ReservationOptionsBinary fromFile(String fileName) throws IOException {
            return new ReservationOptionsBinary(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationOptionsBinary(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public ReservationOptionsBinary(KaitaiStream _io, Memdump005.Reservation _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public ReservationOptionsBinary(KaitaiStream _io, Memdump005.Reservation _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The first bit read is moreChipIdsInsideThisReservation and the last is slotSet.
            // Reordering these lines would assign the bits to the wrong options without any error.
            this.moreChipIdsInsideThisReservation = ((this._io.readBitsInt(1) != 0));
            this.showFuelCode = ((this._io.readBitsInt(1) != 0));
            this.chipIdIsUnknown = ((this._io.readBitsInt(1) != 0));
            this.withImmediateAccess = ((this._io.readBitsInt(1) != 0));
            this.accessDrive = ((this._io.readBitsInt(1) != 0));
            this.oneTimeAccess = ((this._io.readBitsInt(1) != 0));
            this.privateBusiness = ((this._io.readBitsInt(1) != 0));
            this.openEnd = ((this._io.readBitsInt(1) != 0));
            this.userQuestion1Enabled = ((this._io.readBitsInt(1) != 0));
            this.userQuestion2Enabled = ((this._io.readBitsInt(1) != 0));
            this.userQuestion3Enabled = ((this._io.readBitsInt(1) != 0));
            this.userQuestion4Enabled = ((this._io.readBitsInt(1) != 0));
            this.idsAreHashed = ((this._io.readBitsInt(1) != 0));
            this.needsPin = ((this._io.readBitsInt(1) != 0));
            this.lastUserUnknown = ((this._io.readBitsInt(1) != 0));
            this.slotSet = ((this._io.readBitsInt(1) != 0));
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
        private Memdump005 _root;
        private Memdump005.Reservation _parent;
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
        public Memdump005 _root() { return _root; }
        public Memdump005.Reservation _parent() { return _parent; }
    }
    /**
     * Type id 26: a fixed 8-byte block of distance, ignition, charge cable, charge or fuel level,
     * mode and a keyfob byte.
     */
    public static class Dashboard extends KaitaiStruct {
        public static Dashboard fromFile(String fileName) throws IOException {
            return new Dashboard(new ByteBufferKaitaiStream(fileName));
        }

        public Dashboard(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public Dashboard(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public Dashboard(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Reuses the IgnitionState, ChargeCableState and PercentValue decoding of
            // VehicleState, but in a different order and without temperatures or voltage.
            this.drivenDistance = new DashboardDrivenDistance(this._io, this, _root);
            this.ignitionState = IgnitionState.byId(this._io.readU1());
            this.chargeCableState = ChargeCableState.byId(this._io.readU1());
            this.chargeFuelLevel = new PercentValue(this._io, this, _root);
            this.bcMode = BcMode.byId(this._io.readU1());
            // resEndKeyfob is a raw unsigned byte with no enum mapping.
            this.resEndKeyfob = this._io.readU1();
        }
        private DashboardDrivenDistance drivenDistance;
        private IgnitionState ignitionState;
        private ChargeCableState chargeCableState;
        private PercentValue chargeFuelLevel;
        private BcMode bcMode;
        private int resEndKeyfob;
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public DashboardDrivenDistance drivenDistance() { return drivenDistance; }
        public IgnitionState ignitionState() { return ignitionState; }
        public ChargeCableState chargeCableState() { return chargeCableState; }
        public PercentValue chargeFuelLevel() { return chargeFuelLevel; }
        public BcMode bcMode() { return bcMode; }
        public int resEndKeyfob() { return resEndKeyfob; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Sixteen one-bit fields filling two bytes inside Trip. They must be read so that the
     * accessory list after them starts at the right offset.
     */
    public static class TripStateBinary extends KaitaiStruct {
        public static TripStateBinary fromFile(String fileName) throws IOException {
            return new TripStateBinary(new ByteBufferKaitaiStream(fileName));
        }

        public TripStateBinary(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public TripStateBinary(KaitaiStream _io, Memdump005.Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public TripStateBinary(KaitaiStream _io, Memdump005.Trip _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Each flag is true for any non-zero result of readBitsInt(1), and the order of calls
            // fixes which bit each field receives.
            this.reserved01 = ((this._io.readBitsInt(1) != 0));
            this.reserved02 = ((this._io.readBitsInt(1) != 0));
            this.reserved03 = ((this._io.readBitsInt(1) != 0));
            this.reserved04 = ((this._io.readBitsInt(1) != 0));
            this.reserved05 = ((this._io.readBitsInt(1) != 0));
            this.reserved06 = ((this._io.readBitsInt(1) != 0));
            this.reserved07 = ((this._io.readBitsInt(1) != 0));
            this.reserved08 = ((this._io.readBitsInt(1) != 0));
            this.reserved09 = ((this._io.readBitsInt(1) != 0));
            this.reserved10 = ((this._io.readBitsInt(1) != 0));
            this.reserved11 = ((this._io.readBitsInt(1) != 0));
            this.reserved12 = ((this._io.readBitsInt(1) != 0));
            this.reserved13 = ((this._io.readBitsInt(1) != 0));
            this.reserved14 = ((this._io.readBitsInt(1) != 0));
            this.reserved15 = ((this._io.readBitsInt(1) != 0));
            this.reserved16 = ((this._io.readBitsInt(1) != 0));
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
        private Memdump005 _root;
        private Memdump005.Trip _parent;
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
        public Memdump005 _root() { return _root; }
        public Memdump005.Trip _parent() { return _parent; }
    }
    /**
     * Type id 12: a 5-byte timestamp followed by four status bytes, 9 bytes in all.
     */
    public static class SystemState extends KaitaiStruct {
        public static SystemState fromFile(String fileName) throws IOException {
            return new SystemState(new ByteBufferKaitaiStream(fileName));
        }

        public SystemState(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public SystemState(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public SystemState(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.time = new LocaltimeInSecs(this._io, this, _root);
            // Each status byte maps through its own enum. bcMode shares BcMode with Dashboard, and
            // unlisted ids give null.
            this.bcMode = BcMode.byId(this._io.readU1());
            this.gsmMode = SystemStateGsmMode.byId(this._io.readU1());
            this.sleepState = SystemStateSleepState.byId(this._io.readU1());
            this.reservationState = SystemStateReservationState.byId(this._io.readU1());
        }
        private LocaltimeInSecs time;
        private BcMode bcMode;
        private SystemStateGsmMode gsmMode;
        private SystemStateSleepState sleepState;
        private SystemStateReservationState reservationState;
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public LocaltimeInSecs time() { return time; }
        public BcMode bcMode() { return bcMode; }
        public SystemStateGsmMode gsmMode() { return gsmMode; }
        public SystemStateSleepState sleepState() { return sleepState; }
        public SystemStateReservationState reservationState() { return reservationState; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Type id 24: a count byte followed by 9-byte TachoJump entries. Two jumps take 1 + 2 × 9 = 19
     * bytes.
     */
    public static class LastTachoJumps extends KaitaiStruct {
        public static LastTachoJumps fromFile(String fileName) throws IOException {
            return new LastTachoJumps(new ByteBufferKaitaiStream(fileName));
        }

        public LastTachoJumps(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public LastTachoJumps(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public LastTachoJumps(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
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
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<TachoJump> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Three signed 16-bit axes, each from -32768 to 32767, with no scaling applied.
     */
    public static class CollisionDetectionDataset extends KaitaiStruct {
        public static CollisionDetectionDataset fromFile(String fileName) throws IOException {
            return new CollisionDetectionDataset(new ByteBufferKaitaiStream(fileName));
        }

        public CollisionDetectionDataset(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public CollisionDetectionDataset(KaitaiStream _io, Memdump005.CollisionDetectionDatasets _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public CollisionDetectionDataset(KaitaiStream _io, Memdump005.CollisionDetectionDatasets _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.xData = this._io.readS2le();
            this.yData = this._io.readS2le();
            this.zData = this._io.readS2le();
        }
        private short xData;
        private short yData;
        private short zData;
        private Memdump005 _root;
        private Memdump005.CollisionDetectionDatasets _parent;
        public short xData() { return xData; }
        public short yData() { return yData; }
        public short zData() { return zData; }
        public Memdump005 _root() { return _root; }
        public Memdump005.CollisionDetectionDatasets _parent() { return _parent; }
    }
    /**
     * 9-byte entry: a timestamp, an error number, a sub-error and a u2 code.
     */
    public static class GsmError extends KaitaiStruct {
        public static GsmError fromFile(String fileName) throws IOException {
            return new GsmError(new ByteBufferKaitaiStream(fileName));
        }

        public GsmError(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public GsmError(KaitaiStream _io, Memdump005.LastGsmErrors _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public GsmError(KaitaiStream _io, Memdump005.LastGsmErrors _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.errorNo = this._io.readU1();
            this.subError = this._io.readU1();
            // cmeSmsError is a u2 kept as an int from 0 to 65535. No value is singled out as a
            // marker.
            this.cmeSmsError = this._io.readU2le();
        }
        private LocaltimeInSecs timestamp;
        private int errorNo;
        private int subError;
        private int cmeSmsError;
        private Memdump005 _root;
        private Memdump005.LastGsmErrors _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public int errorNo() { return errorNo; }
        public int subError() { return subError; }
        public int cmeSmsError() { return cmeSmsError; }
        public Memdump005 _root() { return _root; }
        public Memdump005.LastGsmErrors _parent() { return _parent; }
    }
    /**
     * 9-byte entry: a type byte, a label byte, a 4-byte ChipIdShort and a 3-byte Pin.
     */
    public static class Accessory extends KaitaiStruct {
        public static Accessory fromFile(String fileName) throws IOException {
            return new Accessory(new ByteBufferKaitaiStream(fileName));
        }

        public Accessory(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public Accessory(KaitaiStream _io, Memdump005.Accessories _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public Accessory(KaitaiStream _io, Memdump005.Accessories _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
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
        private Memdump005 _root;
        private Memdump005.Accessories _parent;
        public AccessoryType type() { return type; }
        public int label() { return label; }
        public ChipIdShort chipIdShort() { return chipIdShort; }
        public Pin pin() { return pin; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Accessories _parent() { return _parent; }
    }
    /**
     * Type id 3: a single u4 vehicle id kept in a long, 4 bytes in all.
     */
    public static class Vehicle extends KaitaiStruct {
        public static Vehicle fromFile(String fileName) throws IOException {
            return new Vehicle(new ByteBufferKaitaiStream(fileName));
        }

        public Vehicle(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public Vehicle(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public Vehicle(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.vehicleId = this._io.readU4le();
        }
        private long vehicleId;
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public long vehicleId() { return vehicleId; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Type id 4: a zero-terminated ICCID followed by a 3-byte Pin.
     */
    public static class Sim extends KaitaiStruct {
        public static Sim fromFile(String fileName) throws IOException {
            return new Sim(new ByteBufferKaitaiStream(fileName));
        }

        public Sim(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public Sim(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public Sim(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The string has no fixed length, so the Pin's offset depends on it. A 19-character
            // ASCII ICCID makes the record 19 + 1 + 3 = 23 bytes.
            this.iccid = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            this.simPin = new Pin(this._io, this, _root);
        }
        private String iccid;
        private Pin simPin;
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public String iccid() { return iccid; }
        public Pin simPin() { return simPin; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Fixed block of 11 raw bytes, read twice in BasicConfiguration and once in
     * BasicConfigurationSimProvider.
     */
    public static class TelNo extends KaitaiStruct implements ITelNo {
        public static TelNo fromFile(String fileName) throws IOException {
            return new TelNo(new ByteBufferKaitaiStream(fileName));
        }

        public TelNo(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public TelNo(KaitaiStream _io, KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public TelNo(KaitaiStream _io, KaitaiStruct _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Reads exactly 11 bytes with no length byte or terminator. Unused positions stay in
            // the array as stored.
            this.digits = this._io.readBytes(11L);
        }
        private byte[] digits;
        @Override
        public byte[] digits() { return digits; }
        private Memdump005 _root;
        private KaitaiStruct _parent;
        public Memdump005 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * A timestamp followed by zero-terminated UTF-8 text. A message of 12 ASCII bytes takes 5 + 12
     * + 1 = 18 bytes.
     */
    public static class RawDataOfReceivedMessage extends KaitaiStruct {
        public static RawDataOfReceivedMessage fromFile(String fileName) throws IOException {
            return new RawDataOfReceivedMessage(new ByteBufferKaitaiStream(fileName));
        }

        public RawDataOfReceivedMessage(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public RawDataOfReceivedMessage(KaitaiStream _io, Memdump005.RawDataOfLastReceivedMessages _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public RawDataOfReceivedMessage(KaitaiStream _io, Memdump005.RawDataOfLastReceivedMessages _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.message = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
        }
        private LocaltimeInSecs timestamp;
        private String message;
        private Memdump005 _root;
        private Memdump005.RawDataOfLastReceivedMessages _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public String message() { return message; }
        public Memdump005 _root() { return _root; }
        public Memdump005.RawDataOfLastReceivedMessages _parent() { return _parent; }
    }
    /**
     * 6-byte entry: a timestamp and one action byte mapped through ReservationActionAction.
     */
    public static class ReservationAction extends KaitaiStruct {
        public static ReservationAction fromFile(String fileName) throws IOException {
            return new ReservationAction(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationAction(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public ReservationAction(KaitaiStream _io, Memdump005.ReservationActions _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public ReservationAction(KaitaiStream _io, Memdump005.ReservationActions _parent, Memdump005 _root) {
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
        private Memdump005 _root;
        private Memdump005.ReservationActions _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public ReservationActionAction action() { return action; }
        public Memdump005 _root() { return _root; }
        public Memdump005.ReservationActions _parent() { return _parent; }
    }
    /**
     * Type id 16: a count byte followed by 6-byte ReservationAction entries. Three actions take 1
     * + 3 × 6 = 19 bytes.
     */
    public static class ReservationActions extends KaitaiStruct {
        public static ReservationActions fromFile(String fileName) throws IOException {
            return new ReservationActions(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationActions(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public ReservationActions(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public ReservationActions(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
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
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<ReservationAction> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * 7-byte entry: a 4-byte ChipIdShort followed by a 3-byte Pin.
     */
    public static class ReservationAuthorizedUser extends KaitaiStruct {
        public static ReservationAuthorizedUser fromFile(String fileName) throws IOException {
            return new ReservationAuthorizedUser(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationAuthorizedUser(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public ReservationAuthorizedUser(KaitaiStream _io, Memdump005.ReservationAuthorizedUsers _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public ReservationAuthorizedUser(KaitaiStream _io, Memdump005.ReservationAuthorizedUsers _parent, Memdump005 _root) {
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
        private Memdump005 _root;
        private Memdump005.ReservationAuthorizedUsers _parent;
        public ChipIdShort chipIdShort() { return chipIdShort; }
        public Pin pin() { return pin; }
        public Memdump005 _root() { return _root; }
        public Memdump005.ReservationAuthorizedUsers _parent() { return _parent; }
    }
    /**
     * Type id 22: a count byte followed by 9-byte RemoteFunction entries.
     */
    public static class RemoteFunctions extends KaitaiStruct {
        public static RemoteFunctions fromFile(String fileName) throws IOException {
            return new RemoteFunctions(new ByteBufferKaitaiStream(fileName));
        }

        public RemoteFunctions(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public RemoteFunctions(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public RemoteFunctions(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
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
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<RemoteFunction> items() { return items; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * Holds one little-endian u4 in a long, read inside GsmState as the cell id. It applies no
     * conversion.
     */
    public static class U4Hex extends KaitaiStruct {
        public static U4Hex fromFile(String fileName) throws IOException {
            return new U4Hex(new ByteBufferKaitaiStream(fileName));
        }

        public U4Hex(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public U4Hex(KaitaiStream _io, Memdump005.GsmState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public U4Hex(KaitaiStream _io, Memdump005.GsmState _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.value = this._io.readU4le();
        }
        private long value;
        private Memdump005 _root;
        private Memdump005.GsmState _parent;
        public long value() { return value; }
        public Memdump005 _root() { return _root; }
        public Memdump005.GsmState _parent() { return _parent; }
    }
    /**
     * Type id 8: a fixed 8-byte block of three raw u2 inputs and two level bytes.
     */
    public static class RawInputData extends KaitaiStruct {
        public static RawInputData fromFile(String fileName) throws IOException {
            return new RawInputData(new ByteBufferKaitaiStream(fileName));
        }

        public RawInputData(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public RawInputData(KaitaiStream _io, Memdump005.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public RawInputData(KaitaiStream _io, Memdump005.Type _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The three u2 inputs are kept unscaled. inVoltage, unlike Voltage, is not divided
            // into volts here.
            this.fuelIn1 = this._io.readU2le();
            this.fuelIn2 = this._io.readU2le();
            this.inVoltage = this._io.readU2le();
            // Each level byte maps 0 and 1 only. Any other value gives null.
            this.ignition = RawInputDataIgnition.byId(this._io.readU1());
            this.doorInput = RawInputDataDoorInput.byId(this._io.readU1());
        }
        private int fuelIn1;
        private int fuelIn2;
        private int inVoltage;
        private RawInputDataIgnition ignition;
        private RawInputDataDoorInput doorInput;
        private Memdump005 _root;
        private Memdump005.Type _parent;
        public int fuelIn1() { return fuelIn1; }
        public int fuelIn2() { return fuelIn2; }
        public int inVoltage() { return inVoltage; }
        public RawInputDataIgnition ignition() { return ignition; }
        public RawInputDataDoorInput doorInput() { return doorInput; }
        public Memdump005 _root() { return _root; }
        public Memdump005.Type _parent() { return _parent; }
    }
    /**
     * 14-byte GSM snapshot: a 1-byte signal, two mode bytes, a u2 area code, a u4 cell id and a
     * 5-byte timestamp. It is read by LastGsmStates and GsmConnectionState.
     */
    public static class GsmState extends KaitaiStruct {
        public static GsmState fromFile(String fileName) throws IOException {
            return new GsmState(new ByteBufferKaitaiStream(fileName));
        }

        public GsmState(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public GsmState(KaitaiStream _io, KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public GsmState(KaitaiStream _io, KaitaiStruct _parent, Memdump005 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.gsmSignal = new GsmSignal(this._io, this, _root);
            this.gsmNetRegistrationState = GsmStateGsmNetRegistrationState.byId(this._io.readU1());
            this.gsmNetRegistrationMode = GsmStateGsmNetRegistrationMode.byId(this._io.readU1());
            this.gsmLocalAreaCode = new U2Hex(this._io, this, _root);
            this.gsmCellId = new U4Hex(this._io, this, _root);
            // In this record the timestamp comes last, unlike the list entries where it is read
            // first.
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
        }
        private GsmSignal gsmSignal;
        private GsmStateGsmNetRegistrationState gsmNetRegistrationState;
        private GsmStateGsmNetRegistrationMode gsmNetRegistrationMode;
        private U2Hex gsmLocalAreaCode;
        private U4Hex gsmCellId;
        private LocaltimeInSecs timestamp;
        private Memdump005 _root;
        private KaitaiStruct _parent;
        public GsmSignal gsmSignal() { return gsmSignal; }
        public GsmStateGsmNetRegistrationState gsmNetRegistrationState() { return gsmNetRegistrationState; }
        public GsmStateGsmNetRegistrationMode gsmNetRegistrationMode() { return gsmNetRegistrationMode; }
        public U2Hex gsmLocalAreaCode() { return gsmLocalAreaCode; }
        public U4Hex gsmCellId() { return gsmCellId; }
        public LocaltimeInSecs timestamp() { return timestamp; }
        public Memdump005 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Signed 16-bit altitude in whole meters, read inside GpsState.
     */
    public static class Altitude extends KaitaiStruct {
        public static Altitude fromFile(String fileName) throws IOException {
            return new Altitude(new ByteBufferKaitaiStream(fileName));
        }

        public Altitude(KaitaiStream _io) {
            super(_io);
            _read();
        }
        public Altitude(KaitaiStream _io, Memdump005.GpsState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }
        public Altitude(KaitaiStream _io, Memdump005.GpsState _parent, Memdump005 _root) {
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
         * True when the raw short reads -1, which happens when both bytes are 0xFF. The result is
         * cached after the first call.
         */
        public Boolean isNull() {
            if (this.isNull != null)
                return this.isNull;
            boolean _tmp = (boolean) ((metersAmsl() == 65535 || metersAmsl() == -1));
            this.isNull = _tmp;
            return this.isNull;
        }
        private short metersAmsl;
        private Memdump005 _root;
        private Memdump005.GpsState _parent;
        public short metersAmsl() { return metersAmsl; }
        public Memdump005 _root() { return _root; }
        public Memdump005.GpsState _parent() { return _parent; }
    }
    /**
     * Action codes for ReservationAction. Id 3 is not listed, so it and any id above 4 give null
     * from byId.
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
         * A static lookup filled once from values(). The keys are boxed Long values, matching
         * byId's long parameter, so an int from readU1 widens and boxes to the same key type.
         */
        private static final Map<Long, ReservationActionAction> byId = new HashMap<Long, ReservationActionAction>(4);
        static {
            for (ReservationActionAction e : ReservationActionAction.values())
                byId.put(e.id(), e);
        }
        /**
         * Returns null for an id with no constant instead of throwing. Callers that switch on the
         * result must check for null first.
         */
        public static ReservationActionAction byId(long id) { return byId.get(id); }
    }
    /**
     * GSM mode byte in SystemState, with ids 0 to 3 mapped. A byte of 4 or more gives null.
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
     * Accessory type byte shared by Accessory and AccessoryState. Only ids 0 to 2 map.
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
     * Registration mode byte in GsmState. Id 1 is not listed, so it gives null just like ids above
     * 4.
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
     * Reservation type byte. The eleven ids have gaps at 4, 8 to 15, 18 to 20 and 22 to 126, and
     * each gap gives null from byId.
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
     * Charge cable byte shared by VehicleState and Dashboard. Ids 0 to 4 map.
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
     * Position fix byte in GpsState. Ids 0 to 2 map, and others give null.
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
     * Module state with the same constant names and ids as CCoreHwStateBleModule. The two are
     * separate types, so their values cannot be compared directly.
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
     * User type byte. Ids 0, 1 and 255 map, and every byte from 2 to 254 gives null.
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
     * Reservation state byte in SystemState. Only 0 and 1 map.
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
     * BLE module state in CCore, with ids 0 to 2 mapped.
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
     * Second of three immobilizer enums with identical ids 0 to 2. Each field keeps its own type.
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
     * Language byte used by User, Reservation and BasicConfiguration. Ids 0 to 16 and 255 map, and
     * 17 to 254 give null.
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
     * Registration state in GsmState. Id 8 is not listed, and neither is anything above 10.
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
     * Ignition input level in RawInputData: 0 and 1 only.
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
     * Ignition state shared by VehicleState and Dashboard. Ids 0 to 2 map.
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
     * Action byte in AccessingCard. Ids 0 to 4 map.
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
     * Connection mode in GsmConnectionState. Ids 1, 2 and 9 map, and 0 gives null.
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
     * Mode byte shared by SystemState and Dashboard. Only 0 and 1 map.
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
     * Door input level in RawInputData: 0 and 1 only.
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
     * RFID module type in CCore. Ids 0 to 2 map.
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
     * First of three immobilizer enums in VehicleState, with ids 0 to 2.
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
     * New registration state in NetRegistrationTransition. Ids 0 to 5 map, fewer than
     * GsmStateGsmNetRegistrationState lists.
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
     * Card type byte in User. Ids 0 to 11 and 255 map, and 12 to 254 give null.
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
     * Sleep state in SystemState. Only 0 and 1 map.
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
     * Third immobilizer enum, with ids 0 to 2 like the other two.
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
     * In/out state in AccessoryState. Only 0 and 1 map.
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
     * Unit byte in DashboardDrivenDistance. Only 0 and 1 map, so any other byte leaves the unit
     * null while the amount is still read.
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
     * Hardware type byte in CGateTouch. Ids 0 to 4 map.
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
     * Door lock byte in VehicleState. Ids 0 to 3 map, and others give null.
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
     * Raw u2 version from the first two bytes, 0 to 65535. It does not change how the records are
     * parsed.
     */
    private int version;
    /**
     * Records in stream order. Nothing stops two records from sharing an id; both are kept, in the
     * order they were read.
     */
    private ArrayList<Type> types;
    /**
     * Set to this by the first two constructors and to the caller's value by the third.
     */
    private Memdump005 _root;
    private KaitaiStruct _parent;
    public int version() { return version; }
    public ArrayList<Type> types() { return types; }
    public Memdump005 _root() { return _root; }
    public KaitaiStruct _parent() { return _parent; }
}
