/*
 * Parses a binary memory dump into a tree of objects with the Kaitai Struct runtime. Every
 * constructor reads its fields from the stream at once, in the order written in its _read method,
 * so that order defines the byte layout. The root reads a little-endian version word, then reads
 * tagged sections until the stream is exhausted; each section's first byte picks which nested
 * class parses the rest. Every nested record reads from the same stream and receives itself as the
 * parent of its children, plus the shared root. Derived values such as degrees, volts and epoch
 * milliseconds are computed lazily and cached in boxed fields.
 */
package ch.landerel.memdump.struct;

import io.kaitai.struct.ByteBufferKaitaiStream;
import io.kaitai.struct.KaitaiStream;
import io.kaitai.struct.KaitaiStruct;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Root of the parse tree. It holds the version word and the ordered list of sections. It is also
 * the _root reference that every nested record keeps, so code deep in the tree can reach top-level
 * data without walking the parent chain.
 */
public class Memdump001 extends KaitaiStruct {
    /**
     * Opens the named file as a ByteBufferKaitaiStream and parses all of it before returning. The
     * checked IOException comes only from opening the file, since _read declares none. Running out
     * of bytes during parsing surfaces as an unchecked exception from the stream.
     */
    public static Memdump001 fromFile(String fileName) throws IOException {
        return new Memdump001(new ByteBufferKaitaiStream(fileName));
    }

    /**
     * Standalone constructor. With no enclosing structure, this object becomes its own root, so
     * every nested record created in _read gets a non-null _root pointing here. _parent stays
     * null.
     */
    public Memdump001(KaitaiStream _io) {
        super(_io);
        this._root = this;
        _read();
    }

    /**
     * The parent is recorded, but the root is still set to this object, so a dump embedded under
     * some other structure acts as the root of its own subtree.
     */
    public Memdump001(KaitaiStream _io, KaitaiStruct _parent) {
        super(_io);
        this._parent = _parent;
        this._root = this;
        _read();
    }

    /**
     * Used when this dump sits inside a larger parse that already has a root. The supplied root is
     * kept as is and may be a different object from this one.
     */
    public Memdump001(KaitaiStream _io, KaitaiStruct _parent, Memdump001 _root) {
        super(_io);
        this._parent = _parent;
        this._root = _root;
        _read();
    }

    /**
     * Reads the 2-byte little-endian version first, then keeps creating Type sections until no
     * bytes remain. The version is only stored; the section loop never consults it, so every
     * version is parsed with the same layout. If nothing follows the version, the list is empty. A
     * stream shorter than two bytes fails on the version read.
     */
    private void _read() {
        this.version = this._io.readU2le();
        this.types = new ArrayList<Type>();
        // Each pass consumes at least the one-byte type id, so the loop always advances and ends
        // exactly at the end of the stream. If a section is cut off partway, the read that runs
        // past the end throws, rather than the loop stopping quietly.
        while (!this._io.isEof()) {
            this.types.add(new Type(this._io, this, _root));
        }
    }

    /**
     * Wraps a single Reservation and adds no bytes of its own. It gives WaitingReservations a
     * dedicated item type, and each wrapped reservation gets this wrapper as its parent.
     */
    public static class WaitingReservation extends KaitaiStruct {
        public static WaitingReservation fromFile(String fileName) throws IOException {
            return new WaitingReservation(new ByteBufferKaitaiStream(fileName));
        }

        /**
         * Standalone form: both _parent and _root stay null, and that null root is passed on to
         * every child built in _read. Every nested class below follows the same pattern in its
         * one-argument constructor. Its two-argument form also leaves _root null.
         */
        public WaitingReservation(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public WaitingReservation(KaitaiStream _io, Memdump001.WaitingReservations _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        /**
         * Normal path during a full parse. The parent is the list that owns this entry and the
         * root is the shared top-level object, so _root() gives the same object at any depth.
         */
        public WaitingReservation(KaitaiStream _io, Memdump001.WaitingReservations _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        /**
         * Delegates all reading to Reservation and passes this wrapper as the parent. As a result,
         * the reservation's _parent() returns the wrapper rather than the WaitingReservations
         * list.
         */
        private void _read() {
            this.reservation = new Reservation(this._io, this, _root);
        }

        private Reservation reservation;
        private Memdump001 _root;
        private Memdump001.WaitingReservations _parent;

        public Reservation reservation() {
            return reservation;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.WaitingReservations _parent() {
            return _parent;
        }
    }

    /**
     * Count-prefixed list of Alarm records. A single unsigned count byte allows at most 255
     * alarms, each 7 bytes long and stored back to back with no separators.
     */
    public static class LastAlarms extends KaitaiStruct {
        public static LastAlarms fromFile(String fileName) throws IOException {
            return new LastAlarms(new ByteBufferKaitaiStream(fileName));
        }

        public LastAlarms(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastAlarms(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastAlarms(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // readU1 yields 0 to 255. A count of 0 produces an empty list and consumes only this
            // byte. A count of 3 consumes 1 + 3 * 7 = 22 bytes in total.
            this.numItems = this._io.readU1();
            // The list is presized to the count, and the loop reads exactly that many records. So
            // once parsing succeeds, items().size() equals numItems(). If the stream ends before
            // the last record, the constructor throws instead of returning a shorter list.
            this.items = new ArrayList<Alarm>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new Alarm(this._io, this, _root));
            }
        }

        private int numItems;
        private ArrayList<Alarm> items;
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public int numItems() {
            return numItems;
        }

        /**
         * Returns the list object built in _read, not a copy. Adding or removing entries through
         * it changes this object, and numItems() does not follow.
         */
        public ArrayList<Alarm> items() {
            return items;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * One unsigned byte holding tenths of a volt, plus a volt value computed on first use.
     */
    public static class Voltage extends KaitaiStruct {
        public static Voltage fromFile(String fileName) throws IOException {
            return new Voltage(new ByteBufferKaitaiStream(fileName));
        }

        public Voltage(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Voltage(KaitaiStream _io, Memdump001.VehicleState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Voltage(KaitaiStream _io, Memdump001.VehicleState _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        /**
         * The raw range is 0 to 255 decivolts, so the converted value lies between 0.0 and 25.5
         * volts.
         */
        private void _read() {
            this.amountDecivolt = this._io.readU1();
        }

        /**
         * Boxed so that null can mean "not yet computed". It is filled on the first call to
         * amountVolt() and reused afterwards.
         */
        private Double amountVolt;

        /**
         * Widens to double before dividing so the fraction survives. A raw 124 gives 124.0 / 10.0
         * = 12.4, where integer division would give 12. Later calls return the cached Double
         * without recomputing it.
         */
        public Double amountVolt() {
            if (amountVolt != null)
                return amountVolt;
            double _tmp = (double) (amountDecivolt());
            this.amountVolt = _tmp / 10.0;
            return amountVolt;
        }

        private int amountDecivolt;
        private Memdump001 _root;
        private Memdump001.VehicleState _parent;

        public int amountDecivolt() {
            return amountDecivolt;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.VehicleState _parent() {
            return _parent;
        }
    }

    /**
     * Fixed 7-byte record: a 5-byte timestamp, then two unsigned bytes for the alarm number and
     * the sub error. Both bytes are kept as raw ints, with no enum mapping.
     */
    public static class Alarm extends KaitaiStruct {
        public static Alarm fromFile(String fileName) throws IOException {
            return new Alarm(new ByteBufferKaitaiStream(fileName));
        }

        public Alarm(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Alarm(KaitaiStream _io, Memdump001.LastAlarms _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Alarm(KaitaiStream _io, Memdump001.LastAlarms _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        /**
         * The timestamp comes first in the layout. Reordering these reads would shift the alarm
         * number and sub error, and misalign every later alarm in the list.
         */
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.alarmNo = this._io.readU1();
            this.subError = this._io.readU1();
        }

        private LocaltimeInSecs timestamp;
        private int alarmNo;
        private int subError;
        private Memdump001 _root;
        private Memdump001.LastAlarms _parent;

        public LocaltimeInSecs timestamp() {
            return timestamp;
        }

        public int alarmNo() {
            return alarmNo;
        }

        public int subError() {
            return subError;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.LastAlarms _parent() {
            return _parent;
        }
    }

    /**
     * Two-byte little-endian kilometre count that carries its own "unknown" marker.
     */
    public static class TripDrivenKmAtReservationEndTime extends KaitaiStruct {
        public static TripDrivenKmAtReservationEndTime fromFile(String fileName) throws IOException {
            return new TripDrivenKmAtReservationEndTime(new ByteBufferKaitaiStream(fileName));
        }

        public TripDrivenKmAtReservationEndTime(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TripDrivenKmAtReservationEndTime(KaitaiStream _io, Memdump001.Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TripDrivenKmAtReservationEndTime(KaitaiStream _io, Memdump001.Trip _parent, Memdump001 _root) {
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
         * True when the raw word has all 16 bits set, which readU2le returns as 65535. Any other
         * value, including 0, counts as a known distance. The result is computed once and cached
         * in the boxed field.
         */
        public Boolean isUnknown() {
            if (isUnknown != null)
                return isUnknown;
            this.isUnknown = value() == 65535 || value() == -1;
            return isUnknown;
        }

        private int value;
        private Memdump001 _root;
        private Memdump001.Trip _parent;

        public int value() {
            return value;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Trip _parent() {
            return _parent;
        }
    }

    /**
     * Four-byte unsigned id of a linked reservation; the value with all bits set means there is no
     * link.
     */
    public static class ReservationConnectedReservationId extends KaitaiStruct {
        public static ReservationConnectedReservationId fromFile(String fileName) throws IOException {
            return new ReservationConnectedReservationId(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationConnectedReservationId(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationConnectedReservationId(KaitaiStream _io, Memdump001.Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationConnectedReservationId(KaitaiStream _io, Memdump001.Trip _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // readU4le returns a long, so values up to 4294967295 stay positive. Stored in an int,
            // the all-ones marker would turn into a negative number.
            this.id = this._io.readU4le();
        }

        private Boolean isNull;

        /**
         * Compares against 4294967295, the all-ones value that readU4le produces as a positive
         * long. Raw bytes FF FF FF FF give true. A raw 0 gives false, so 0 is treated as a real
         * id.
         */
        public Boolean isNull() {
            if (isNull != null)
                return isNull;
            this.isNull = id() == 4294967295L || id() == -1;
            return isNull;
        }

        private long id;
        private Memdump001 _root;
        private Memdump001.Trip _parent;

        public long id() {
            return id;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Trip _parent() {
            return _parent;
        }
    }

    /**
     * Variable-length user record: a 4-byte id, a type byte, a language byte, a 2-byte
     * organisation id, a card-type byte, a length-prefixed chip id, a 4-byte short chip id and a
     * 3-byte pin. Its size is 17 bytes plus the chip id length; a 7-byte chip id gives 24 bytes.
     * The parent is typed KaitaiStruct because active and run-in reservation records,
     * authorized-user lists and accessing-card entries all embed users.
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

        public User(KaitaiStream _io, KaitaiStruct _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        /**
         * Enum bytes go through byId, which returns null for ids without a constant. So type(),
         * language() and cardType() can be null even when parsing succeeds, and the raw byte
         * behind a null is not kept anywhere.
         */
        private void _read() {
            this.id = this._io.readU4le();
            this.type = UserType.byId(this._io.readU1());
            this.language = Language.byId(this._io.readU1());
            // Unsigned 16-bit value in an int, range 0 to 65535. Unlike the organisation id in
            // BasicConfiguration, it has no wrapper and no initial-value check.
            this.organisationId = this._io.readU2le();
            this.cardType = UserCardType.byId(this._io.readU1());
            // ChipId reads its own length byte first. The short chip id and the pin that follow
            // therefore start at an offset that depends on that length.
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
        private Memdump001 _root;
        private KaitaiStruct _parent;

        public long id() {
            return id;
        }

        public UserType type() {
            return type;
        }

        public Language language() {
            return language;
        }

        public int organisationId() {
            return organisationId;
        }

        public UserCardType cardType() {
            return cardType;
        }

        public ChipId chipId() {
            return chipId;
        }

        public ChipIdShort chipIdShort() {
            return chipIdShort;
        }

        public Pin pin() {
            return pin;
        }

        public Memdump001 _root() {
            return _root;
        }

        public KaitaiStruct _parent() {
            return _parent;
        }
    }

    /**
     * Reads a fixed 11-byte SMS-centre number, then three zero-terminated UTF-8 strings in a fixed
     * order: APN name, APN user and APN password.
     */
    public static class BasicConfigurationSimProvider extends KaitaiStruct {
        public static BasicConfigurationSimProvider fromFile(String fileName) throws IOException {
            return new BasicConfigurationSimProvider(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationSimProvider(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfigurationSimProvider(KaitaiStream _io, Memdump001.BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfigurationSimProvider(KaitaiStream _io, Memdump001.BasicConfiguration _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.telNoSmsCentre = new TelNo(this._io, this, _root);
            // The arguments mean: stop at byte 0, leave it out of the result, consume it so the
            // next read starts after it, and throw if the stream ends before a 0 appears. A 0 byte
            // right at the start gives an empty string. Byte sequences that are not valid UTF-8
            // are replaced by the String constructor rather than rejected.
            this.apnName = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            // Each string starts right after the previous terminator. The three fields must stay
            // in this order, because nothing in the data marks where each one lies.
            this.apnUser = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            this.apnPwd = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
        }

        private TelNo telNoSmsCentre;
        private String apnName;
        private String apnUser;
        private String apnPwd;
        private Memdump001 _root;
        private Memdump001.BasicConfiguration _parent;

        public TelNo telNoSmsCentre() {
            return telNoSmsCentre;
        }

        /**
         * The three strings are returned exactly as decoded, without the terminator and without
         * trimming.
         */
        public String apnName() {
            return apnName;
        }

        public String apnUser() {
            return apnUser;
        }

        public String apnPwd() {
            return apnPwd;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.BasicConfiguration _parent() {
            return _parent;
        }
    }

    /**
     * Count-prefixed list of 6-byte GSM state entries (timestamp plus one state byte), at most 255
     * of them.
     */
    public static class LastGsmStates extends KaitaiStruct {
        public static LastGsmStates fromFile(String fileName) throws IOException {
            return new LastGsmStates(new ByteBufferKaitaiStream(fileName));
        }

        public LastGsmStates(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastGsmStates(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastGsmStates(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<LastGsmState>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new LastGsmState(this._io, this, _root));
            }
        }

        private int numItems;
        private ArrayList<LastGsmState> items;
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public int numItems() {
            return numItems;
        }

        public ArrayList<LastGsmState> items() {
            return items;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Fixed 12-byte snapshot of one accessory: a type byte, a label byte, a 4-byte short chip id,
     * a state byte and a 5-byte timestamp. Both the trip's accessory list and the accessory-state
     * section embed it, which is why the parent is the general KaitaiStruct type.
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

        public AccessoryState(KaitaiStream _io, KaitaiStruct _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // An unrecognised accessory type or state byte maps to null. The stream still advances
            // by one byte, so the following fields stay aligned.
            this.accessoryType = AccessoryType.byId(this._io.readU1());
            // The label is a raw unsigned byte, 0 to 255, with no enum mapping.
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
        private Memdump001 _root;
        private KaitaiStruct _parent;

        public AccessoryType accessoryType() {
            return accessoryType;
        }

        public int label() {
            return label;
        }

        public ChipIdShort chipIdShort() {
            return chipIdShort;
        }

        public AccessoryStateState state() {
            return state;
        }

        public LocaltimeInSecs lastStateChange() {
            return lastStateChange;
        }

        public Memdump001 _root() {
            return _root;
        }

        public KaitaiStruct _parent() {
            return _parent;
        }
    }

    /**
     * Signed 32-bit latitude and longitude in units of 1e-7 degree, 8 bytes in total. Conversion
     * to degrees and the null check are computed lazily and cached.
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

        public LatLong(KaitaiStream _io, KaitaiStruct _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // Read as signed, so values below zero come out negative. For example, a raw longitude
            // of -1000000000 converts to -100 degrees.
            this.latitude = this._io.readS4le();
            this.longitude = this._io.readS4le();
        }

        private Boolean isNull;

        /**
         * The case that can match is both coordinates equal to -1, which is what readS4le returns
         * for four 0xFF bytes. Only both together count as null; one coordinate at -1 with the
         * other valid returns false.
         */
        public Boolean isNull() {
            if (isNull != null)
                return isNull;
            this.isNull = (latitude() == 4294967295L) && (longitude() == 4294967295L) || (latitude() == -1) && (longitude() == -1);
            return isNull;
        }

        private Double latitudeInDegrees;

        /**
         * Divides the raw value by 10,000,000 in double arithmetic, so a raw 473769000 gives
         * 47.3769. It does not check isNull(), so a null position converts to -1.0E-7 degrees
         * instead of failing.
         */
        public Double latitudeInDegrees() {
            if (latitudeInDegrees != null)
                return latitudeInDegrees;
            double _tmp = (double) (latitude());
            this.latitudeInDegrees = _tmp / 10000000.0;
            return latitudeInDegrees;
        }

        private Double longitudeInDegrees;

        /**
         * Same scaling as latitudeInDegrees: a raw 85417000 gives 8.5417 degrees. The Double is
         * cached on the first call and returned unchanged afterwards.
         */
        public Double longitudeInDegrees() {
            if (longitudeInDegrees != null)
                return longitudeInDegrees;
            double _tmp = (double) (longitude());
            this.longitudeInDegrees = _tmp / 10000000.0;
            return longitudeInDegrees;
        }

        private int latitude;
        private int longitude;
        private Memdump001 _root;
        private KaitaiStruct _parent;

        public int latitude() {
            return latitude;
        }

        public int longitude() {
            return longitude;
        }

        public Memdump001 _root() {
            return _root;
        }

        public KaitaiStruct _parent() {
            return _parent;
        }
    }

    /**
     * Single unsigned signal-level byte, where 0 is treated as unknown.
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

        public GsmSignal(KaitaiStream _io, KaitaiStruct _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.level = this._io.readU1();
        }

        private Boolean isUnknown;

        public Boolean isUnknown() {
            if (isUnknown != null)
                return isUnknown;
            // Any level from 1 to 255 counts as known; no upper bound is applied. The Boolean is
            // computed once and cached.
            this.isUnknown = level() == 0;
            return isUnknown;
        }

        private int level;
        private Memdump001 _root;
        private KaitaiStruct _parent;

        public int level() {
            return level;
        }

        public Memdump001 _root() {
            return _root;
        }

        public KaitaiStruct _parent() {
            return _parent;
        }
    }

    /**
     * Exactly 3 raw bytes, returned unchanged through digits(). They are not decoded into
     * characters or numbers here.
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

        public Pin(KaitaiStream _io, KaitaiStruct _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // The length is fixed at 3 bytes whatever the content, so this part of any record
            // holding a pin has a constant size. A stream with fewer than 3 bytes left makes
            // readBytes throw.
            this.digits = this._io.readBytes(3L);
        }

        private byte[] digits;
        private Memdump001 _root;
        private KaitaiStruct _parent;

        /**
         * Returns the same array object that was read, not a copy. Writing into it changes what
         * later callers of digits() see.
         */
        @Override
        public byte[] digits() {
            return digits;
        }

        public Memdump001 _root() {
            return _root;
        }

        public KaitaiStruct _parent() {
            return _parent;
        }
    }

    /**
     * 9-byte record: a timestamp, then two unsigned 16-bit raw mileage readings, one from before
     * the jump and one from after it.
     */
    public static class TachoJump extends KaitaiStruct {
        public static TachoJump fromFile(String fileName) throws IOException {
            return new TachoJump(new ByteBufferKaitaiStream(fileName));
        }

        public TachoJump(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TachoJump(KaitaiStream _io, Memdump001.LastTachoJumps _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TachoJump(KaitaiStream _io, Memdump001.LastTachoJumps _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // Both readings are raw little-endian words in 0 to 65535 and are kept unscaled. No
            // difference between them is computed here.
            this.rawMileageDataBeforeJump = this._io.readU2le();
            this.rawMileageDataAfterJump = this._io.readU2le();
        }

        private LocaltimeInSecs timestamp;
        private int rawMileageDataBeforeJump;
        private int rawMileageDataAfterJump;
        private Memdump001 _root;
        private Memdump001.LastTachoJumps _parent;

        public LocaltimeInSecs timestamp() {
            return timestamp;
        }

        public int rawMileageDataBeforeJump() {
            return rawMileageDataBeforeJump;
        }

        public int rawMileageDataAfterJump() {
            return rawMileageDataAfterJump;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.LastTachoJumps _parent() {
            return _parent;
        }
    }

    /**
     * Section 13: a reservation, the user currently active on it and the current trip, read back
     * to back with no count or length fields. Its size is the sum of these three variable-length
     * parts.
     */
    public static class ActiveReservation extends KaitaiStruct {
        public static ActiveReservation fromFile(String fileName) throws IOException {
            return new ActiveReservation(new ByteBufferKaitaiStream(fileName));
        }

        public ActiveReservation(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ActiveReservation(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ActiveReservation(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        /**
         * Order matters here. The user's length depends on its chip id length byte, and the trip's
         * length on its accessory count, so each part must be fully read before the next one
         * begins.
         */
        private void _read() {
            this.reservation = new Reservation(this._io, this, _root);
            this.activeUser = new User(this._io, this, _root);
            this.activeTrip = new Trip(this._io, this, _root);
        }

        private Reservation reservation;
        private User activeUser;
        private Trip activeTrip;
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public Reservation reservation() {
            return reservation;
        }

        public User activeUser() {
            return activeUser;
        }

        public Trip activeTrip() {
            return activeTrip;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * One tagged section of the dump: an unsigned id byte, then a payload whose class that id
     * selects. Payloads carry no length prefix, so the id must match the bytes exactly for the
     * next section's id to be found at the right place.
     */
    public static class Type extends KaitaiStruct {
        public static Type fromFile(String fileName) throws IOException {
            return new Type(new ByteBufferKaitaiStream(fileName));
        }

        public Type(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Type(KaitaiStream _io, Memdump001 _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        /**
         * Called from the root's read loop. _parent is the Memdump001 whose loop created it, and
         * _root is the root that object carries.
         */
        public Type(KaitaiStream _io, Memdump001 _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // Ids 1 to 25 each select one payload class; for example, a byte 7 makes the next 14
            // bytes a VehicleState. For any other id, including 0, no case matches, data stays
            // null, and only this byte is consumed. The root loop then reads the very next byte as
            // the following section's id.
            this.typeId = this._io.readU1();
            switch (typeId()) {
                // Every case builds its payload with this Type as parent and the shared root. The
                // payload classes whose _parent is typed Memdump001.Type accept it through their
                // three-argument constructor.
                case 1:
                    this.data = new CCore(this._io, this, _root);
                    break;
                case 2:
                    this.data = new CGateTouch(this._io, this, _root);
                    break;
                case 3:
                    this.data = new Vehicle(this._io, this, _root);
                    break;
                case 4:
                    this.data = new Sim(this._io, this, _root);
                    break;
                case 5:
                    this.data = new Accessories(this._io, this, _root);
                    break;
                case 6:
                    this.data = new BasicConfiguration(this._io, this, _root);
                    break;
                case 7:
                    this.data = new VehicleState(this._io, this, _root);
                    break;
                case 8:
                    this.data = new RawInputData(this._io, this, _root);
                    break;
                case 9:
                    this.data = new GsmState(this._io, this, _root);
                    break;
                case 10:
                    this.data = new AccessoryStates(this._io, this, _root);
                    break;
                case 11:
                    this.data = new GpsState(this._io, this, _root);
                    break;
                case 12:
                    this.data = new SystemState(this._io, this, _root);
                    break;
                case 13:
                    this.data = new ActiveReservation(this._io, this, _root);
                    break;
                case 14:
                    this.data = new RunInReservation(this._io, this, _root);
                    break;
                case 15:
                    this.data = new WaitingReservations(this._io, this, _root);
                    break;
                case 16:
                    this.data = new ReservationActions(this._io, this, _root);
                    break;
                case 17:
                    this.data = new LastAccessingCards(this._io, this, _root);
                    break;
                case 18:
                    this.data = new NetRegistrationTransitions(this._io, this, _root);
                    break;
                case 19:
                    this.data = new LastGsmStates(this._io, this, _root);
                    break;
                case 20:
                    this.data = new LastGsmErrors(this._io, this, _root);
                    break;
                case 21:
                    this.data = new LastAlarms(this._io, this, _root);
                    break;
                case 22:
                    this.data = new RemoteFunctions(this._io, this, _root);
                    break;
                case 23:
                    this.data = new RawDataOfLastReceivedMessages(this._io, this, _root);
                    break;
                case 24:
                    this.data = new LastTachoJumps(this._io, this, _root);
                    break;
                case 25:
                    this.data = new Trips(this._io, this, _root);
                    break;
            }
        }

        private int typeId;
        /**
         * Holds one of the 25 payload classes, or null for an unrecognised id. Its concrete class
         * depends only on typeId.
         */
        private KaitaiStruct data;
        private Memdump001 _root;
        private Memdump001 _parent;

        public int typeId() {
            return typeId;
        }

        /**
         * Declared as KaitaiStruct, so using a payload means checking typeId() and casting to
         * match. For id 25 the object is a Trips, and for id 13 an ActiveReservation.
         */
        public KaitaiStruct data() {
            return data;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001 _parent() {
            return _parent;
        }
    }

    /**
     * Count-prefixed list of 9-byte GsmError entries, at most 255 of them, so the section spans 1
     * + 9n bytes.
     */
    public static class LastGsmErrors extends KaitaiStruct {
        public static LastGsmErrors fromFile(String fileName) throws IOException {
            return new LastGsmErrors(new ByteBufferKaitaiStream(fileName));
        }

        public LastGsmErrors(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastGsmErrors(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastGsmErrors(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public int numItems() {
            return numItems;
        }

        public ArrayList<GsmError> items() {
            return items;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Section 1: fixed 9 bytes, namely a 4-byte serial number, three raw version bytes and two
     * hardware-type enum bytes.
     */
    public static class CCore extends KaitaiStruct {
        public static CCore fromFile(String fileName) throws IOException {
            return new CCore(new ByteBufferKaitaiStream(fileName));
        }

        public CCore(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public CCore(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public CCore(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // The serial number is read with readU4le into a long, so the full unsigned range 0 to
            // 4294967295 is kept without sign problems.
            this.serialNo = this._io.readU4le();
            this.hwVersion = this._io.readU1();
            this.fwVersion = this._io.readU1();
            this.fwRelease = this._io.readU1();
            // Unknown module ids become null. For example, a raw 3 in the RFID byte has no
            // constant, because only 0, 1 and 2 are defined.
            this.hwTypeRfidModule = CCoreHwTypeRfidModule.byId(this._io.readU1());
            this.hwTypeBleModule = CCoreHwTypeBleModule.byId(this._io.readU1());
        }

        private long serialNo;
        private int hwVersion;
        private int fwVersion;
        private int fwRelease;
        private CCoreHwTypeRfidModule hwTypeRfidModule;
        private CCoreHwTypeBleModule hwTypeBleModule;
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public long serialNo() {
            return serialNo;
        }

        public int hwVersion() {
            return hwVersion;
        }

        public int fwVersion() {
            return fwVersion;
        }

        public int fwRelease() {
            return fwRelease;
        }

        public CCoreHwTypeRfidModule hwTypeRfidModule() {
            return hwTypeRfidModule;
        }

        public CCoreHwTypeBleModule hwTypeBleModule() {
            return hwTypeBleModule;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Section 5: a count byte followed by that many 9-byte Accessory records.
     */
    public static class Accessories extends KaitaiStruct {
        public static Accessories fromFile(String fileName) throws IOException {
            return new Accessories(new ByteBufferKaitaiStream(fileName));
        }

        public Accessories(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Accessories(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Accessories(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public int numItems() {
            return numItems;
        }

        public ArrayList<Accessory> items() {
            return items;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Always exactly 4 raw bytes, unlike ChipId, whose length is read from the stream. Both
     * implement IChipId, so either can be handled through digits() alone.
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

        public ChipIdShort(KaitaiStream _io, KaitaiStruct _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // Fixed 4-byte read. A record holding a short chip id therefore has a predictable size
            // for this part, whatever the bytes contain.
            this.digits = this._io.readBytes(4L);
        }

        private byte[] digits;
        private Memdump001 _root;
        private KaitaiStruct _parent;

        @Override
        public byte[] digits() {
            return digits;
        }

        public Memdump001 _root() {
            return _root;
        }

        public KaitaiStruct _parent() {
            return _parent;
        }
    }

    /**
     * Length-prefixed byte string: one count byte, then that many raw bytes, so the whole field
     * takes between 1 and 256 bytes.
     */
    public static class ChipId extends KaitaiStruct implements IChipId {
        public static ChipId fromFile(String fileName) throws IOException {
            return new ChipId(new ByteBufferKaitaiStream(fileName));
        }

        public ChipId(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ChipId(KaitaiStream _io, Memdump001.User _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ChipId(KaitaiStream _io, Memdump001.User _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // A count of 0 yields an empty array and consumes only the length byte. A count larger
            // than what remains in the stream makes readBytes throw.
            this.numDigits = this._io.readU1();
            // The count is widened to long because readBytes takes a long length. It is never
            // negative, since readU1 returns 0 to 255.
            this.digits = this._io.readBytes((long) numDigits());
        }

        private int numDigits;
        private byte[] digits;
        private Memdump001 _root;
        private Memdump001.User _parent;

        public int numDigits() {
            return numDigits;
        }

        @Override
        public byte[] digits() {
            return digits;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.User _parent() {
            return _parent;
        }
    }

    /**
     * Section 15: a count byte, then that many reservations, each wrapped in a WaitingReservation.
     * The byte size depends on every reservation's user list.
     */
    public static class WaitingReservations extends KaitaiStruct {
        public static WaitingReservations fromFile(String fileName) throws IOException {
            return new WaitingReservations(new ByteBufferKaitaiStream(fileName));
        }

        public WaitingReservations(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public WaitingReservations(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public WaitingReservations(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public int numItems() {
            return numItems;
        }

        public ArrayList<WaitingReservation> items() {
            return items;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Count-prefixed list of User records that ends every Reservation. Each user has its own
     * chip-id length, so the list's byte size is known only after every entry has been read.
     */
    public static class ReservationAuthorizedUsers extends KaitaiStruct {
        public static ReservationAuthorizedUsers fromFile(String fileName) throws IOException {
            return new ReservationAuthorizedUsers(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationAuthorizedUsers(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationAuthorizedUsers(KaitaiStream _io, Memdump001.Reservation _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationAuthorizedUsers(KaitaiStream _io, Memdump001.Reservation _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<User>(numItems());
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new User(this._io, this, _root));
            }
        }

        private int numItems;
        private ArrayList<User> items;
        private Memdump001 _root;
        private Memdump001.Reservation _parent;

        public int numItems() {
            return numItems;
        }

        public ArrayList<User> items() {
            return items;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Reservation _parent() {
            return _parent;
        }
    }

    /**
     * Section 6. Layout: a language byte, two 11-byte phone numbers, a 2-byte factor, 7 and then 5
     * two-byte flag sets, a 2-byte organisation id, a count-prefixed list of 32-bit CAN values, a
     * 2-byte emergency code and the SIM provider block. The provider block's strings make the
     * total size variable.
     */
    public static class BasicConfiguration extends KaitaiStruct {
        public static BasicConfiguration fromFile(String fileName) throws IOException {
            return new BasicConfiguration(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfiguration(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfiguration(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfiguration(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.language = Language.byId(this._io.readU1());
            this.telNoSmsDestination = new TelNo(this._io, this, _root);
            this.telNoCallCentre = new TelNo(this._io, this, _root);
            // Raw unsigned 16-bit factor, 0 to 65535. It is stored as read and applied to no other
            // field in this parser.
            this.kmMiFactor = this._io.readU2le();
            // The counts 7 and 5 are fixed by the layout, not read from the stream. These lists
            // always hold 7 and 5 entries, taking 14 and 10 bytes.
            this.carConfigs = new ArrayList<BasicConfigurationBinary>(7);
            for (int i = 0; i < 7; i++) {
                this.carConfigs.add(new BasicConfigurationBinary(this._io, this, _root));
            }
            this.functions = new ArrayList<BasicConfigurationBinary>(5);
            for (int i = 0; i < 5; i++) {
                this.functions.add(new BasicConfigurationBinary(this._io, this, _root));
            }
            // Read through a wrapper so that isInitial() can flag the value 0. The raw value is
            // reachable through value().
            this.organisationId = new BasicConfigurationOrganisationId(this._io, this, _root);
            this.canSettings = new BasicConfigurationCanSettings(this._io, this, _root);
            // Plain unsigned 16-bit value, 0 to 65535, with no wrapper or marker check.
            this.emergencyCode = this._io.readU2le();
            // Read last. Its zero-terminated strings decide where the section ends, and so where
            // the next section's id byte sits.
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
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public Language language() {
            return language;
        }

        public TelNo telNoSmsDestination() {
            return telNoSmsDestination;
        }

        public TelNo telNoCallCentre() {
            return telNoCallCentre;
        }

        public int kmMiFactor() {
            return kmMiFactor;
        }

        public ArrayList<BasicConfigurationBinary> carConfigs() {
            return carConfigs;
        }

        public ArrayList<BasicConfigurationBinary> functions() {
            return functions;
        }

        public BasicConfigurationOrganisationId organisationId() {
            return organisationId;
        }

        public BasicConfigurationCanSettings canSettings() {
            return canSettings;
        }

        public int emergencyCode() {
            return emergencyCode;
        }

        public BasicConfigurationSimProvider simProvider() {
            return simProvider;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * 9-byte record: a timestamp, then four unsigned bytes for function number, sub number, state
     * and error, all kept as raw ints.
     */
    public static class RemoteFunction extends KaitaiStruct {
        public static RemoteFunction fromFile(String fileName) throws IOException {
            return new RemoteFunction(new ByteBufferKaitaiStream(fileName));
        }

        public RemoteFunction(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RemoteFunction(KaitaiStream _io, Memdump001.RemoteFunctions _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RemoteFunction(KaitaiStream _io, Memdump001.RemoteFunctions _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.RemoteFunctions _parent;

        public LocaltimeInSecs timestamp() {
            return timestamp;
        }

        public int functionNo() {
            return functionNo;
        }

        public int functionSubNo() {
            return functionSubNo;
        }

        public int functionState() {
            return functionState;
        }

        public int functionError() {
            return functionError;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.RemoteFunctions _parent() {
            return _parent;
        }
    }

    /**
     * Section 18: a count byte, then that many 11-byte registration transitions.
     */
    public static class NetRegistrationTransitions extends KaitaiStruct {
        public static NetRegistrationTransitions fromFile(String fileName) throws IOException {
            return new NetRegistrationTransitions(new ByteBufferKaitaiStream(fileName));
        }

        public NetRegistrationTransitions(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public NetRegistrationTransitions(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public NetRegistrationTransitions(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public int numItems() {
            return numItems;
        }

        public ArrayList<NetRegistrationTransition> items() {
            return items;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Section 25: a count byte, then that many Trip records. Each trip takes 39 bytes plus 12 per
     * accessory state, so the section's size is known only after parsing.
     */
    public static class Trips extends KaitaiStruct {
        public static Trips fromFile(String fileName) throws IOException {
            return new Trips(new ByteBufferKaitaiStream(fileName));
        }

        public Trips(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Trips(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Trips(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public int numItems() {
            return numItems;
        }

        public ArrayList<Trip> items() {
            return items;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Section 17: a count byte, then entries made of a timestamp, an action byte and a full User
     * record.
     */
    public static class LastAccessingCards extends KaitaiStruct {
        public static LastAccessingCards fromFile(String fileName) throws IOException {
            return new LastAccessingCards(new ByteBufferKaitaiStream(fileName));
        }

        public LastAccessingCards(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastAccessingCards(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastAccessingCards(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public int numItems() {
            return numItems;
        }

        public ArrayList<AccessingCard> items() {
            return items;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Reservation record: 28 fixed bytes (id, type, start and end times, organisation id,
     * language, 2 option bytes and an 8-byte expected end position), then a count-prefixed list of
     * authorized users. WaitingReservation, ActiveReservation and RunInReservation all embed it,
     * hence the general parent type.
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

        public Reservation(KaitaiStream _io, KaitaiStruct _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.id = this._io.readU4le();
            // The type byte maps through ReservationType.byId. Ids such as 4 or 8 have no constant
            // and yield null, while 127 maps to UNKNOWN.
            this.type = ReservationType.byId(this._io.readU1());
            // Start and end times are two consecutive 5-byte LocaltimeInSecs. Each one reports its
            // own all-zero marker through isNull().
            this.startTime = new LocaltimeInSecs(this._io, this, _root);
            this.endTime = new LocaltimeInSecs(this._io, this, _root);
            this.organisationId = this._io.readU2le();
            this.language = Language.byId(this._io.readU1());
            // The options take exactly 16 bits, so the LatLong read that follows starts on a byte
            // boundary.
            this.options = new ReservationOptionsBinary(this._io, this, _root);
            this.expectedEndPosition = new LatLong(this._io, this, _root);
            // Read last because the list's length varies with the user count and each user's
            // chip-id length. Anything placed after it would have no fixed offset.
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
        private Memdump001 _root;
        private KaitaiStruct _parent;

        public long id() {
            return id;
        }

        public ReservationType type() {
            return type;
        }

        public LocaltimeInSecs startTime() {
            return startTime;
        }

        public LocaltimeInSecs endTime() {
            return endTime;
        }

        public int organisationId() {
            return organisationId;
        }

        public Language language() {
            return language;
        }

        public ReservationOptionsBinary options() {
            return options;
        }

        public LatLong expectedEndPosition() {
            return expectedEndPosition;
        }

        public ReservationAuthorizedUsers authorizedUsers() {
            return authorizedUsers;
        }

        public Memdump001 _root() {
            return _root;
        }

        public KaitaiStruct _parent() {
            return _parent;
        }
    }

    /**
     * Trip-level list of AccessoryState entries: 1 count byte plus 12 bytes per entry. It ends
     * each Trip.
     */
    public static class TripAccessoryStates extends KaitaiStruct {
        public static TripAccessoryStates fromFile(String fileName) throws IOException {
            return new TripAccessoryStates(new ByteBufferKaitaiStream(fileName));
        }

        public TripAccessoryStates(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TripAccessoryStates(KaitaiStream _io, Memdump001.Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TripAccessoryStates(KaitaiStream _io, Memdump001.Trip _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.Trip _parent;

        public int numItems() {
            return numItems;
        }

        public ArrayList<AccessoryState> items() {
            return items;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Trip _parent() {
            return _parent;
        }
    }

    /**
     * Section 10: same bytes as TripAccessoryStates, but its parent is a Type rather than a Trip,
     * so _parent() returns the section wrapper.
     */
    public static class AccessoryStates extends KaitaiStruct {
        public static AccessoryStates fromFile(String fileName) throws IOException {
            return new AccessoryStates(new ByteBufferKaitaiStream(fileName));
        }

        public AccessoryStates(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public AccessoryStates(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public AccessoryStates(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public int numItems() {
            return numItems;
        }

        public ArrayList<AccessoryState> items() {
            return items;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Section 11: fixed 22 bytes, made of two timestamps, an 8-byte position, a 2-byte altitude, a
     * fix enum byte and a satellite count.
     */
    public static class GpsState extends KaitaiStruct {
        public static GpsState fromFile(String fileName) throws IOException {
            return new GpsState(new ByteBufferKaitaiStream(fileName));
        }

        public GpsState(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public GpsState(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public GpsState(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.lastGpsPosTimestamp = new LocaltimeInSecs(this._io, this, _root);
            this.lastGpsPos = new LatLong(this._io, this, _root);
            this.lastGpsPosAltitude = new Altitude(this._io, this, _root);
            this.lastGpsPosFix = GpsStateLastGpsPosFix.byId(this._io.readU1());
            // The satellite count is a raw unsigned byte, 0 to 255, and is not checked against the
            // fix value.
            this.lastGpsPosNumSatellites = this._io.readU1();
        }

        private LocaltimeInSecs timestamp;
        private LocaltimeInSecs lastGpsPosTimestamp;
        private LatLong lastGpsPos;
        private Altitude lastGpsPosAltitude;
        private GpsStateLastGpsPosFix lastGpsPosFix;
        private int lastGpsPosNumSatellites;
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public LocaltimeInSecs timestamp() {
            return timestamp;
        }

        public LocaltimeInSecs lastGpsPosTimestamp() {
            return lastGpsPosTimestamp;
        }

        public LatLong lastGpsPos() {
            return lastGpsPos;
        }

        public Altitude lastGpsPosAltitude() {
            return lastGpsPosAltitude;
        }

        public GpsStateLastGpsPosFix lastGpsPosFix() {
            return lastGpsPosFix;
        }

        public int lastGpsPosNumSatellites() {
            return lastGpsPosNumSatellites;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * A count byte, then that many unsigned 32-bit words, stored boxed as Long. Three entries take
     * 1 + 12 = 13 bytes.
     */
    public static class BasicConfigurationCanSettings extends KaitaiStruct {
        public static BasicConfigurationCanSettings fromFile(String fileName) throws IOException {
            return new BasicConfigurationCanSettings(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationCanSettings(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfigurationCanSettings(KaitaiStream _io, Memdump001.BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfigurationCanSettings(KaitaiStream _io, Memdump001.BasicConfiguration _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<Long>(numItems());
            for (int i = 0; i < numItems(); i++) {
                // Each readU4le result is autoboxed to Long when it is added. Values stay
                // unsigned, 0 to 4294967295.
                this.items.add(this._io.readU4le());
            }
        }

        private int numItems;
        private ArrayList<Long> items;
        private Memdump001 _root;
        private Memdump001.BasicConfiguration _parent;

        public int numItems() {
            return numItems;
        }

        public ArrayList<Long> items() {
            return items;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.BasicConfiguration _parent() {
            return _parent;
        }
    }

    /**
     * Section 23: a count byte, then that many timestamped, zero-terminated messages.
     */
    public static class RawDataOfLastReceivedMessages extends KaitaiStruct {
        public static RawDataOfLastReceivedMessages fromFile(String fileName) throws IOException {
            return new RawDataOfLastReceivedMessages(new ByteBufferKaitaiStream(fileName));
        }

        public RawDataOfLastReceivedMessages(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RawDataOfLastReceivedMessages(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RawDataOfLastReceivedMessages(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public int numItems() {
            return numItems;
        }

        public ArrayList<RawDataOfReceivedMessage> items() {
            return items;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * One unsigned byte, with 255 as the null marker.
     */
    public static class PercentValue extends KaitaiStruct {
        public static PercentValue fromFile(String fileName) throws IOException {
            return new PercentValue(new ByteBufferKaitaiStream(fileName));
        }

        public PercentValue(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public PercentValue(KaitaiStream _io, Memdump001.VehicleState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public PercentValue(KaitaiStream _io, Memdump001.VehicleState _parent, Memdump001 _root) {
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
         * True only for a raw 255, the byte with all bits set. Every value from 0 to 254 counts as
         * present. The result is cached after the first call.
         */
        public Boolean isNull() {
            if (isNull != null)
                return isNull;
            this.isNull = value() == 255 || value() == -1;
            return isNull;
        }

        private int value;
        private Memdump001 _root;
        private Memdump001.VehicleState _parent;

        public int value() {
            return value;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.VehicleState _parent() {
            return _parent;
        }
    }

    /**
     * 11-byte record: a timestamp, a new-registration-state byte, a 2-byte area code, a 2-byte
     * cell id and a 1-byte signal level.
     */
    public static class NetRegistrationTransition extends KaitaiStruct {
        public static NetRegistrationTransition fromFile(String fileName) throws IOException {
            return new NetRegistrationTransition(new ByteBufferKaitaiStream(fileName));
        }

        public NetRegistrationTransition(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public NetRegistrationTransition(KaitaiStream _io, Memdump001.NetRegistrationTransitions _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public NetRegistrationTransition(KaitaiStream _io, Memdump001.NetRegistrationTransitions _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // Uses NetRegistrationTransitionNewState, which numbers UNKNOWN as 4 and ROAMING as 5,
            // the reverse of GsmStateGsmNetRegistrationState. A raw 4 means UNKNOWN here but
            // ROAMING in GsmState, so values cannot be carried across by id.
            this.newState = NetRegistrationTransitionNewState.byId(this._io.readU1());
            this.netLac = this._io.readU2le();
            this.netCell = this._io.readU2le();
            // The signal byte goes through GsmSignal, so a level of 0 reports isUnknown() as true.
            this.signal = new GsmSignal(this._io, this, _root);
        }

        private LocaltimeInSecs timestamp;
        private NetRegistrationTransitionNewState newState;
        private int netLac;
        private int netCell;
        private GsmSignal signal;
        private Memdump001 _root;
        private Memdump001.NetRegistrationTransitions _parent;

        public LocaltimeInSecs timestamp() {
            return timestamp;
        }

        public NetRegistrationTransitionNewState newState() {
            return newState;
        }

        public int netLac() {
            return netLac;
        }

        public int netCell() {
            return netCell;
        }

        public GsmSignal signal() {
            return signal;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.NetRegistrationTransitions _parent() {
            return _parent;
        }
    }

    /**
     * 6-byte entry: a timestamp and a state byte.
     */
    public static class LastGsmState extends KaitaiStruct {
        public static LastGsmState fromFile(String fileName) throws IOException {
            return new LastGsmState(new ByteBufferKaitaiStream(fileName));
        }

        public LastGsmState(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastGsmState(KaitaiStream _io, Memdump001.LastGsmStates _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastGsmState(KaitaiStream _io, Memdump001.LastGsmStates _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // State ids not listed in LastGsmStateState, such as 2 or 9, map to null. The stream
            // still advances by one byte.
            this.state = LastGsmStateState.byId(this._io.readU1());
        }

        private LocaltimeInSecs timestamp;
        private LastGsmStateState state;
        private Memdump001 _root;
        private Memdump001.LastGsmStates _parent;

        public LocaltimeInSecs timestamp() {
            return timestamp;
        }

        public LastGsmStateState state() {
            return state;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.LastGsmStates _parent() {
            return _parent;
        }
    }

    /**
     * Section 7: fixed 14 bytes describing the odometer, the fuel or charge level, six state enum
     * bytes, the supply voltage and two signed temperatures.
     */
    public static class VehicleState extends KaitaiStruct {
        public static VehicleState fromFile(String fileName) throws IOException {
            return new VehicleState(new ByteBufferKaitaiStream(fileName));
        }

        public VehicleState(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public VehicleState(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public VehicleState(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // The odometer reading is unsigned 32-bit, held in a long. No unit conversion is
            // applied here.
            this.actKmMi = this._io.readU4le();
            // Wrapped so that a raw 255 can be recognised as a missing level through isNull().
            this.chargeFuelLevel = new PercentValue(this._io, this, _root);
            this.ignitionState = VehicleStateIgnitionState.byId(this._io.readU1());
            this.doorLockedState = VehicleStateDoorLockedState.byId(this._io.readU1());
            this.immobilizer1State = VehicleStateImmobilizer1State.byId(this._io.readU1());
            this.immobilizer2State = VehicleStateImmobilizer2State.byId(this._io.readU1());
            this.immobilizer3State = VehicleStateImmobilizer3State.byId(this._io.readU1());
            this.chargeCableState = VehicleStateChargeCableState.byId(this._io.readU1());
            // Wrapped so that volts can be derived: a raw 138 reads back as 13.8 from
            // amountVolt().
            this.supplyVoltage = new Voltage(this._io, this, _root);
            // The temperatures use readS1, so a raw 0xF6 reads as -10, and the range is -128 to
            // 127.
            this.temperatureCCore = this._io.readS1();
            this.temperatureCGateTouch = this._io.readS1();
        }

        private long actKmMi;
        private PercentValue chargeFuelLevel;
        private VehicleStateIgnitionState ignitionState;
        private VehicleStateDoorLockedState doorLockedState;
        private VehicleStateImmobilizer1State immobilizer1State;
        private VehicleStateImmobilizer2State immobilizer2State;
        private VehicleStateImmobilizer3State immobilizer3State;
        private VehicleStateChargeCableState chargeCableState;
        private Voltage supplyVoltage;
        private byte temperatureCCore;
        private byte temperatureCGateTouch;
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public long actKmMi() {
            return actKmMi;
        }

        public PercentValue chargeFuelLevel() {
            return chargeFuelLevel;
        }

        public VehicleStateIgnitionState ignitionState() {
            return ignitionState;
        }

        public VehicleStateDoorLockedState doorLockedState() {
            return doorLockedState;
        }

        public VehicleStateImmobilizer1State immobilizer1State() {
            return immobilizer1State;
        }

        public VehicleStateImmobilizer2State immobilizer2State() {
            return immobilizer2State;
        }

        public VehicleStateImmobilizer3State immobilizer3State() {
            return immobilizer3State;
        }

        public VehicleStateChargeCableState chargeCableState() {
            return chargeCableState;
        }

        public Voltage supplyVoltage() {
            return supplyVoltage;
        }

        public byte temperatureCCore() {
            return temperatureCCore;
        }

        public byte temperatureCGateTouch() {
            return temperatureCGateTouch;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * 5-byte local timestamp: an unsigned 32-bit seconds counter and a signed byte giving the UTC
     * offset in quarter hours. Every record that carries a time uses it. Offset minutes and epoch
     * milliseconds are computed lazily.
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

        public LocaltimeInSecs(KaitaiStream _io, KaitaiStruct _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // The seconds are unsigned and held in a long. Even the maximum, 4294967295, stays far
            // inside long range after time() multiplies it by 1000.
            this.secondsSinceMillenium = this._io.readU4le();
            // Signed, so the offset can be negative. A raw -20 stands for -300 minutes, and the
            // range is -128 to 127 quarter hours.
            this.utcOffsetIn15MinuteIterations = this._io.readS1();
        }

        private Boolean isNull;

        /**
         * Both the seconds and the offset must be 0. A zero seconds count with a nonzero offset is
         * still a real time. time() does not consult this check, so a null timestamp converts to
         * exactly the base constant.
         */
        public Boolean isNull() {
            if (isNull != null)
                return isNull;
            this.isNull = secondsSinceMillenium() == 0 && utcOffsetIn15MinuteIterations() == 0;
            return isNull;
        }

        private Integer utcOffsetInMinutes;

        /**
         * Multiplies the signed quarter-hour count by 15 in int arithmetic: -8 gives -120 and 127
         * gives 1905. The boxed Integer is cached after the first call.
         */
        @Override
        public Integer utcOffsetInMinutes() {
            if (utcOffsetInMinutes != null)
                return utcOffsetInMinutes;
            int _tmp = (int) (utcOffsetIn15MinuteIterations());
            this.utcOffsetInMinutes = _tmp * 15;
            return utcOffsetInMinutes;
        }

        private Long time;

        /**
         * Converts the stored local time to epoch milliseconds. It multiplies the seconds by 1000,
         * adds the base constant noted below, and subtracts the UTC offset so local time becomes
         * UTC. For an offset of 4 quarter hours, 4 * 15 = 60 minutes, and 60 * 60 * 1000 = 3600000
         * ms are taken off. The result is cached in a boxed Long, where null means not yet
         * computed.
         */
        public Long time() {
            // secondsSinceMillenium() is a long, so the whole sum is computed in long. The offset
            // term is an int product whose largest size, 128 * 15 * 60000 = 115200000, fits in an
            // int. A -8 offset adds 120 * 60000 = 7200000 ms.
            if (time != null)
                return time;
            // 946684800000 ms is 2000-01-01T00:00:00Z
            this.time = ((long) (secondsSinceMillenium() * 1000 + 946684800000L + utcOffsetInMinutes() * 60 * 1000 * -1));
            return time;
        }

        private long secondsSinceMillenium;
        private byte utcOffsetIn15MinuteIterations;
        private Memdump001 _root;
        private KaitaiStruct _parent;

        /**
         * Returns the raw counter with no offset applied. Only time() combines it with the base
         * constant and the offset.
         */
        @Override
        public long secondsSinceMillenium() {
            return secondsSinceMillenium;
        }

        public byte utcOffsetIn15MinuteIterations() {
            return utcOffsetIn15MinuteIterations;
        }

        public Memdump001 _root() {
            return _root;
        }

        public KaitaiStruct _parent() {
            return _parent;
        }
    }

    /**
     * Section 14: the same byte layout as ActiveReservation, a Reservation, a User and a Trip. It
     * is a separate class, so each section id maps to its own type.
     */
    public static class RunInReservation extends KaitaiStruct {
        public static RunInReservation fromFile(String fileName) throws IOException {
            return new RunInReservation(new ByteBufferKaitaiStream(fileName));
        }

        public RunInReservation(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RunInReservation(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RunInReservation(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // The same strict order as ActiveReservation: the user and trip lengths vary, so each
            // part must be fully read before the next begins.
            this.reservation = new Reservation(this._io, this, _root);
            this.activeUser = new User(this._io, this, _root);
            this.activeTrip = new Trip(this._io, this, _root);
        }

        private Reservation reservation;
        private User activeUser;
        private Trip activeTrip;
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public Reservation reservation() {
            return reservation;
        }

        public User activeUser() {
            return activeUser;
        }

        public Trip activeTrip() {
            return activeTrip;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Section 2: a 4-byte serial, a hardware-type byte, two version bytes, then two
     * zero-terminated UTF-8 version strings, so its length depends on where the terminators sit.
     */
    public static class CGateTouch extends KaitaiStruct {
        public static CGateTouch fromFile(String fileName) throws IOException {
            return new CGateTouch(new ByteBufferKaitaiStream(fileName));
        }

        public CGateTouch(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public CGateTouch(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public CGateTouch(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.serialNo = this._io.readU4le();
            this.hwType = CGateTouchHwType.byId(this._io.readU1());
            this.fwVersion = this._io.readU1();
            this.fwRelease = this._io.readU1();
            // The strings are read in a fixed order. The GPS string starts right after the GSM
            // string's terminator, and an empty string costs one byte.
            this.fwVersionGsmModule = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            this.fwVersionGpsModule = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
        }

        private long serialNo;
        private CGateTouchHwType hwType;
        private int fwVersion;
        private int fwRelease;
        private String fwVersionGsmModule;
        private String fwVersionGpsModule;
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public long serialNo() {
            return serialNo;
        }

        public CGateTouchHwType hwType() {
            return hwType;
        }

        public int fwVersion() {
            return fwVersion;
        }

        public int fwRelease() {
            return fwRelease;
        }

        public String fwVersionGsmModule() {
            return fwVersionGsmModule;
        }

        public String fwVersionGpsModule() {
            return fwVersionGpsModule;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Two-byte unsigned organisation id, with 0 flagged as the initial value.
     */
    public static class BasicConfigurationOrganisationId extends KaitaiStruct {
        public static BasicConfigurationOrganisationId fromFile(String fileName) throws IOException {
            return new BasicConfigurationOrganisationId(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationOrganisationId(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfigurationOrganisationId(KaitaiStream _io, Memdump001.BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfigurationOrganisationId(KaitaiStream _io, Memdump001.BasicConfiguration _parent, Memdump001 _root) {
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
         * True only for a raw 0. Any value from 1 to 65535 returns false. The result is cached in
         * the boxed field.
         */
        public Boolean isInitial() {
            if (isInitial != null)
                return isInitial;
            this.isInitial = value() == 0;
            return isInitial;
        }

        private int value;
        private Memdump001 _root;
        private Memdump001.BasicConfiguration _parent;

        public int value() {
            return value;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.BasicConfiguration _parent() {
            return _parent;
        }
    }

    /**
     * Card-access log entry: a timestamp, an action byte, then a full User. It takes 6 bytes plus
     * the user's 17 bytes plus the chip-id length.
     */
    public static class AccessingCard extends KaitaiStruct {
        public static AccessingCard fromFile(String fileName) throws IOException {
            return new AccessingCard(new ByteBufferKaitaiStream(fileName));
        }

        public AccessingCard(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public AccessingCard(KaitaiStream _io, Memdump001.LastAccessingCards _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public AccessingCard(KaitaiStream _io, Memdump001.LastAccessingCards _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // The action byte maps through AccessingCardAction. Bytes above 4 give null, while 4
            // itself maps to UNKNOWN.
            this.action = AccessingCardAction.byId(this._io.readU1());
            this.user = new User(this._io, this, _root);
        }

        private LocaltimeInSecs timestamp;
        private AccessingCardAction action;
        private User user;
        private Memdump001 _root;
        private Memdump001.LastAccessingCards _parent;

        public LocaltimeInSecs timestamp() {
            return timestamp;
        }

        public AccessingCardAction action() {
            return action;
        }

        public User user() {
            return user;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.LastAccessingCards _parent() {
            return _parent;
        }
    }

    /**
     * Sixteen independent flags packed into exactly two bytes and exposed as cb01 to cb16.
     * BasicConfiguration reads twelve of these blocks in a row.
     */
    public static class BasicConfigurationBinary extends KaitaiStruct implements IBasicConfigurationBinary {
        public static BasicConfigurationBinary fromFile(String fileName) throws IOException {
            return new BasicConfigurationBinary(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationBinary(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfigurationBinary(KaitaiStream _io, Memdump001.BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfigurationBinary(KaitaiStream _io, Memdump001.BasicConfiguration _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // Each readBitsInt(1) takes the next single bit, starting from the most significant
            // bit of the first byte. A first byte of 0x80 sets only cb01 among cb01 to cb08. All
            // 16 reads consume exactly two bytes, so the next field starts byte-aligned.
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
        private Memdump001 _root;
        private Memdump001.BasicConfiguration _parent;

        @Override
        public boolean cb01() {
            return cb01;
        }

        @Override
        public boolean cb02() {
            return cb02;
        }

        @Override
        public boolean cb03() {
            return cb03;
        }

        @Override
        public boolean cb04() {
            return cb04;
        }

        @Override
        public boolean cb05() {
            return cb05;
        }

        @Override
        public boolean cb06() {
            return cb06;
        }

        @Override
        public boolean cb07() {
            return cb07;
        }

        @Override
        public boolean cb08() {
            return cb08;
        }

        @Override
        public boolean cb09() {
            return cb09;
        }

        @Override
        public boolean cb10() {
            return cb10;
        }

        @Override
        public boolean cb11() {
            return cb11;
        }

        @Override
        public boolean cb12() {
            return cb12;
        }

        @Override
        public boolean cb13() {
            return cb13;
        }

        @Override
        public boolean cb14() {
            return cb14;
        }

        @Override
        public boolean cb15() {
            return cb15;
        }

        @Override
        public boolean cb16() {
            return cb16;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.BasicConfiguration _parent() {
            return _parent;
        }
    }

    /**
     * Trip record: 38 fixed bytes (ids, reservation type, three timestamps, connected reservation
     * id, kilometre counters and a 2-byte state flag set), then a count-prefixed list of 12-byte
     * accessory states. With 2 accessory states it takes 38 + 1 + 24 = 63 bytes.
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

        public Trip(KaitaiStream _io, KaitaiStruct _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.tripDatasetId = this._io.readU2le();
            // reservationId is a plain unsigned 32-bit long with no wrapper, while
            // connectedReservationId goes through a class that provides isNull().
            this.reservationId = this._io.readU4le();
            // Shares ReservationType with Reservation, so the same gaps apply: a raw 4 becomes
            // null, and 127 becomes UNKNOWN.
            this.reservationType = ReservationType.byId(this._io.readU1());
            this.firstLogInTime = new LocaltimeInSecs(this._io, this, _root);
            this.latestLogOutTimeAfterDrive = new LocaltimeInSecs(this._io, this, _root);
            this.latestLogOutTimeAfterAccess = new LocaltimeInSecs(this._io, this, _root);
            this.connectedReservationId = new ReservationConnectedReservationId(this._io, this, _root);
            // The kilometre fields mix a wrapper and raw words. drivenKmAtReservationEndTime has
            // an unknown marker, while reservationStartKm (4 bytes), drivenKmAtLastRefuelling and
            // drivenKm (2 bytes each) are plain unsigned values.
            this.drivenKmAtReservationEndTime = new TripDrivenKmAtReservationEndTime(this._io, this, _root);
            this.reservationStartKm = this._io.readU4le();
            this.drivenKmAtLastRefuelling = this._io.readU2le();
            this.drivenKm = this._io.readU2le();
            // Two bytes of flags. They must be read even though every flag is named reserved, or
            // the accessory list would start at the wrong byte.
            this.tripState = new TripStateBinary(this._io, this, _root);
            this.accessoryStates = new TripAccessoryStates(this._io, this, _root);
        }

        private int tripDatasetId;
        private long reservationId;
        private ReservationType reservationType;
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
        private Memdump001 _root;
        private KaitaiStruct _parent;

        public int tripDatasetId() {
            return tripDatasetId;
        }

        public long reservationId() {
            return reservationId;
        }

        public ReservationType reservationType() {
            return reservationType;
        }

        public LocaltimeInSecs firstLogInTime() {
            return firstLogInTime;
        }

        public LocaltimeInSecs latestLogOutTimeAfterDrive() {
            return latestLogOutTimeAfterDrive;
        }

        public LocaltimeInSecs latestLogOutTimeAfterAccess() {
            return latestLogOutTimeAfterAccess;
        }

        public ReservationConnectedReservationId connectedReservationId() {
            return connectedReservationId;
        }

        public TripDrivenKmAtReservationEndTime drivenKmAtReservationEndTime() {
            return drivenKmAtReservationEndTime;
        }

        public long reservationStartKm() {
            return reservationStartKm;
        }

        public int drivenKmAtLastRefuelling() {
            return drivenKmAtLastRefuelling;
        }

        public int drivenKm() {
            return drivenKm;
        }

        public TripStateBinary tripState() {
            return tripState;
        }

        public TripAccessoryStates accessoryStates() {
            return accessoryStates;
        }

        public Memdump001 _root() {
            return _root;
        }

        public KaitaiStruct _parent() {
            return _parent;
        }
    }

    /**
     * Sixteen named option flags read bit by bit from two bytes; the last four are named reserved.
     */
    public static class ReservationOptionsBinary extends KaitaiStruct {
        public static ReservationOptionsBinary fromFile(String fileName) throws IOException {
            return new ReservationOptionsBinary(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationOptionsBinary(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationOptionsBinary(KaitaiStream _io, Memdump001.Reservation _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationOptionsBinary(KaitaiStream _io, Memdump001.Reservation _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // The first bit read is the most significant bit of the first byte. So
            // moreChipIdsInsideThisReservation reflects 0x80 of byte one, and userQuestion1Enabled
            // reflects 0x80 of byte two.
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
            this.reserved13 = this._io.readBitsInt(1) != 0;
            this.reserved14 = this._io.readBitsInt(1) != 0;
            this.reserved15 = this._io.readBitsInt(1) != 0;
            this.reserved16 = this._io.readBitsInt(1) != 0;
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
        private boolean reserved13;
        private boolean reserved14;
        private boolean reserved15;
        private boolean reserved16;
        private Memdump001 _root;
        private Memdump001.Reservation _parent;

        public boolean moreChipIdsInsideThisReservation() {
            return moreChipIdsInsideThisReservation;
        }

        public boolean showFuelCode() {
            return showFuelCode;
        }

        public boolean chipIdIsUnknown() {
            return chipIdIsUnknown;
        }

        public boolean withImmediateAccess() {
            return withImmediateAccess;
        }

        public boolean accessDrive() {
            return accessDrive;
        }

        public boolean oneTimeAccess() {
            return oneTimeAccess;
        }

        public boolean privateBusiness() {
            return privateBusiness;
        }

        public boolean openEnd() {
            return openEnd;
        }

        public boolean userQuestion1Enabled() {
            return userQuestion1Enabled;
        }

        public boolean userQuestion2Enabled() {
            return userQuestion2Enabled;
        }

        public boolean userQuestion3Enabled() {
            return userQuestion3Enabled;
        }

        public boolean userQuestion4Enabled() {
            return userQuestion4Enabled;
        }

        public boolean reserved13() {
            return reserved13;
        }

        public boolean reserved14() {
            return reserved14;
        }

        public boolean reserved15() {
            return reserved15;
        }

        public boolean reserved16() {
            return reserved16;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Reservation _parent() {
            return _parent;
        }
    }

    /**
     * Two bytes consumed as sixteen flags, all named reserved. Parsing them keeps the following
     * accessory list at the right offset.
     */
    public static class TripStateBinary extends KaitaiStruct {
        public static TripStateBinary fromFile(String fileName) throws IOException {
            return new TripStateBinary(new ByteBufferKaitaiStream(fileName));
        }

        public TripStateBinary(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TripStateBinary(KaitaiStream _io, Memdump001.Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TripStateBinary(KaitaiStream _io, Memdump001.Trip _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.Trip _parent;

        public boolean reserved01() {
            return reserved01;
        }

        public boolean reserved02() {
            return reserved02;
        }

        public boolean reserved03() {
            return reserved03;
        }

        public boolean reserved04() {
            return reserved04;
        }

        public boolean reserved05() {
            return reserved05;
        }

        public boolean reserved06() {
            return reserved06;
        }

        public boolean reserved07() {
            return reserved07;
        }

        public boolean reserved08() {
            return reserved08;
        }

        public boolean reserved09() {
            return reserved09;
        }

        public boolean reserved10() {
            return reserved10;
        }

        public boolean reserved11() {
            return reserved11;
        }

        public boolean reserved12() {
            return reserved12;
        }

        public boolean reserved13() {
            return reserved13;
        }

        public boolean reserved14() {
            return reserved14;
        }

        public boolean reserved15() {
            return reserved15;
        }

        public boolean reserved16() {
            return reserved16;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Trip _parent() {
            return _parent;
        }
    }

    /**
     * Section 12: four enum bytes. Each maps to null when it lies outside its constants, for
     * example a sleep-state byte of 2.
     */
    public static class SystemState extends KaitaiStruct {
        public static SystemState fromFile(String fileName) throws IOException {
            return new SystemState(new ByteBufferKaitaiStream(fileName));
        }

        public SystemState(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public SystemState(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public SystemState(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.bcMode = SystemStateBcMode.byId(this._io.readU1());
            this.gsmMode = SystemStateGsmMode.byId(this._io.readU1());
            this.sleepState = SystemStateSleepState.byId(this._io.readU1());
            this.reservationState = SystemStateReservationState.byId(this._io.readU1());
        }

        private SystemStateBcMode bcMode;
        private SystemStateGsmMode gsmMode;
        private SystemStateSleepState sleepState;
        private SystemStateReservationState reservationState;
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public SystemStateBcMode bcMode() {
            return bcMode;
        }

        public SystemStateGsmMode gsmMode() {
            return gsmMode;
        }

        public SystemStateSleepState sleepState() {
            return sleepState;
        }

        public SystemStateReservationState reservationState() {
            return reservationState;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Section 24: a count byte, then that many 9-byte TachoJump records.
     */
    public static class LastTachoJumps extends KaitaiStruct {
        public static LastTachoJumps fromFile(String fileName) throws IOException {
            return new LastTachoJumps(new ByteBufferKaitaiStream(fileName));
        }

        public LastTachoJumps(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastTachoJumps(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastTachoJumps(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public int numItems() {
            return numItems;
        }

        public ArrayList<TachoJump> items() {
            return items;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * 9-byte entry: a timestamp, error and sub-error bytes, and an unsigned 16-bit code.
     */
    public static class GsmError extends KaitaiStruct {
        public static GsmError fromFile(String fileName) throws IOException {
            return new GsmError(new ByteBufferKaitaiStream(fileName));
        }

        public GsmError(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public GsmError(KaitaiStream _io, Memdump001.LastGsmErrors _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public GsmError(KaitaiStream _io, Memdump001.LastGsmErrors _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.errorNo = this._io.readU1();
            this.subError = this._io.readU1();
            // Little-endian unsigned word, 0 to 65535. The bytes 01 02 give 513.
            this.cmeSmsError = this._io.readU2le();
        }

        private LocaltimeInSecs timestamp;
        private int errorNo;
        private int subError;
        private int cmeSmsError;
        private Memdump001 _root;
        private Memdump001.LastGsmErrors _parent;

        public LocaltimeInSecs timestamp() {
            return timestamp;
        }

        public int errorNo() {
            return errorNo;
        }

        public int subError() {
            return subError;
        }

        public int cmeSmsError() {
            return cmeSmsError;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.LastGsmErrors _parent() {
            return _parent;
        }
    }

    /**
     * 9-byte definition of one accessory: a type byte, a label byte, a 4-byte short chip id and a
     * 3-byte pin.
     */
    public static class Accessory extends KaitaiStruct {
        public static Accessory fromFile(String fileName) throws IOException {
            return new Accessory(new ByteBufferKaitaiStream(fileName));
        }

        public Accessory(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Accessory(KaitaiStream _io, Memdump001.Accessories _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Accessory(KaitaiStream _io, Memdump001.Accessories _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.Accessories _parent;

        public AccessoryType type() {
            return type;
        }

        public int label() {
            return label;
        }

        public ChipIdShort chipIdShort() {
            return chipIdShort;
        }

        public Pin pin() {
            return pin;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Accessories _parent() {
            return _parent;
        }
    }

    /**
     * Section 3: a single unsigned 32-bit vehicle id, held in a long.
     */
    public static class Vehicle extends KaitaiStruct {
        public static Vehicle fromFile(String fileName) throws IOException {
            return new Vehicle(new ByteBufferKaitaiStream(fileName));
        }

        public Vehicle(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Vehicle(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Vehicle(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.vehicleId = this._io.readU4le();
        }

        private long vehicleId;
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public long vehicleId() {
            return vehicleId;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Section 4: an 11-byte phone number, a zero-terminated UTF-8 ICCID string and a 3-byte pin.
     * Where the pin starts depends on the string's length.
     */
    public static class Sim extends KaitaiStruct {
        public static Sim fromFile(String fileName) throws IOException {
            return new Sim(new ByteBufferKaitaiStream(fileName));
        }

        public Sim(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Sim(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Sim(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.simTelNo = new TelNo(this._io, this, _root);
            this.iccid = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            this.simPin = new Pin(this._io, this, _root);
        }

        private TelNo simTelNo;
        private String iccid;
        private Pin simPin;
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public TelNo simTelNo() {
            return simTelNo;
        }

        public String iccid() {
            return iccid;
        }

        public Pin simPin() {
            return simPin;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Fixed 11 raw bytes, returned unchanged. Any padding or digit packing inside them is left to
     * whoever reads digits().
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

        public TelNo(KaitaiStream _io, KaitaiStruct _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.digits = this._io.readBytes(11L);
        }

        private byte[] digits;
        private Memdump001 _root;
        private KaitaiStruct _parent;

        @Override
        public byte[] digits() {
            return digits;
        }

        public Memdump001 _root() {
            return _root;
        }

        public KaitaiStruct _parent() {
            return _parent;
        }
    }

    /**
     * A timestamp followed by a zero-terminated UTF-8 message. The terminator is consumed but is
     * not part of message().
     */
    public static class RawDataOfReceivedMessage extends KaitaiStruct {
        public static RawDataOfReceivedMessage fromFile(String fileName) throws IOException {
            return new RawDataOfReceivedMessage(new ByteBufferKaitaiStream(fileName));
        }

        public RawDataOfReceivedMessage(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RawDataOfReceivedMessage(KaitaiStream _io, Memdump001.RawDataOfLastReceivedMessages _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RawDataOfReceivedMessage(KaitaiStream _io, Memdump001.RawDataOfLastReceivedMessages _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.RawDataOfLastReceivedMessages _parent;

        public LocaltimeInSecs timestamp() {
            return timestamp;
        }

        public String message() {
            return message;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.RawDataOfLastReceivedMessages _parent() {
            return _parent;
        }
    }

    /**
     * 6-byte entry: a timestamp and an action byte. An action of 3 has no constant and yields
     * null.
     */
    public static class ReservationAction extends KaitaiStruct {
        public static ReservationAction fromFile(String fileName) throws IOException {
            return new ReservationAction(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationAction(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationAction(KaitaiStream _io, Memdump001.ReservationActions _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationAction(KaitaiStream _io, Memdump001.ReservationActions _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.ReservationActions _parent;

        public LocaltimeInSecs timestamp() {
            return timestamp;
        }

        public ReservationActionAction action() {
            return action;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.ReservationActions _parent() {
            return _parent;
        }
    }

    /**
     * Section 16: a count byte, then that many ReservationAction entries, 1 + 6n bytes in total.
     */
    public static class ReservationActions extends KaitaiStruct {
        public static ReservationActions fromFile(String fileName) throws IOException {
            return new ReservationActions(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationActions(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationActions(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationActions(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public int numItems() {
            return numItems;
        }

        public ArrayList<ReservationAction> items() {
            return items;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Section 22: a count byte, then that many 9-byte RemoteFunction records.
     */
    public static class RemoteFunctions extends KaitaiStruct {
        public static RemoteFunctions fromFile(String fileName) throws IOException {
            return new RemoteFunctions(new ByteBufferKaitaiStream(fileName));
        }

        public RemoteFunctions(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RemoteFunctions(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RemoteFunctions(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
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
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public int numItems() {
            return numItems;
        }

        public ArrayList<RemoteFunction> items() {
            return items;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Section 8: fixed 8 bytes, namely three unsigned 16-bit raw readings and two level bytes
     * mapped to LO or HI.
     */
    public static class RawInputData extends KaitaiStruct {
        public static RawInputData fromFile(String fileName) throws IOException {
            return new RawInputData(new ByteBufferKaitaiStream(fileName));
        }

        public RawInputData(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RawInputData(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RawInputData(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // The raw readings are kept unscaled. Unlike Voltage, no volt conversion is applied to
            // inVoltage.
            this.fuelIn1 = this._io.readU2le();
            this.fuelIn2 = this._io.readU2le();
            this.inVoltage = this._io.readU2le();
            this.ignition = RawInputDataIgnition.byId(this._io.readU1());
            this.doorInput = RawInputDataDoorInput.byId(this._io.readU1());
        }

        private int fuelIn1;
        private int fuelIn2;
        private int inVoltage;
        private RawInputDataIgnition ignition;
        private RawInputDataDoorInput doorInput;
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public int fuelIn1() {
            return fuelIn1;
        }

        public int fuelIn2() {
            return fuelIn2;
        }

        public int inVoltage() {
            return inVoltage;
        }

        public RawInputDataIgnition ignition() {
            return ignition;
        }

        public RawInputDataDoorInput doorInput() {
            return doorInput;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Section 9: fixed 8 bytes, namely a signal byte, three enum bytes, and a 2-byte area code and
     * cell id.
     */
    public static class GsmState extends KaitaiStruct {
        public static GsmState fromFile(String fileName) throws IOException {
            return new GsmState(new ByteBufferKaitaiStream(fileName));
        }

        public GsmState(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public GsmState(KaitaiStream _io, Memdump001.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public GsmState(KaitaiStream _io, Memdump001.Type _parent, Memdump001 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.gsmSignal = new GsmSignal(this._io, this, _root);
            this.gsmNetRegistrationState = GsmStateGsmNetRegistrationState.byId(this._io.readU1());
            this.gsmNetRegistrationMode = GsmStateGsmNetRegistrationMode.byId(this._io.readU1());
            this.connectionMode = GsmStateConnectionMode.byId(this._io.readU1());
            this.gsmLocalAreaCode = this._io.readU2le();
            this.gsmCellId = this._io.readU2le();
        }

        private GsmSignal gsmSignal;
        private GsmStateGsmNetRegistrationState gsmNetRegistrationState;
        private GsmStateGsmNetRegistrationMode gsmNetRegistrationMode;
        private GsmStateConnectionMode connectionMode;
        private int gsmLocalAreaCode;
        private int gsmCellId;
        private Memdump001 _root;
        private Memdump001.Type _parent;

        public GsmSignal gsmSignal() {
            return gsmSignal;
        }

        public GsmStateGsmNetRegistrationState gsmNetRegistrationState() {
            return gsmNetRegistrationState;
        }

        public GsmStateGsmNetRegistrationMode gsmNetRegistrationMode() {
            return gsmNetRegistrationMode;
        }

        public GsmStateConnectionMode connectionMode() {
            return connectionMode;
        }

        public int gsmLocalAreaCode() {
            return gsmLocalAreaCode;
        }

        public int gsmCellId() {
            return gsmCellId;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.Type _parent() {
            return _parent;
        }
    }

    /**
     * Signed 16-bit altitude in metres, with an all-ones null marker.
     */
    public static class Altitude extends KaitaiStruct {
        public static Altitude fromFile(String fileName) throws IOException {
            return new Altitude(new ByteBufferKaitaiStream(fileName));
        }

        public Altitude(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Altitude(KaitaiStream _io, Memdump001.GpsState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Altitude(KaitaiStream _io, Memdump001.GpsState _parent, Memdump001 _root) {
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
         * The case that can match is -1, which readS2le returns for the bytes FF FF. Every other
         * value, including 0 and negatives such as -5, counts as present.
         */
        public Boolean isNull() {
            if (isNull != null)
                return isNull;
            this.isNull = metersAmsl() == 65535 || metersAmsl() == -1;
            return isNull;
        }

        private short metersAmsl;
        private Memdump001 _root;
        private Memdump001.GpsState _parent;

        public short metersAmsl() {
            return metersAmsl;
        }

        public Memdump001 _root() {
            return _root;
        }

        public Memdump001.GpsState _parent() {
            return _parent;
        }
    }

    /**
     * Maps connection-mode bytes to constants. Ids 0, 3 to 8, and anything above 9 have no
     * constant.
     */
    public enum GsmStateConnectionMode {
        CONTENT_ACTI_NO_SERVER_CONN(1),
        CONNECTED_TO_SERVER(2),
        NO_CONT_ACT(9);

        /**
         * Filled once by the static block from values(). Keys are boxed Long ids, and an absent id
         * makes get return null rather than throw.
         */
        private static final Map<Long, GsmStateConnectionMode> byId = new HashMap<Long, GsmStateConnectionMode>(3);

        static {
            for (GsmStateConnectionMode e : GsmStateConnectionMode.values()) {
                byId.put(e.id(), e);
            }
        }

        GsmStateConnectionMode(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        /**
         * Takes a long, so the int from readU1 widens before autoboxing to Long and matches the
         * map's key type. An Integer key would never equal a Long key, so every lookup would
         * return null.
         */
        public static GsmStateConnectionMode byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Contiguous ids 0 to 3. Any byte from 4 to 255 yields null.
     */
    public enum VehicleStateChargeCableState {
        UNPLUGGED(0),
        PLUGGED_NO_CHARGE(1),
        PLUGGED_CHARGING(2),
        PLUGGED_CHARGE_FULL(3);

        private static final Map<Long, VehicleStateChargeCableState> byId = new HashMap<Long, VehicleStateChargeCableState>(4);

        static {
            for (VehicleStateChargeCableState e : VehicleStateChargeCableState.values()) {
                byId.put(e.id(), e);
            }
        }

        VehicleStateChargeCableState(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static VehicleStateChargeCableState byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0, 1, 2 and 4. A raw 3 has no constant and yields null.
     */
    public enum ReservationActionAction {
        CREATE(0),
        CHANGE(1),
        DELETE(2),
        ACTION_REFUSED(4);

        private static final Map<Long, ReservationActionAction> byId = new HashMap<Long, ReservationActionAction>(4);

        static {
            for (ReservationActionAction e : ReservationActionAction.values()) {
                byId.put(e.id(), e);
            }
        }

        ReservationActionAction(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static ReservationActionAction byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Only 0 and 1 are defined. Every other byte yields null.
     */
    public enum CCoreHwTypeBleModule {
        NOT_CONNECTED(0),
        STANDARD(1);

        private static final Map<Long, CCoreHwTypeBleModule> byId = new HashMap<Long, CCoreHwTypeBleModule>(2);

        static {
            for (CCoreHwTypeBleModule e : CCoreHwTypeBleModule.values()) {
                byId.put(e.id(), e);
            }
        }

        CCoreHwTypeBleModule(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static CCoreHwTypeBleModule byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 to 3, used for the GSM mode byte of SystemState.
     */
    public enum SystemStateGsmMode {
        STARTUP(0),
        NO_NET(1),
        IN_NET(2),
        CALL_VOICE(3);

        private static final Map<Long, SystemStateGsmMode> byId = new HashMap<Long, SystemStateGsmMode>(4);

        static {
            for (SystemStateGsmMode e : SystemStateGsmMode.values()) {
                byId.put(e.id(), e);
            }
        }

        SystemStateGsmMode(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static SystemStateGsmMode byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 to 2, shared by Accessory and AccessoryState, so both decode the type byte the same
     * way.
     */
    public enum AccessoryType {
        FOB(0),
        FUEL_CARD(1),
        PARKING_CARD(2);

        private static final Map<Long, AccessoryType> byId = new HashMap<Long, AccessoryType>(3);

        static {
            for (AccessoryType e : AccessoryType.values()) {
                byId.put(e.id(), e);
            }
        }

        AccessoryType(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static AccessoryType byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0, 2, 3 and 4. A raw 1 yields null, not UNKNOWN, which is id 0.
     */
    public enum GsmStateGsmNetRegistrationMode {
        UNKNOWN(0),
        MODE_2G(2),
        MODE_3G(3),
        MODE_4G(4);

        private static final Map<Long, GsmStateGsmNetRegistrationMode> byId = new HashMap<Long, GsmStateGsmNetRegistrationMode>(4);

        static {
            for (GsmStateGsmNetRegistrationMode e : GsmStateGsmNetRegistrationMode.values()) {
                byId.put(e.id(), e);
            }
        }

        GsmStateGsmNetRegistrationMode(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static GsmStateGsmNetRegistrationMode byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Eleven constants with gaps. Ids 4 and 8 to 15 have none, and 127 is an explicit UNKNOWN, so
     * a byte of 127 returns UNKNOWN while 126 returns null. Reservation and Trip both use it.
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

        private static final Map<Long, ReservationType> byId = new HashMap<Long, ReservationType>(11);

        static {
            for (ReservationType e : ReservationType.values()) {
                byId.put(e.id(), e);
            }
        }

        ReservationType(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static ReservationType byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 to 2. Any other fix byte yields null.
     */
    public enum GpsStateLastGpsPosFix {
        NO_FIX(0),
        FIX_2D(1),
        FIX_3D(2);

        private static final Map<Long, GpsStateLastGpsPosFix> byId = new HashMap<Long, GpsStateLastGpsPosFix>(3);

        static {
            for (GpsStateLastGpsPosFix e : GpsStateLastGpsPosFix.values()) {
                byId.put(e.id(), e);
            }
        }

        GpsStateLastGpsPosFix(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static GpsStateLastGpsPosFix byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0, 1 and 255. The raw 255 maps to UNKNOWN_USER, while bytes 2 to 254 map to null.
     */
    public enum UserType {
        ONLINE_SERVICE_CARD(0),
        NORMAL_USER(1),
        UNKNOWN_USER(255);

        private static final Map<Long, UserType> byId = new HashMap<Long, UserType>(3);

        static {
            for (UserType e : UserType.values()) {
                byId.put(e.id(), e);
            }
        }

        UserType(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static UserType byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 and 1. Every other byte yields null.
     */
    public enum SystemStateReservationState {
        NORMAL(0),
        RESERVATION_END(1);

        private static final Map<Long, SystemStateReservationState> byId = new HashMap<Long, SystemStateReservationState>(2);

        static {
            for (SystemStateReservationState e : SystemStateReservationState.values()) {
                byId.put(e.id(), e);
            }
        }

        SystemStateReservationState(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static SystemStateReservationState byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 and 1, the same constants as the other two immobilizer enums, but a distinct type.
     */
    public enum VehicleStateImmobilizer2State {
        LOCKED(0),
        RELEASED(1);

        private static final Map<Long, VehicleStateImmobilizer2State> byId = new HashMap<Long, VehicleStateImmobilizer2State>(2);

        static {
            for (VehicleStateImmobilizer2State e : VehicleStateImmobilizer2State.values()) {
                byId.put(e.id(), e);
            }
        }

        VehicleStateImmobilizer2State(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static VehicleStateImmobilizer2State byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 to 15 plus 255. User, Reservation and BasicConfiguration share it. Bytes 16 to 254 map
     * to null, not to UNKNOWN.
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
        UNKNOWN(255);

        private static final Map<Long, Language> byId = new HashMap<Long, Language>(17);

        static {
            for (Language e : Language.values()) {
                byId.put(e.id(), e);
            }
        }

        Language(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static Language byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 to 5. ROAMING is 4 and UNKNOWN is 5, the reverse of NetRegistrationTransitionNewState.
     */
    public enum GsmStateGsmNetRegistrationState {
        NO_NET_SEARCHING(0),
        HOME_NET(1),
        NET_SEARCHING(2),
        DENIED(3),
        ROAMING(4),
        UNKNOWN(5);

        private static final Map<Long, GsmStateGsmNetRegistrationState> byId = new HashMap<Long, GsmStateGsmNetRegistrationState>(6);

        static {
            for (GsmStateGsmNetRegistrationState e : GsmStateGsmNetRegistrationState.values()) {
                byId.put(e.id(), e);
            }
        }

        GsmStateGsmNetRegistrationState(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static GsmStateGsmNetRegistrationState byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 and 1. Any other ignition byte yields null.
     */
    public enum VehicleStateIgnitionState {
        IGNITION_OFF(0),
        IGNITION_ON(1);

        private static final Map<Long, VehicleStateIgnitionState> byId = new HashMap<Long, VehicleStateIgnitionState>(2);

        static {
            for (VehicleStateIgnitionState e : VehicleStateIgnitionState.values()) {
                byId.put(e.id(), e);
            }
        }

        VehicleStateIgnitionState(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static VehicleStateIgnitionState byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * LO and HI for 0 and 1. Any other byte, for example 2, yields null.
     */
    public enum RawInputDataIgnition {
        LO(0),
        HI(1);

        private static final Map<Long, RawInputDataIgnition> byId = new HashMap<Long, RawInputDataIgnition>(2);

        static {
            for (RawInputDataIgnition e : RawInputDataIgnition.values()) {
                byId.put(e.id(), e);
            }
        }

        RawInputDataIgnition(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static RawInputDataIgnition byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 to 4, with 4 as UNKNOWN. Bytes from 5 up yield null.
     */
    public enum AccessingCardAction {
        LOG_IN_SUCCESSFUL(0),
        LOG_IN_DENIED(1),
        LOG_OUT_SUCCESSFUL(2),
        LOG_OUT_DENIED(3),
        UNKNOWN(4);

        private static final Map<Long, AccessingCardAction> byId = new HashMap<Long, AccessingCardAction>(5);

        static {
            for (AccessingCardAction e : AccessingCardAction.values()) {
                byId.put(e.id(), e);
            }
        }

        AccessingCardAction(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static AccessingCardAction byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 and 1. Any other byte yields null.
     */
    public enum SystemStateBcMode {
        LOGGED_OUT(0),
        LOGGED_IN(1);

        private static final Map<Long, SystemStateBcMode> byId = new HashMap<Long, SystemStateBcMode>(2);

        static {
            for (SystemStateBcMode e : SystemStateBcMode.values()) {
                byId.put(e.id(), e);
            }
        }

        SystemStateBcMode(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static SystemStateBcMode byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Same ids as RawInputDataIgnition but a distinct type, so values of the two cannot be mixed.
     */
    public enum RawInputDataDoorInput {
        LO(0),
        HI(1);

        private static final Map<Long, RawInputDataDoorInput> byId = new HashMap<Long, RawInputDataDoorInput>(2);

        static {
            for (RawInputDataDoorInput e : RawInputDataDoorInput.values()) {
                byId.put(e.id(), e);
            }
        }

        RawInputDataDoorInput(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static RawInputDataDoorInput byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * 42 constants: ids 0, 1, 3 to 8, 10 to 42, and 99. Bytes 2, 9, 43 to 98 and 100 to 255 yield
     * null.
     */
    public enum LastGsmStateState {
        NOT_INITIALIZED(0),
        GSM_NO_PIN_ENTERED(1),
        GSM_SIM_NEEDS_PUK(3),
        GSM_PIN_OK_NO_NET(4),
        GSM_SEARCHING_FOR_NET(5),
        NET_REGISTRATION_DENIED(6),
        UNKNOWN_NET_REGISTRATION_STATE(7),
        NET_REGISTRATION_OK(8),
        SENDING_TIME_SYNC(10),
        SENDING_ALARM(11),
        SENDING_ID_TRIP_DATA(12),
        RECEIVING_A_SMS(13),
        SENDING_AN_ANSWER_SMS(14),
        SETTING_UP_A_CONNECTION(15),
        PUTTING_INTO_SLEEP_MODE(16),
        CONNECTION_ACTIVE(17),
        CLOSING_CONNECTION(18),
        CHECKING_FOR_INCOMING_SMS(19),
        SENDING_CONFIGURATION(20),
        READING_GPS_POSITION_DATA(21),
        READING_NET_REGISTRATION(22),
        SLEEP_MODE_ACTIVE(23),
        RESTART_AFTER_INIT_FAILURE(24),
        RESTART_BECAUSE_OF_SIM_ACCESS_ERROR(25),
        SOFTWARE_RESTART_OK(26),
        RESTARTING_BY_SW_NOT_OK_RESTARTING_BY_HW_RESET_LINE(27),
        GSM_MODE_UNDEFINED_RESTART(28),
        READOUT_GSM_SIGNAL(29),
        GSM_REGISTERED_ROAMING_NET(30),
        NO_NET_REGISTRATION_BUT_SIGNAL_STRENGTH_SUFFICIENT_RESTARTING_GSM(31),
        GSM_REGISTERED_IN_HOME_NET(32),
        SENDING_REMOTE_CONFIGURATION_SMS(33),
        SWITCHED_TO_ENTER_COMMANDS_FROM_PC(34),
        RESTART_AFTER_BAD_NET_REGISTRATION_RESULT(35),
        PIN_OK_NOT_SEARCHING_FOR_A_NETWORK_NOT_REGISTERED(36),
        RESTART_BECAUSE_OF_NO_ANSWER_FROM_GSM_MODULE(37),
        RESTARTING_ANSWER_ON_COMMAND_AT_OK(38),
        RESTARTING_BECAUSE_OF_ERROR_IN_SIGNAL_STRENGTH_REQUEST(39),
        RESTARTING_BECAUSE_OF_CMS_ERROR_500_WAS_RETURNED_AFTER_AT_SENDING_AN_SMS(40),
        RESTARTING_BECAUSE_GPS_TIME_IS_FROZEN(41),
        RESTARTING_BECAUSE_ANSWER_ON_GPS_REQUEST_IS_NOT_READABLE(42),
        GSM_STATE_UNDEFINED(99);

        private static final Map<Long, LastGsmStateState> byId = new HashMap<Long, LastGsmStateState>(42);

        static {
            for (LastGsmStateState e : LastGsmStateState.values()) {
                byId.put(e.id(), e);
            }
        }

        LastGsmStateState(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static LastGsmStateState byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 to 2. Any other RFID module byte yields null.
     */
    public enum CCoreHwTypeRfidModule {
        NOT_CONNECTED(0),
        RFID_MIFARE(1),
        RFID_LEGIC(2);

        private static final Map<Long, CCoreHwTypeRfidModule> byId = new HashMap<Long, CCoreHwTypeRfidModule>(3);

        static {
            for (CCoreHwTypeRfidModule e : CCoreHwTypeRfidModule.values()) {
                byId.put(e.id(), e);
            }
        }

        CCoreHwTypeRfidModule(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static CCoreHwTypeRfidModule byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 and 1, identical to the other immobilizer enums but tied to the first immobilizer
     * field.
     */
    public enum VehicleStateImmobilizer1State {
        LOCKED(0),
        RELEASED(1);

        private static final Map<Long, VehicleStateImmobilizer1State> byId = new HashMap<Long, VehicleStateImmobilizer1State>(2);

        static {
            for (VehicleStateImmobilizer1State e : VehicleStateImmobilizer1State.values()) {
                byId.put(e.id(), e);
            }
        }

        VehicleStateImmobilizer1State(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static VehicleStateImmobilizer1State byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 to 5, with UNKNOWN as 4 and ROAMING as 5. Bytes above 5 yield null.
     */
    public enum NetRegistrationTransitionNewState {
        NO_NET_SEARCHING(0),
        HOME_NET(1),
        NET_SEARCHING(2),
        DENIED(3),
        UNKNOWN(4),
        ROAMING(5);

        private static final Map<Long, NetRegistrationTransitionNewState> byId = new HashMap<Long, NetRegistrationTransitionNewState>(6);

        static {
            for (NetRegistrationTransitionNewState e : NetRegistrationTransitionNewState.values()) {
                byId.put(e.id(), e);
            }
        }

        NetRegistrationTransitionNewState(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static NetRegistrationTransitionNewState byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 to 10 plus 255. Bytes 11 to 254 yield null, not UNKNOWN.
     */
    public enum UserCardType {
        ISO14443A(0),
        HITAG(1),
        PRIME(2),
        ISO15693(3),
        CODED_MIFARE(4),
        ISO14443B(5),
        ONLINE_SERVICE(6),
        REMOTE_LOG_IN(7),
        REMOTE_LOG_IN_2(8),
        BLE(9),
        FELICA(10),
        UNKNOWN(255);

        private static final Map<Long, UserCardType> byId = new HashMap<Long, UserCardType>(12);

        static {
            for (UserCardType e : UserCardType.values()) {
                byId.put(e.id(), e);
            }
        }

        UserCardType(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static UserCardType byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 and 1. Any other sleep byte yields null.
     */
    public enum SystemStateSleepState {
        NO_SLEEP(0),
        SLEEP(1);

        private static final Map<Long, SystemStateSleepState> byId = new HashMap<Long, SystemStateSleepState>(2);

        static {
            for (SystemStateSleepState e : SystemStateSleepState.values()) {
                byId.put(e.id(), e);
            }
        }

        SystemStateSleepState(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static SystemStateSleepState byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * The three immobilizer enums have identical constants and ids but are separate types, one per
     * VehicleState field.
     */
    public enum VehicleStateImmobilizer3State {
        LOCKED(0),
        RELEASED(1);

        private static final Map<Long, VehicleStateImmobilizer3State> byId = new HashMap<Long, VehicleStateImmobilizer3State>(2);

        static {
            for (VehicleStateImmobilizer3State e : VehicleStateImmobilizer3State.values()) {
                byId.put(e.id(), e);
            }
        }

        VehicleStateImmobilizer3State(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static VehicleStateImmobilizer3State byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 and 1. Any other state byte yields null.
     */
    public enum AccessoryStateState {
        STATE_IN(0),
        STATE_OUT(1);

        private static final Map<Long, AccessoryStateState> byId = new HashMap<Long, AccessoryStateState>(2);

        static {
            for (AccessoryStateState e : AccessoryStateState.values()) {
                byId.put(e.id(), e);
            }
        }

        AccessoryStateState(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static AccessoryStateState byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0, 1, 2, 3 and 5. A raw 4 yields null.
     */
    public enum CGateTouchHwType {
        NOT_CONNECTED(0),
        GATE_3G(1),
        TOUCH_3G(2),
        GATE_4G(3),
        TOUCH_4G(5);

        private static final Map<Long, CGateTouchHwType> byId = new HashMap<Long, CGateTouchHwType>(5);

        static {
            for (CGateTouchHwType e : CGateTouchHwType.values()) {
                byId.put(e.id(), e);
            }
        }

        CGateTouchHwType(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static CGateTouchHwType byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Ids 0 to 3. Any other door byte yields null.
     */
    public enum VehicleStateDoorLockedState {
        LOCKED(0),
        UNLOCKED(1),
        UNKNOWN_LAST_ACTION_LOCKED(2),
        UNKNOWN_LAST_ACTION_UNLOCKED(3);

        private static final Map<Long, VehicleStateDoorLockedState> byId = new HashMap<Long, VehicleStateDoorLockedState>(4);

        static {
            for (VehicleStateDoorLockedState e : VehicleStateDoorLockedState.values()) {
                byId.put(e.id(), e);
            }
        }

        VehicleStateDoorLockedState(long id) {
            this.id = id;
        }

        private final long id;

        public long id() {
            return id;
        }

        public static VehicleStateDoorLockedState byId(long id) {
            return byId.get(id);
        }
    }

    /**
     * Unsigned 16-bit value from the first two bytes. The bytes 01 00 give 1, because the read is
     * little-endian.
     */
    private int version;
    /**
     * Sections in file order. An entry may hold null data when its id had no case.
     */
    private ArrayList<Type> types;
    private Memdump001 _root;
    private KaitaiStruct _parent;

    public int version() {
        return version;
    }

    /**
     * Returns the list built in _read itself. Changing it changes this object's sections.
     */
    public ArrayList<Type> types() {
        return types;
    }

    /**
     * This object for the standalone and two-argument constructors, or the supplied root for the
     * three-argument form.
     */
    public Memdump001 _root() {
        return _root;
    }

    /**
     * Null when the dump was parsed through fromFile or the one-argument constructor.
     */
    public KaitaiStruct _parent() {
        return _parent;
    }
}
