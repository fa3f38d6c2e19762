/*
 * Parses a binary memory dump into a tree of objects on the Kaitai Struct runtime. The root reads
 * a two-byte little-endian version and then tagged records until the stream ends. Each record
 * reads a one-byte id and hands the same shared KaitaiStream to one of the nested section classes,
 * which read their fields eagerly in their constructors, so the statement order in every _read
 * method is the byte layout and must not be rearranged. Many sections are a one-byte count
 * followed by that many items, and every nested struct receives its creator as parent and the
 * shared root. Derived values such as degrees, volts, null markers and epoch milliseconds are
 * computed on first access and cached in boxed fields, while one-byte codes become enum constants
 * through static id maps that yield null for codes with no constant.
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
 * Root of the parse tree. Every constructor calls _read before returning, so building the object
 * consumes the whole remaining stream and either yields a fully populated tree or propagates the
 * exception from the read that ran out of bytes.
 */
public class Memdump003 extends KaitaiStruct {
    /**
     * Maps the named file into a ByteBufferKaitaiStream and parses it at once. Problems opening
     * the file surface as IOException; a truncated file surfaces as an exception from the stream
     * reads during construction.
     */
    public static Memdump003 fromFile(String fileName) throws IOException {
        return new Memdump003(new ByteBufferKaitaiStream(fileName));
    }

    /**
     * Stand-alone entry point: the object becomes its own root, and that reference is then handed
     * to every record and nested struct it creates.
     */
    public Memdump003(KaitaiStream _io) {
        super(_io);
        this._root = this;
        _read();
    }

    /**
     * The parent is stored, but _root is still forced to this object, so a dump embedded in a
     * larger structure still acts as the root of its own subtree.
     */
    public Memdump003(KaitaiStream _io, KaitaiStruct _parent) {
        super(_io);
        this._parent = _parent;
        this._root = this;
        _read();
    }

    /**
     * The only constructor that lets the caller pick the root. The root is stored before _read
     * runs because the records created there read this._root.
     */
    public Memdump003(KaitaiStream _io, KaitaiStruct _parent, Memdump003 _root) {
        super(_io);
        this._parent = _parent;
        this._root = _root;
        _read();
    }

    /**
     * Reads the version and then records back to back with no length or count; the end of the
     * stream is the only terminator.
     */
    private void _read() {
        // Unsigned little-endian 16 bits, so bytes 03 00 give 3 and the range is 0 to 65535.
        this.version = this._io.readU2le();
        // Created before the loop, so a dump that holds nothing after the version still yields an
        // empty list rather than null.
        this.types = new ArrayList<Type>();
        // End of stream is tested only between records. A record cut off partway does not stop the
        // loop quietly: its own reads fail and the exception ends the parse.
        while (!this._io.isEof()) {
            // Each record gets this dump as parent and the shared root, and it advances the stream
            // by exactly the bytes its section needs before the next test.
            this.types.add(new Type(this._io, this, _root));
        }
    }
    /**
     * Wraps one Reservation so that the list in WaitingReservations has its own element type. It
     * consumes exactly the bytes of that Reservation, which is 29 plus 7 per authorized user.
     */
    public static class WaitingReservation extends KaitaiStruct {
        public static WaitingReservation fromFile(String fileName) throws IOException {
            return new WaitingReservation(new ByteBufferKaitaiStream(fileName));
        }

        /**
         * Like every one-argument nested constructor, this leaves _parent and _root null, and the
         * null root is then passed on to all children it creates.
         */
        public WaitingReservation(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public WaitingReservation(KaitaiStream _io, WaitingReservations _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        /**
         * Full form used during normal parsing. Parent and root are assigned before _read so the
         * child struct can be given the same root.
         */
        public WaitingReservation(KaitaiStream _io, WaitingReservations _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // The reservation gets this wrapper, not the list, as its parent, so walking up from a
            // Reservation reaches WaitingReservation first.
            this.reservation = new Reservation(this._io, this, _root);
        }
        private Reservation reservation;
        public Reservation reservation() { return reservation; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private WaitingReservations _parent;
        public WaitingReservations _parent() { return _parent; }
    }
    /**
     * Section for type id 21: one count byte, then that many 7-byte Alarm records. A count of 0
     * gives an empty list after one byte; the maximum of 255 spans 1 + 255 × 7 = 1786 bytes.
     */
    public static class LastAlarms extends KaitaiStruct {
        public static LastAlarms fromFile(String fileName) throws IOException {
            return new LastAlarms(new ByteBufferKaitaiStream(fileName));
        }

        public LastAlarms(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastAlarms(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastAlarms(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // Read as an unsigned byte, so the count is always 0 to 255 and never negative, which
            // keeps the capacity cast and the loop bound valid.
            this.numItems = this._io.readU1();
            // The list is presized to the count; it only grows through the loop below, so
            // items().size() equals numItems() after a successful parse.
            this.items = new ArrayList<Alarm>((int) (numItems()));
            // Items are read strictly in stream order; there is no per-item length, so one misread
            // item shifts every later one.
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new Alarm(this._io, this, _root));
            }
        }
        private int numItems;
        public int numItems() { return numItems; }
        private ArrayList<Alarm> items;
        public ArrayList<Alarm> items() { return items; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * One unsigned byte holding the supply level in tenths, read as part of VehicleState.
     */
    public static class Voltage extends KaitaiStruct {
        public static Voltage fromFile(String fileName) throws IOException {
            return new Voltage(new ByteBufferKaitaiStream(fileName));
        }

        public Voltage(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Voltage(KaitaiStream _io, VehicleState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Voltage(KaitaiStream _io, VehicleState _parent, Memdump003 _root) {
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
         * Divides the raw byte by 10.0 on first call and caches the boxed result, with null
         * meaning not yet computed. For example raw 125 gives 12.5, and the largest raw value,
         * 255, gives 25.5. The cache stays valid because the raw byte never changes after
         * construction.
         */
        public Double amountVolt() {
            if (amountVolt != null)
                return amountVolt;
            double _tmp = (double) ((((double) (amountDecivolt()) / 10.0)));
            this.amountVolt = _tmp;
            return this.amountVolt;
        }
        private int amountDecivolt;
        public int amountDecivolt() { return amountDecivolt; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private VehicleState _parent;
        public VehicleState _parent() { return _parent; }
    }

    /**
     * Fixed 7-byte entry: a 5-byte LocaltimeInSecs, then the alarm number and a sub-error, each an
     * unsigned byte.
     */
    public static class Alarm extends KaitaiStruct {
        public static Alarm fromFile(String fileName) throws IOException {
            return new Alarm(new ByteBufferKaitaiStream(fileName));
        }

        public Alarm(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Alarm(KaitaiStream _io, LastAlarms _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Alarm(KaitaiStream _io, LastAlarms _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        /**
         * The timestamp comes first in the layout, so it must be constructed before the two code
         * bytes are read.
         */
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.alarmNo = this._io.readU1();
            this.subError = this._io.readU1();
        }
        private LocaltimeInSecs timestamp;
        public LocaltimeInSecs timestamp() { return timestamp; }
        private int alarmNo;
        public int alarmNo() { return alarmNo; }
        private int subError;
        public int subError() { return subError; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private LastAlarms _parent;
        public LastAlarms _parent() { return _parent; }
    }
    /**
     * Two-byte unsigned counter inside Trip, with a reserved all-ones pattern exposed through
     * isUnknown.
     */
    public static class TripDrivenKmAtReservationEndTime extends KaitaiStruct {
        public static TripDrivenKmAtReservationEndTime fromFile(String fileName) throws IOException {
            return new TripDrivenKmAtReservationEndTime(new ByteBufferKaitaiStream(fileName));
        }

        public TripDrivenKmAtReservationEndTime(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TripDrivenKmAtReservationEndTime(KaitaiStream _io, Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TripDrivenKmAtReservationEndTime(KaitaiStream _io, Trip _parent, Memdump003 _root) {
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
         * True when the two bytes are FF FF, which readU2le delivers as 65535; any value from 0 to
         * 65534 gives false. The answer is computed once and cached.
         */
        public Boolean isUnknown() {
            if (isUnknown != null)
                return isUnknown;
            // The value field is an int filled from an unsigned 16-bit read, so 65535 is the
            // highest value it can hold.
            boolean _tmp = (boolean) ((value() == 65535 || value() == -1));
            this.isUnknown = _tmp;
            return this.isUnknown;
        }
        private int value;
        public int value() { return value; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Trip _parent;
        public Trip _parent() { return _parent; }
    }
    /**
     * Four-byte unsigned id inside Trip, kept in a long because readU4le can return values above
     * Integer.MAX_VALUE.
     */
    public static class ReservationConnectedReservationId extends KaitaiStruct {
        public static ReservationConnectedReservationId fromFile(String fileName) throws IOException {
            return new ReservationConnectedReservationId(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationConnectedReservationId(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationConnectedReservationId(KaitaiStream _io, Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationConnectedReservationId(KaitaiStream _io, Trip _parent, Memdump003 _root) {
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
         * True when all four bytes are FF, which readU4le delivers as 4294967295; the long field
         * holds that value without wrapping, so the comparison against the long literal can match.
         */
        public Boolean isNull() {
            if (isNull != null)
                return isNull;
            boolean _tmp = (boolean) ((id() == 4294967295L || id() == -1));
            this.isNull = _tmp;
            return this.isNull;
        }
        private long id;
        public long id() { return id; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Trip _parent;
        public Trip _parent() { return _parent; }
    }
    /**
     * Variable-length user entry: 4-byte id, three one-byte codes around a 2-byte organisation id,
     * a length-prefixed ChipId, a 4-byte ChipIdShort and a 3-byte Pin. It takes 17 bytes plus the
     * ChipId digit count, so a 7-digit chip gives 24 bytes.
     */
    public static class User extends KaitaiStruct {
        public static User fromFile(String fileName) throws IOException {
            return new User(new ByteBufferKaitaiStream(fileName));
        }

        public User(KaitaiStream _io) {
            super(_io);
            _read();
        }

        /**
         * The parent is typed loosely because users appear under ActiveReservation,
         * RunInReservation and AccessingCard.
         */
        public User(KaitaiStream _io, KaitaiStruct _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public User(KaitaiStream _io, KaitaiStruct _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.id = this._io.readU4le();
            // Each code byte is widened to long and looked up in the enum map; a code with no
            // constant yields null instead of an error, so type(), language() and cardType() can
            // be null.
            this.type = UserType.byId(this._io.readU1());
            this.language = Language.byId(this._io.readU1());
            // Unsigned little-endian 16 bits, read between the language and card-type bytes.
            this.organisationId = this._io.readU2le();
            this.cardType = UserCardType.byId(this._io.readU1());
            // The only variable-length part of User; its length byte decides where chipIdShort and
            // pin start.
            this.chipId = new ChipId(this._io, this, _root);
            this.chipIdShort = new ChipIdShort(this._io, this, _root);
            this.pin = new Pin(this._io, this, _root);
        }
        private long id;
        public long id() { return id; }
        private UserType type;
        public UserType type() { return type; }
        private Language language;
        public Language language() { return language; }
        private int organisationId;
        public int organisationId() { return organisationId; }
        private UserCardType cardType;
        public UserCardType cardType() { return cardType; }
        private ChipId chipId;
        public ChipId chipId() { return chipId; }
        private ChipIdShort chipIdShort;
        public ChipIdShort chipIdShort() { return chipIdShort; }
        private Pin pin;
        public Pin pin() { return pin; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private KaitaiStruct _parent;
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * SIM settings at the end of BasicConfiguration: an 11-byte TelNo followed by three
     * zero-terminated UTF-8 strings.
     */
    public static class BasicConfigurationSimProvider extends KaitaiStruct {
        public static BasicConfigurationSimProvider fromFile(String fileName) throws IOException {
            return new BasicConfigurationSimProvider(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationSimProvider(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfigurationSimProvider(KaitaiStream _io, BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfigurationSimProvider(KaitaiStream _io, BasicConfiguration _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.telNoSmsCentre = new TelNo(this._io, this, _root);
            // The arguments are: terminator byte 0, terminator not included, terminator consumed,
            // and an error if the stream ends first. A field made of a single 0 byte gives an
            // empty string, and consuming the 0 makes the next string start right after it.
            this.apnName = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            // Same zero-terminated rule as the field above; the three strings must be read in this
            // order because none has a length prefix.
            this.apnUser = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            this.apnPwd = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
        }
        private TelNo telNoSmsCentre;
        public TelNo telNoSmsCentre() { return telNoSmsCentre; }
        private String apnName;
        public String apnName() { return apnName; }
        private String apnUser;
        public String apnUser() { return apnUser; }
        private String apnPwd;
        public String apnPwd() { return apnPwd; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private BasicConfiguration _parent;
        public BasicConfiguration _parent() { return _parent; }
    }
    /**
     * Section for type id 19: a count byte, then that many 14-byte GsmState entries, so count 3
     * spans 43 bytes.
     */
    public static class LastGsmStates extends KaitaiStruct {
        public static LastGsmStates fromFile(String fileName) throws IOException {
            return new LastGsmStates(new ByteBufferKaitaiStream(fileName));
        }

        public LastGsmStates(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastGsmStates(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastGsmStates(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<GsmState>((int) (numItems()));
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new GsmState(this._io, this, _root));
            }
        }
        private int numItems;
        public int numItems() { return numItems; }
        private ArrayList<GsmState> items;
        public ArrayList<GsmState> items() { return items; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Fixed 12-byte entry: type code, label byte, 4-byte ChipIdShort, state code and a 5-byte
     * LocaltimeInSecs. The parent is typed loosely because both TripAccessoryStates and
     * AccessoryStates hold these.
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

        public AccessoryState(KaitaiStream _io, KaitaiStruct _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // An unlisted type code leaves accessoryType null while parsing goes on, because the
            // byte has already been consumed.
            this.accessoryType = AccessoryType.byId(this._io.readU1());
            this.label = this._io.readU1();
            this.chipIdShort = new ChipIdShort(this._io, this, _root);
            // The state code must be followed by the 5-byte timestamp; a null state still consumes
            // its byte.
            this.state = AccessoryStateState.byId(this._io.readU1());
            this.lastStateChange = new LocaltimeInSecs(this._io, this, _root);
        }
        private AccessoryType accessoryType;
        public AccessoryType accessoryType() { return accessoryType; }
        private int label;
        public int label() { return label; }
        private ChipIdShort chipIdShort;
        public ChipIdShort chipIdShort() { return chipIdShort; }
        private AccessoryStateState state;
        public AccessoryStateState state() { return state; }
        private LocaltimeInSecs lastStateChange;
        public LocaltimeInSecs lastStateChange() { return lastStateChange; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private KaitaiStruct _parent;
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Position as two signed little-endian 32-bit integers, latitude first, 8 bytes in total.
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

        public LatLong(KaitaiStream _io, KaitaiStruct _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.latitude = this._io.readS4le();
            this.longitude = this._io.readS4le();
        }
        private Boolean isNull;
        /**
         * True when both raw fields read -1, meaning all eight bytes are FF. A single coordinate
         * at -1 with the other set gives false, and all-zero bytes also give false.
         */
        public Boolean isNull() {
            if (isNull != null)
                return isNull;
            boolean _tmp = (boolean) ((latitude() == 4294967295L && longitude() == 4294967295L || latitude() == -1 && longitude() == -1));
            this.isNull = _tmp;
            return this.isNull;
        }
        private Double latitudeInDegrees;
        /**
         * Divides the raw integer by 1e7 and caches the result, so raw 473760000 gives 47.376.
         * Negative raw values give negative degrees, and the int range limits results to about
         * ±214.7.
         */
        public Double latitudeInDegrees() {
            if (latitudeInDegrees != null)
                return latitudeInDegrees;
            double _tmp = (double) ((((double) (latitude()) / 1.0E7)));
            this.latitudeInDegrees = _tmp;
            return this.latitudeInDegrees;
        }
        private Double longitudeInDegrees;
        /**
         * Same scaling as the latitude above; for example raw -1000000 gives -0.1.
         */
        public Double longitudeInDegrees() {
            if (longitudeInDegrees != null)
                return longitudeInDegrees;
            double _tmp = (double) ((((double) (longitude()) / 1.0E7)));
            this.longitudeInDegrees = _tmp;
            return this.longitudeInDegrees;
        }
        private int latitude;
        public int latitude() { return latitude; }
        private int longitude;
        public int longitude() { return longitude; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private KaitaiStruct _parent;
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * One unsigned byte of signal level, shared by GsmState and NetRegistrationTransition.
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

        public GsmSignal(KaitaiStream _io, KaitaiStruct _parent, Memdump003 _root) {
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
         * True only for the value 99; every other value from 0 to 255, including 98 and 100,
         * counts as known. The result is cached after the first call.
         */
        public Boolean isUnknown() {
            if (isUnknown != null)
                return isUnknown;
            boolean _tmp = (boolean) ((this.level() == 99));
            this.isUnknown = _tmp;
            return this.isUnknown;
        }
        private int level;
        public int level() { return level; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private KaitaiStruct _parent;
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Exactly three raw bytes, exposed through digits() to satisfy IPin so pins from users,
     * accessories and the SIM share one accessor.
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

        public Pin(KaitaiStream _io, KaitaiStruct _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // Fixed length with no terminator; fails if fewer than three bytes remain, and the
            // bytes are returned without any decoding.
            this.digits = this._io.readBytes(3);
        }
        private byte[] digits;
        @Override
        public byte[] digits() { return digits; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private KaitaiStruct _parent;
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Fixed 9-byte entry: a 5-byte timestamp followed by two unsigned 16-bit raw values, before
     * and after.
     */
    public static class TachoJump extends KaitaiStruct {
        public static TachoJump fromFile(String fileName) throws IOException {
            return new TachoJump(new ByteBufferKaitaiStream(fileName));
        }

        public TachoJump(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TachoJump(KaitaiStream _io, LastTachoJumps _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TachoJump(KaitaiStream _io, LastTachoJumps _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.rawMileageDataBeforeJump = this._io.readU2le();
            this.rawMileageDataAfterJump = this._io.readU2le();
        }
        private LocaltimeInSecs timestamp;
        public LocaltimeInSecs timestamp() { return timestamp; }
        private int rawMileageDataBeforeJump;
        public int rawMileageDataBeforeJump() { return rawMileageDataBeforeJump; }
        private int rawMileageDataAfterJump;
        public int rawMileageDataAfterJump() { return rawMileageDataAfterJump; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private LastTachoJumps _parent;
        public LastTachoJumps _parent() { return _parent; }
    }
    /**
     * Section for type id 13: a Reservation, the active User and a Trip laid out back to back. It
     * has the same layout as RunInReservation, so only the typeId tells the two apart.
     */
    public static class ActiveReservation extends KaitaiStruct {
        public static ActiveReservation fromFile(String fileName) throws IOException {
            return new ActiveReservation(new ByteBufferKaitaiStream(fileName));
        }

        public ActiveReservation(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ActiveReservation(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ActiveReservation(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        /**
         * All three parts are variable length (authorized users, chip digits, trip accessory
         * states), so each one's size sets where the next begins.
         */
        private void _read() {
            this.reservation = new Reservation(this._io, this, _root);
            this.activeUser = new User(this._io, this, _root);
            this.activeTrip = new Trip(this._io, this, _root);
        }
        private Reservation reservation;
        public Reservation reservation() { return reservation; }
        private User activeUser;
        public User activeUser() { return activeUser; }
        private Trip activeTrip;
        public Trip activeTrip() { return activeTrip; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * One tagged record of the dump: a type id byte followed by the section that id selects. The
     * Memdump003 loop creates these until the stream ends.
     */
    public static class Type extends KaitaiStruct {
        public static Type fromFile(String fileName) throws IOException {
            return new Type(new ByteBufferKaitaiStream(fileName));
        }

        public Type(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Type(KaitaiStream _io, Memdump003 _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Type(KaitaiStream _io, Memdump003 _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // Unsigned byte, 0 to 255; only the ids in the switch below have a section class.
            this.typeId = this._io.readU1();
            // The case order has no effect. For an id with no case, data stays null and no further
            // bytes are read, so the root loop treats the next byte as the following record's id.
            // Callers must check data for null and pick the concrete class from typeId, for
            // example 7 gives VehicleState.
            switch (typeId()) {
            case 10: {
                this.data = new AccessoryStates(this._io, this, _root);
                break;
            }
            case 5: {
                this.data = new Accessories(this._io, this, _root);
                break;
            }
            case 25: {
                this.data = new Trips(this._io, this, _root);
                break;
            }
            case 12: {
                this.data = new SystemState(this._io, this, _root);
                break;
            }
            case 21: {
                this.data = new LastAlarms(this._io, this, _root);
                break;
            }
            case 24: {
                this.data = new LastTachoJumps(this._io, this, _root);
                break;
            }
            case 9: {
                this.data = new GsmConnectionState(this._io, this, _root);
                break;
            }
            case 14: {
                this.data = new RunInReservation(this._io, this, _root);
                break;
            }
            case 19: {
                this.data = new LastGsmStates(this._io, this, _root);
                break;
            }
            case 15: {
                this.data = new WaitingReservations(this._io, this, _root);
                break;
            }
            case 16: {
                this.data = new ReservationActions(this._io, this, _root);
                break;
            }
            case 23: {
                this.data = new RawDataOfLastReceivedMessages(this._io, this, _root);
                break;
            }
            case 6: {
                this.data = new BasicConfiguration(this._io, this, _root);
                break;
            }
            case 2: {
                this.data = new CGateTouch(this._io, this, _root);
                break;
            }
            case 22: {
                this.data = new RemoteFunctions(this._io, this, _root);
                break;
            }
            case 17: {
                this.data = new LastAccessingCards(this._io, this, _root);
                break;
            }
            case 18: {
                this.data = new NetRegistrationTransitions(this._io, this, _root);
                break;
            }
            case 8: {
                this.data = new RawInputData(this._io, this, _root);
                break;
            }
            case 20: {
                this.data = new LastGsmErrors(this._io, this, _root);
                break;
            }
            // Ids 13 and 14 share one byte layout but map to different classes, ActiveReservation
            // and RunInReservation.
            case 13: {
                this.data = new ActiveReservation(this._io, this, _root);
                break;
            }
            case 7: {
                this.data = new VehicleState(this._io, this, _root);
                break;
            }
            case 4: {
                this.data = new Sim(this._io, this, _root);
                break;
            }
            case 1: {
                this.data = new CCore(this._io, this, _root);
                break;
            }
            case 3: {
                this.data = new Vehicle(this._io, this, _root);
                break;
            }
            case 11: {
                this.data = new GpsState(this._io, this, _root);
                break;
            }
            }
        }
        private int typeId;
        public int typeId() { return typeId; }
        /**
         * Held as the common base type; callers cast it according to typeId(), and it is null for
         * ids the switch does not handle.
         */
        private KaitaiStruct data;
        public KaitaiStruct data() { return data; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Memdump003 _parent;
        public Memdump003 _parent() { return _parent; }
    }
    /**
     * Section for type id 20: a count byte, then that many 9-byte GsmError entries.
     */
    public static class LastGsmErrors extends KaitaiStruct {
        public static LastGsmErrors fromFile(String fileName) throws IOException {
            return new LastGsmErrors(new ByteBufferKaitaiStream(fileName));
        }

        public LastGsmErrors(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastGsmErrors(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastGsmErrors(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<GsmError>((int) (numItems()));
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new GsmError(this._io, this, _root));
            }
        }
        private int numItems;
        public int numItems() { return numItems; }
        private ArrayList<GsmError> items;
        public ArrayList<GsmError> items() { return items; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Section for type id 1, 10 bytes: unsigned 32-bit serial, hardware version byte, a 3-byte
     * FwVersion and two module-type codes.
     */
    public static class CCore extends KaitaiStruct {
        public static CCore fromFile(String fileName) throws IOException {
            return new CCore(new ByteBufferKaitaiStream(fileName));
        }

        public CCore(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public CCore(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public CCore(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // Returned as long so serial numbers above Integer.MAX_VALUE stay positive.
            this.serialNo = this._io.readU4le();
            this.hwVersion = this._io.readU1();
            this.fwVersion = new FwVersion(this._io, this, _root);
            // The two module codes are separate bytes looked up in separate enums; either can be
            // null for an unlisted code.
            this.hwTypeRfidModule = CCoreHwTypeRfidModule.byId(this._io.readU1());
            this.hwTypeBleModule = CCoreHwTypeBleModule.byId(this._io.readU1());
        }
        private long serialNo;
        public long serialNo() { return serialNo; }
        private int hwVersion;
        public int hwVersion() { return hwVersion; }
        private FwVersion fwVersion;
        public FwVersion fwVersion() { return fwVersion; }
        private CCoreHwTypeRfidModule hwTypeRfidModule;
        public CCoreHwTypeRfidModule hwTypeRfidModule() { return hwTypeRfidModule; }
        private CCoreHwTypeBleModule hwTypeBleModule;
        public CCoreHwTypeBleModule hwTypeBleModule() { return hwTypeBleModule; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Section for type id 5: a count byte, then that many 9-byte Accessory entries.
     */
    public static class Accessories extends KaitaiStruct {
        public static Accessories fromFile(String fileName) throws IOException {
            return new Accessories(new ByteBufferKaitaiStream(fileName));
        }

        public Accessories(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Accessories(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Accessories(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<Accessory>((int) (numItems()));
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new Accessory(this._io, this, _root));
            }
        }
        private int numItems;
        public int numItems() { return numItems; }
        private ArrayList<Accessory> items;
        public ArrayList<Accessory> items() { return items; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Fixed 4-byte chip id. Implementing IChipId alongside ChipId lets callers read both forms
     * through digits() without caring about the length rule.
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

        public ChipIdShort(KaitaiStream _io, KaitaiStruct _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // Always four bytes with no length prefix, unlike ChipId.
            this.digits = this._io.readBytes(4);
        }
        private byte[] digits;
        @Override
        public byte[] digits() { return digits; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private KaitaiStruct _parent;
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Length-prefixed chip id: one byte giving the digit count, then that many raw bytes. Its
     * parent is always a User.
     */
    public static class ChipId extends KaitaiStruct implements IChipId {
        public static ChipId fromFile(String fileName) throws IOException {
            return new ChipId(new ByteBufferKaitaiStream(fileName));
        }

        public ChipId(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ChipId(KaitaiStream _io, User _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ChipId(KaitaiStream _io, User _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // Unsigned, so 0 to 255 bytes can follow; a prefix of 5 makes the whole field 6 bytes.
            this.numDigits = this._io.readU1();
            // A count of 0 gives an empty array while still consuming the prefix byte; a count
            // larger than what remains makes the read fail.
            this.digits = this._io.readBytes(numDigits());
        }
        private int numDigits;
        public int numDigits() { return numDigits; }
        private byte[] digits;
        @Override
        public byte[] digits() { return digits; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private User _parent;
        public User _parent() { return _parent; }
    }
    /**
     * Section for type id 15: a count byte, then that many WaitingReservation entries. Each
     * entry's length depends on its own authorized-user count, so entries cannot be located by
     * fixed offsets.
     */
    public static class WaitingReservations extends KaitaiStruct {
        public static WaitingReservations fromFile(String fileName) throws IOException {
            return new WaitingReservations(new ByteBufferKaitaiStream(fileName));
        }

        public WaitingReservations(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public WaitingReservations(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public WaitingReservations(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<WaitingReservation>((int) (numItems()));
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new WaitingReservation(this._io, this, _root));
            }
        }
        private int numItems;
        public int numItems() { return numItems; }
        private ArrayList<WaitingReservation> items;
        public ArrayList<WaitingReservation> items() { return items; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Count-prefixed list at the end of every Reservation: one byte, then that many 7-byte
     * ReservationAuthorizedUser entries, so count 2 takes 15 bytes.
     */
    public static class ReservationAuthorizedUsers extends KaitaiStruct {
        public static ReservationAuthorizedUsers fromFile(String fileName) throws IOException {
            return new ReservationAuthorizedUsers(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationAuthorizedUsers(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationAuthorizedUsers(KaitaiStream _io, Reservation _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationAuthorizedUsers(KaitaiStream _io, Reservation _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<ReservationAuthorizedUser>((int) (numItems()));
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new ReservationAuthorizedUser(this._io, this, _root));
            }
        }
        private int numItems;
        public int numItems() { return numItems; }
        private ArrayList<ReservationAuthorizedUser> items;
        public ArrayList<ReservationAuthorizedUser> items() { return items; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Reservation _parent;
        public Reservation _parent() { return _parent; }
    }
    /**
     * Section for type id 6. Fixed parts: language byte, two 11-byte TelNo fields, a 2-byte
     * factor, 7 + 5 two-byte flag blocks, a 2-byte organisation id and a 2-byte code. These frame
     * a count-prefixed CAN list and the zero-terminated SIM provider strings.
     */
    public static class BasicConfiguration extends KaitaiStruct {
        public static BasicConfiguration fromFile(String fileName) throws IOException {
            return new BasicConfiguration(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfiguration(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfiguration(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfiguration(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.language = Language.byId(this._io.readU1());
            this.telNoSmsDestination = new TelNo(this._io, this, _root);
            this.telNoCallCentre = new TelNo(this._io, this, _root);
            // Unsigned little-endian 16 bits, 0 to 65535, kept raw with no scaling here.
            this.kmMiFactor = this._io.readU2le();
            // A fixed seven entries with no count byte, unlike the list sections; it always
            // consumes 14 bytes.
            this.carConfigs = new ArrayList<BasicConfigurationBinary>((int) (7));
            for (int i = 0; i < 7; i++) {
                this.carConfigs.add(new BasicConfigurationBinary(this._io, this, _root));
            }
            // A fixed five entries of the same 2-byte flag block, 10 bytes, read straight after
            // the seven above.
            this.functions = new ArrayList<BasicConfigurationBinary>((int) (5));
            for (int i = 0; i < 5; i++) {
                this.functions.add(new BasicConfigurationBinary(this._io, this, _root));
            }
            // A 2-byte wrapper whose isInitial() reports a zero value.
            this.organisationId = new BasicConfigurationOrganisationId(this._io, this, _root);
            // Variable length: 1 + 4 × count bytes, which moves the positions of the emergency
            // code and the SIM provider.
            this.canSettings = new BasicConfigurationCanSettings(this._io, this, _root);
            // Unsigned 16-bit value read between the CAN list and the SIM provider block.
            this.emergencyCode = this._io.readU2le();
            this.simProvider = new BasicConfigurationSimProvider(this._io, this, _root);
        }
        private Language language;
        public Language language() { return language; }
        private TelNo telNoSmsDestination;
        public TelNo telNoSmsDestination() { return telNoSmsDestination; }
        private TelNo telNoCallCentre;
        public TelNo telNoCallCentre() { return telNoCallCentre; }
        private int kmMiFactor;
        public int kmMiFactor() { return kmMiFactor; }
        private ArrayList<BasicConfigurationBinary> carConfigs;
        public ArrayList<BasicConfigurationBinary> carConfigs() { return carConfigs; }
        private ArrayList<BasicConfigurationBinary> functions;
        public ArrayList<BasicConfigurationBinary> functions() { return functions; }
        private BasicConfigurationOrganisationId organisationId;
        public BasicConfigurationOrganisationId organisationId() { return organisationId; }
        private BasicConfigurationCanSettings canSettings;
        public BasicConfigurationCanSettings canSettings() { return canSettings; }
        private int emergencyCode;
        public int emergencyCode() { return emergencyCode; }
        private BasicConfigurationSimProvider simProvider;
        public BasicConfigurationSimProvider simProvider() { return simProvider; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Fixed 9-byte entry: a 5-byte timestamp and four one-byte values kept as raw ints rather than
     * enums.
     */
    public static class RemoteFunction extends KaitaiStruct {
        public static RemoteFunction fromFile(String fileName) throws IOException {
            return new RemoteFunction(new ByteBufferKaitaiStream(fileName));
        }

        public RemoteFunction(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RemoteFunction(KaitaiStream _io, RemoteFunctions _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RemoteFunction(KaitaiStream _io, RemoteFunctions _parent, Memdump003 _root) {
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
        public LocaltimeInSecs timestamp() { return timestamp; }
        private int functionNo;
        public int functionNo() { return functionNo; }
        private int functionSubNo;
        public int functionSubNo() { return functionSubNo; }
        private int functionState;
        public int functionState() { return functionState; }
        private int functionError;
        public int functionError() { return functionError; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private RemoteFunctions _parent;
        public RemoteFunctions _parent() { return _parent; }
    }
    /**
     * Section for type id 18: a count byte, then that many 11-byte NetRegistrationTransition
     * entries.
     */
    public static class NetRegistrationTransitions extends KaitaiStruct {
        public static NetRegistrationTransitions fromFile(String fileName) throws IOException {
            return new NetRegistrationTransitions(new ByteBufferKaitaiStream(fileName));
        }

        public NetRegistrationTransitions(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public NetRegistrationTransitions(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public NetRegistrationTransitions(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<NetRegistrationTransition>((int) (numItems()));
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new NetRegistrationTransition(this._io, this, _root));
            }
        }
        private int numItems;
        public int numItems() { return numItems; }
        private ArrayList<NetRegistrationTransition> items;
        public ArrayList<NetRegistrationTransition> items() { return items; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Section for type id 25: a count byte, then that many Trip entries. Each Trip ends in its own
     * accessory list, so entry sizes vary.
     */
    public static class Trips extends KaitaiStruct {
        public static Trips fromFile(String fileName) throws IOException {
            return new Trips(new ByteBufferKaitaiStream(fileName));
        }

        public Trips(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Trips(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Trips(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<Trip>((int) (numItems()));
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new Trip(this._io, this, _root));
            }
        }
        private int numItems;
        public int numItems() { return numItems; }
        private ArrayList<Trip> items;
        public ArrayList<Trip> items() { return items; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Section for type id 17: a count byte, then that many AccessingCard entries of 6 bytes plus a
     * variable-length User.
     */
    public static class LastAccessingCards extends KaitaiStruct {
        public static LastAccessingCards fromFile(String fileName) throws IOException {
            return new LastAccessingCards(new ByteBufferKaitaiStream(fileName));
        }

        public LastAccessingCards(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastAccessingCards(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastAccessingCards(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<AccessingCard>((int) (numItems()));
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new AccessingCard(this._io, this, _root));
            }
        }
        private int numItems;
        public int numItems() { return numItems; }
        private ArrayList<AccessingCard> items;
        public ArrayList<AccessingCard> items() { return items; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Variable-length reservation: 28 fixed bytes (id, type, two times, organisation, language,
     * options, position), then a count-prefixed authorized-user list, 29 + 7 × users in total. Its
     * parent is typed loosely because reservations sit under three different wrappers.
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

        public Reservation(KaitaiStream _io, KaitaiStruct _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.id = this._io.readU4le();
            // An unlisted code gives a null type; ReservationType also has an explicit UNKNOWN
            // constant for code 127.
            this.type = ReservationType.byId(this._io.readU1());
            // Start and end are consecutive 5-byte LocaltimeInSecs values; isNull() on either
            // reports an all-zero time.
            this.startTime = new LocaltimeInSecs(this._io, this, _root);
            this.endTime = new LocaltimeInSecs(this._io, this, _root);
            this.organisationId = this._io.readU2le();
            this.language = Language.byId(this._io.readU1());
            // Two bytes holding sixteen one-bit options.
            this.options = new ReservationOptionsBinary(this._io, this, _root);
            // An 8-byte position; its isNull() checks the all-FF marker.
            this.expectedEndPosition = new LatLong(this._io, this, _root);
            // Must be last: it is the only variable-length part and ends the reservation.
            this.authorizedUsers = new ReservationAuthorizedUsers(this._io, this, _root);
        }
        private long id;
        public long id() { return id; }
        private ReservationType type;
        public ReservationType type() { return type; }
        private LocaltimeInSecs startTime;
        public LocaltimeInSecs startTime() { return startTime; }
        private LocaltimeInSecs endTime;
        public LocaltimeInSecs endTime() { return endTime; }
        private int organisationId;
        public int organisationId() { return organisationId; }
        private Language language;
        public Language language() { return language; }
        private ReservationOptionsBinary options;
        public ReservationOptionsBinary options() { return options; }
        private LatLong expectedEndPosition;
        public LatLong expectedEndPosition() { return expectedEndPosition; }
        private ReservationAuthorizedUsers authorizedUsers;
        public ReservationAuthorizedUsers authorizedUsers() { return authorizedUsers; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private KaitaiStruct _parent;
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Accessory list inside a Trip, with the same layout as AccessoryStates (a count byte and
     * 12-byte entries) but with Trip as parent.
     */
    public static class TripAccessoryStates extends KaitaiStruct {
        public static TripAccessoryStates fromFile(String fileName) throws IOException {
            return new TripAccessoryStates(new ByteBufferKaitaiStream(fileName));
        }

        public TripAccessoryStates(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TripAccessoryStates(KaitaiStream _io, Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TripAccessoryStates(KaitaiStream _io, Trip _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<AccessoryState>((int) (numItems()));
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new AccessoryState(this._io, this, _root));
            }
        }
        private int numItems;
        public int numItems() { return numItems; }
        private ArrayList<AccessoryState> items;
        public ArrayList<AccessoryState> items() { return items; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Trip _parent;
        public Trip _parent() { return _parent; }
    }
    /**
     * Section for type id 10: a count byte, then that many 12-byte AccessoryState entries.
     */
    public static class AccessoryStates extends KaitaiStruct {
        public static AccessoryStates fromFile(String fileName) throws IOException {
            return new AccessoryStates(new ByteBufferKaitaiStream(fileName));
        }

        public AccessoryStates(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public AccessoryStates(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public AccessoryStates(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<AccessoryState>((int) (numItems()));
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new AccessoryState(this._io, this, _root));
            }
        }
        private int numItems;
        public int numItems() { return numItems; }
        private ArrayList<AccessoryState> items;
        public ArrayList<AccessoryState> items() { return items; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Section for type id 11, 22 bytes: two timestamps, an 8-byte LatLong, a 2-byte Altitude, a
     * fix code and a satellite count.
     */
    public static class GpsState extends KaitaiStruct {
        public static GpsState fromFile(String fileName) throws IOException {
            return new GpsState(new ByteBufferKaitaiStream(fileName));
        }

        public GpsState(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public GpsState(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public GpsState(KaitaiStream _io, Type _parent, Memdump003 _root) {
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
            // The fix code maps to NO_FIX, FIX_2D or FIX_3D for 0 to 2; any other byte gives null.
            this.lastGpsPosFix = GpsStateLastGpsPosFix.byId(this._io.readU1());
            // Raw unsigned byte, 0 to 255, with no bound check against the fix state.
            this.lastGpsPosNumSatellites = this._io.readU1();
        }
        private LocaltimeInSecs timestamp;
        public LocaltimeInSecs timestamp() { return timestamp; }
        private LocaltimeInSecs lastGpsPosTimestamp;
        public LocaltimeInSecs lastGpsPosTimestamp() { return lastGpsPosTimestamp; }
        private LatLong lastGpsPos;
        public LatLong lastGpsPos() { return lastGpsPos; }
        private Altitude lastGpsPosAltitude;
        public Altitude lastGpsPosAltitude() { return lastGpsPosAltitude; }
        private GpsStateLastGpsPosFix lastGpsPosFix;
        public GpsStateLastGpsPosFix lastGpsPosFix() { return lastGpsPosFix; }
        private int lastGpsPosNumSatellites;
        public int lastGpsPosNumSatellites() { return lastGpsPosNumSatellites; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Count-prefixed list of unsigned 32-bit values: a count of 2 consumes 1 + 2 × 4 = 9 bytes.
     * The values are boxed as Long because ArrayList cannot hold primitives.
     */
    public static class BasicConfigurationCanSettings extends KaitaiStruct {
        public static BasicConfigurationCanSettings fromFile(String fileName) throws IOException {
            return new BasicConfigurationCanSettings(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationCanSettings(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfigurationCanSettings(KaitaiStream _io, BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfigurationCanSettings(KaitaiStream _io, BasicConfiguration _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<Long>((int) (numItems()));
            for (int i = 0; i < numItems(); i++) {
                // readU4le returns a long, so values up to 4294967295 are stored without sign
                // wrap.
                this.items.add(this._io.readU4le());
            }
        }
        private int numItems;
        public int numItems() { return numItems; }
        private ArrayList<Long> items;
        public ArrayList<Long> items() { return items; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private BasicConfiguration _parent;
        public BasicConfiguration _parent() { return _parent; }
    }
    /**
     * Three bytes: an unsigned 16-bit version followed by a test byte that drives isTest and
     * isRelease.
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

        public FwVersion(KaitaiStream _io, KaitaiStruct _parent, Memdump003 _root) {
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
         * True for any non-zero test byte, for example 1 or 255; the result is cached after the
         * first call.
         */
        public Boolean isTest() {
            if (isTest != null)
                return isTest;
            boolean _tmp = (boolean) ((test() != 0));
            this.isTest = _tmp;
            return this.isTest;
        }
        private Boolean isRelease;
        /**
         * The exact complement of isTest: true only when the test byte is 0, so exactly one of the
         * two is true for any firmware entry.
         */
        public Boolean isRelease() {
            if (isRelease != null)
                return isRelease;
            boolean _tmp = (boolean) ((test() == 0));
            this.isRelease = _tmp;
            return this.isRelease;
        }
        private int version;
        public int version() { return version; }
        private int test;
        public int test() { return test; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private KaitaiStruct _parent;
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Unsigned 16-bit wrapper used for the local area code in GsmState; it only stores the number
     * and does no formatting.
     */
    public static class U2Hex extends KaitaiStruct {
        public static U2Hex fromFile(String fileName) throws IOException {
            return new U2Hex(new ByteBufferKaitaiStream(fileName));
        }

        public U2Hex(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public U2Hex(KaitaiStream _io, GsmState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public U2Hex(KaitaiStream _io, GsmState _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.value = this._io.readU2le();
        }
        private int value;
        public int value() { return value; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private GsmState _parent;
        public GsmState _parent() { return _parent; }
    }
    /**
     * Section for type id 23: a count byte, then that many entries of a 5-byte timestamp and a
     * zero-terminated string.
     */
    public static class RawDataOfLastReceivedMessages extends KaitaiStruct {
        public static RawDataOfLastReceivedMessages fromFile(String fileName) throws IOException {
            return new RawDataOfLastReceivedMessages(new ByteBufferKaitaiStream(fileName));
        }

        public RawDataOfLastReceivedMessages(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RawDataOfLastReceivedMessages(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RawDataOfLastReceivedMessages(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<RawDataOfReceivedMessage>((int) (numItems()));
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new RawDataOfReceivedMessage(this._io, this, _root));
            }
        }
        private int numItems;
        public int numItems() { return numItems; }
        private ArrayList<RawDataOfReceivedMessage> items;
        public ArrayList<RawDataOfReceivedMessage> items() { return items; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * One unsigned byte with 255 reserved as a null marker, read as the charge or fuel level in
     * VehicleState.
     */
    public static class PercentValue extends KaitaiStruct {
        public static PercentValue fromFile(String fileName) throws IOException {
            return new PercentValue(new ByteBufferKaitaiStream(fileName));
        }

        public PercentValue(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public PercentValue(KaitaiStream _io, VehicleState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public PercentValue(KaitaiStream _io, VehicleState _parent, Memdump003 _root) {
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
         * True only when the byte is FF, which readU1 delivers as 255; 0 to 254 are real readings.
         * The result is cached.
         */
        public Boolean isNull() {
            if (isNull != null)
                return isNull;
            boolean _tmp = (boolean) ((value() == 255 || value() == -1));
            this.isNull = _tmp;
            return this.isNull;
        }
        private int value;
        public int value() { return value; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private VehicleState _parent;
        public VehicleState _parent() { return _parent; }
    }
    /**
     * Fixed 11-byte entry: timestamp, new-state code, two unsigned 16-bit network values and a
     * one-byte GsmSignal.
     */
    public static class NetRegistrationTransition extends KaitaiStruct {
        public static NetRegistrationTransition fromFile(String fileName) throws IOException {
            return new NetRegistrationTransition(new ByteBufferKaitaiStream(fileName));
        }

        public NetRegistrationTransition(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public NetRegistrationTransition(KaitaiStream _io, NetRegistrationTransitions _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public NetRegistrationTransition(KaitaiStream _io, NetRegistrationTransitions _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // Codes 0 to 5 have constants; any other byte yields null while the following fields
            // are still read in place.
            this.newState = NetRegistrationTransitionNewState.byId(this._io.readU1());
            this.netLac = this._io.readU2le();
            this.netCell = this._io.readU2le();
            this.signal = new GsmSignal(this._io, this, _root);
        }
        private LocaltimeInSecs timestamp;
        public LocaltimeInSecs timestamp() { return timestamp; }
        private NetRegistrationTransitionNewState newState;
        public NetRegistrationTransitionNewState newState() { return newState; }
        private int netLac;
        public int netLac() { return netLac; }
        private int netCell;
        public int netCell() { return netCell; }
        private GsmSignal signal;
        public GsmSignal signal() { return signal; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private NetRegistrationTransitions _parent;
        public NetRegistrationTransitions _parent() { return _parent; }
    }
    /**
     * Section for type id 9, 15 bytes: a 14-byte GsmState followed by one connection-mode code.
     */
    public static class GsmConnectionState extends KaitaiStruct {
        public static GsmConnectionState fromFile(String fileName) throws IOException {
            return new GsmConnectionState(new ByteBufferKaitaiStream(fileName));
        }

        public GsmConnectionState(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public GsmConnectionState(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public GsmConnectionState(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.gsmState = new GsmState(this._io, this, _root);
            // The mode enum starts at 1 and skips to 9, so bytes 0, 3 or 8 all give null.
            this.connectionMode = GsmConnectionStateConnectionMode.byId(this._io.readU1());
        }
        private GsmState gsmState;
        public GsmState gsmState() { return gsmState; }
        private GsmConnectionStateConnectionMode connectionMode;
        public GsmConnectionStateConnectionMode connectionMode() { return connectionMode; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Section for type id 7, 14 bytes: an unsigned 32-bit reading, a PercentValue, six one-byte
     * state codes, a Voltage and two signed temperature bytes.
     */
    public static class VehicleState extends KaitaiStruct {
        public static VehicleState fromFile(String fileName) throws IOException {
            return new VehicleState(new ByteBufferKaitaiStream(fileName));
        }

        public VehicleState(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public VehicleState(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public VehicleState(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // Returned as long so readings above Integer.MAX_VALUE stay positive.
            this.actKmMi = this._io.readU4le();
            this.chargeFuelLevel = new PercentValue(this._io, this, _root);
            // The six state codes follow each other byte by byte, and any of them can be null if
            // its byte has no constant.
            this.ignitionState = VehicleStateIgnitionState.byId(this._io.readU1());
            this.doorLockedState = VehicleStateDoorLockedState.byId(this._io.readU1());
            this.immobilizer1State = VehicleStateImmobilizer1State.byId(this._io.readU1());
            this.immobilizer2State = VehicleStateImmobilizer2State.byId(this._io.readU1());
            this.immobilizer3State = VehicleStateImmobilizer3State.byId(this._io.readU1());
            this.chargeCableState = VehicleStateChargeCableState.byId(this._io.readU1());
            this.supplyVoltage = new Voltage(this._io, this, _root);
            // Signed byte, so raw F6 reads as -10 and the range is -128 to 127.
            this.temperatureCCore = this._io.readS1();
            this.temperatureCGateTouch = this._io.readS1();
        }
        private long actKmMi;
        public long actKmMi() { return actKmMi; }
        private PercentValue chargeFuelLevel;
        public PercentValue chargeFuelLevel() { return chargeFuelLevel; }
        private VehicleStateIgnitionState ignitionState;
        public VehicleStateIgnitionState ignitionState() { return ignitionState; }
        private VehicleStateDoorLockedState doorLockedState;
        public VehicleStateDoorLockedState doorLockedState() { return doorLockedState; }
        private VehicleStateImmobilizer1State immobilizer1State;
        public VehicleStateImmobilizer1State immobilizer1State() { return immobilizer1State; }
        private VehicleStateImmobilizer2State immobilizer2State;
        public VehicleStateImmobilizer2State immobilizer2State() { return immobilizer2State; }
        private VehicleStateImmobilizer3State immobilizer3State;
        public VehicleStateImmobilizer3State immobilizer3State() { return immobilizer3State; }
        private VehicleStateChargeCableState chargeCableState;
        public VehicleStateChargeCableState chargeCableState() { return chargeCableState; }
        private Voltage supplyVoltage;
        public Voltage supplyVoltage() { return supplyVoltage; }
        private byte temperatureCCore;
        public byte temperatureCCore() { return temperatureCCore; }
        private byte temperatureCGateTouch;
        public byte temperatureCGateTouch() { return temperatureCGateTouch; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Five-byte time stamp: an unsigned 32-bit seconds count from 2000-01-01 and a signed offset
     * counted in 15-minute steps. Derived getters give the offset in minutes and a Unix-epoch
     * millisecond value.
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

        public LocaltimeInSecs(KaitaiStream _io, KaitaiStruct _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // Unsigned 32 bits kept in a long, so counts up to 4294967295 stay positive and feed
            // time() without overflow.
            this.secondsSinceMillenium = this._io.readU4le();
            // Signed byte, -128 to 127, so offsets range from -1920 to 1905 minutes after scaling.
            this.utcOffsetIn15MinuteIterations = this._io.readS1();
        }
        private Boolean isNull;
        /**
         * True only when both the seconds and the offset are zero; a zero seconds value with a
         * non-zero offset is treated as a real time.
         */
        public Boolean isNull() {
            if (isNull != null)
                return isNull;
            boolean _tmp = (boolean) ((secondsSinceMillenium() == 0 && utcOffsetIn15MinuteIterations() == 0));
            this.isNull = _tmp;
            return this.isNull;
        }
        private Integer utcOffsetInMinutes;
        /**
         * Multiplies the stored step count by 15 and caches the result: 8 gives 120 and -4 gives
         * -60. The largest product, 127 × 15 = 1905, fits easily in an int.
         */
        @Override
        public Integer utcOffsetInMinutes() {
            if (utcOffsetInMinutes != null)
                return utcOffsetInMinutes;
            int _tmp = (int) ((utcOffsetIn15MinuteIterations() * 15));
            this.utcOffsetInMinutes = _tmp;
            return this.utcOffsetInMinutes;
        }
        // seconds between 1970-01-01 and 2000-01-01
        private static final long SECS_TILL_UNIX_EPOCH = 946684800;
        /**
         * Together with the next constant, this converts minutes and seconds to milliseconds for
         * time().
         */
        private static final int MILLIS_PER_MINUTE = 60*1000;
        private static final int MILLIS_PER_SECOND = 1000;
        private Long time;
        /**
         * Milliseconds since the Unix epoch, found by shifting the seconds by the offset between
         * the two epochs and then subtracting the UTC offset. Seconds 86400 with offset 8 give
         * 86400000 + 946684800000 - 7200000 = 946764000000. The first two terms are long
         * arithmetic; the offset term is int, and its largest size, 127 × 15 × 60000 = 114300000,
         * fits in an int.
         */
        public Long time() {
            if (time != null)
                return time;
            long _tmp = (long) ((secondsSinceMillenium() * MILLIS_PER_SECOND + SECS_TILL_UNIX_EPOCH * MILLIS_PER_SECOND + utcOffsetInMinutes() * MILLIS_PER_MINUTE * (-1)));
            this.time = _tmp;
            return this.time;
        }
        private long secondsSinceMillenium;
        /**
         * Implements the ILocaltimeInSecs accessor by returning the raw unsigned seconds count,
         * before any epoch shift.
         */
        @Override
        public long secondsSinceMillenium() { return secondsSinceMillenium; }
        private byte utcOffsetIn15MinuteIterations;
        public byte utcOffsetIn15MinuteIterations() { return utcOffsetIn15MinuteIterations; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private KaitaiStruct _parent;
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Section for type id 14: a Reservation, a User and a Trip in the same layout as
     * ActiveReservation, kept as a distinct class so callers can tell the two apart by type.
     */
    public static class RunInReservation extends KaitaiStruct {
        public static RunInReservation fromFile(String fileName) throws IOException {
            return new RunInReservation(new ByteBufferKaitaiStream(fileName));
        }

        public RunInReservation(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RunInReservation(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RunInReservation(KaitaiStream _io, Type _parent, Memdump003 _root) {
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
        public Reservation reservation() { return reservation; }
        private User activeUser;
        public User activeUser() { return activeUser; }
        private Trip activeTrip;
        public Trip activeTrip() { return activeTrip; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Section for type id 2: an unsigned 32-bit serial, a hardware-type code, a 3-byte FwVersion
     * and two zero-terminated UTF-8 firmware strings.
     */
    public static class CGateTouch extends KaitaiStruct {
        public static CGateTouch fromFile(String fileName) throws IOException {
            return new CGateTouch(new ByteBufferKaitaiStream(fileName));
        }

        public CGateTouch(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public CGateTouch(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public CGateTouch(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.serialNo = this._io.readU4le();
            this.hwType = CGateTouchHwType.byId(this._io.readU1());
            this.fwVersion = new FwVersion(this._io, this, _root);
            // Each string ends at its 0 byte, which is consumed, so the second string starts right
            // after it. If the stream ends before a 0 byte, the read fails.
            this.fwVersionGsmModule = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            this.fwVersionGpsModule = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
        }
        private long serialNo;
        public long serialNo() { return serialNo; }
        private CGateTouchHwType hwType;
        public CGateTouchHwType hwType() { return hwType; }
        private FwVersion fwVersion;
        public FwVersion fwVersion() { return fwVersion; }
        private String fwVersionGsmModule;
        public String fwVersionGsmModule() { return fwVersionGsmModule; }
        private String fwVersionGpsModule;
        public String fwVersionGpsModule() { return fwVersionGpsModule; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Two-byte unsigned organisation id inside BasicConfiguration whose zero value is reported by
     * isInitial.
     */
    public static class BasicConfigurationOrganisationId extends KaitaiStruct {
        public static BasicConfigurationOrganisationId fromFile(String fileName) throws IOException {
            return new BasicConfigurationOrganisationId(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationOrganisationId(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfigurationOrganisationId(KaitaiStream _io, BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfigurationOrganisationId(KaitaiStream _io, BasicConfiguration _parent, Memdump003 _root) {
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
         * True only for 0; any other value from 1 to 65535 gives false. The result is cached after
         * the first call.
         */
        public Boolean isInitial() {
            if (isInitial != null)
                return isInitial;
            boolean _tmp = (boolean) ((value() == 0));
            this.isInitial = _tmp;
            return this.isInitial;
        }
        private int value;
        public int value() { return value; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private BasicConfiguration _parent;
        public BasicConfiguration _parent() { return _parent; }
    }
    /**
     * Entry of LastAccessingCards: a 5-byte timestamp, an action code and a full variable-length
     * User, so its size is 23 plus the user's chip digit count.
     */
    public static class AccessingCard extends KaitaiStruct {
        public static AccessingCard fromFile(String fileName) throws IOException {
            return new AccessingCard(new ByteBufferKaitaiStream(fileName));
        }

        public AccessingCard(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public AccessingCard(KaitaiStream _io, LastAccessingCards _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public AccessingCard(KaitaiStream _io, LastAccessingCards _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // Codes 0 to 4 have constants; other bytes give null while the User is still read
            // right after.
            this.action = AccessingCardAction.byId(this._io.readU1());
            this.user = new User(this._io, this, _root);
        }
        private LocaltimeInSecs timestamp;
        public LocaltimeInSecs timestamp() { return timestamp; }
        private AccessingCardAction action;
        public AccessingCardAction action() { return action; }
        private User user;
        public User user() { return user; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private LastAccessingCards _parent;
        public LastAccessingCards _parent() { return _parent; }
    }
    /**
     * Two bytes unpacked into sixteen boolean flags, exposed through the IBasicConfigurationBinary
     * accessors. BasicConfiguration reads twelve of these in a row, seven car configs then five
     * function blocks.
     */
    public static class BasicConfigurationBinary extends KaitaiStruct implements IBasicConfigurationBinary {
        public static BasicConfigurationBinary fromFile(String fileName) throws IOException {
            return new BasicConfigurationBinary(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationBinary(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfigurationBinary(KaitaiStream _io, BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfigurationBinary(KaitaiStream _io, BasicConfiguration _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // Each call takes one bit and turns it into a boolean by comparing it with zero.
            // Sixteen one-bit reads fill exactly two bytes, so the following structure starts on a
            // byte boundary.
            this.cb01 = ((long)(this._io.readBitsInt(1))) != 0;
            this.cb02 = ((long)(this._io.readBitsInt(1))) != 0;
            this.cb03 = ((long)(this._io.readBitsInt(1))) != 0;
            this.cb04 = ((long)(this._io.readBitsInt(1))) != 0;
            this.cb05 = ((long)(this._io.readBitsInt(1))) != 0;
            this.cb06 = ((long)(this._io.readBitsInt(1))) != 0;
            this.cb07 = ((long)(this._io.readBitsInt(1))) != 0;
            this.cb08 = ((long)(this._io.readBitsInt(1))) != 0;
            this.cb09 = ((long)(this._io.readBitsInt(1))) != 0;
            this.cb10 = ((long)(this._io.readBitsInt(1))) != 0;
            this.cb11 = ((long)(this._io.readBitsInt(1))) != 0;
            this.cb12 = ((long)(this._io.readBitsInt(1))) != 0;
            this.cb13 = ((long)(this._io.readBitsInt(1))) != 0;
            this.cb14 = ((long)(this._io.readBitsInt(1))) != 0;
            this.cb15 = ((long)(this._io.readBitsInt(1))) != 0;
            this.cb16 = ((long)(this._io.readBitsInt(1))) != 0;
        }
        private boolean cb01;
        @Override
        public boolean cb01() { return cb01; }
        private boolean cb02;
        @Override
        public boolean cb02() { return cb02; }
        private boolean cb03;
        @Override
        public boolean cb03() { return cb03; }
        private boolean cb04;
        @Override
        public boolean cb04() { return cb04; }
        private boolean cb05;
        @Override
        public boolean cb05() { return cb05; }
        private boolean cb06;
        @Override
        public boolean cb06() { return cb06; }
        private boolean cb07;
        @Override
        public boolean cb07() { return cb07; }
        private boolean cb08;
        @Override
        public boolean cb08() { return cb08; }
        private boolean cb09;
        @Override
        public boolean cb09() { return cb09; }
        private boolean cb10;
        @Override
        public boolean cb10() { return cb10; }
        private boolean cb11;
        @Override
        public boolean cb11() { return cb11; }
        private boolean cb12;
        @Override
        public boolean cb12() { return cb12; }
        private boolean cb13;
        @Override
        public boolean cb13() { return cb13; }
        private boolean cb14;
        @Override
        public boolean cb14() { return cb14; }
        private boolean cb15;
        @Override
        public boolean cb15() { return cb15; }
        private boolean cb16;
        @Override
        public boolean cb16() { return cb16; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private BasicConfiguration _parent;
        public BasicConfiguration _parent() { return _parent; }
    }
    /**
     * Variable-length trip entry: 37 fixed bytes, then a count-prefixed list of 12-byte accessory
     * states, 38 + 12 × accessories in total. The parent is typed loosely because trips appear in
     * Trips and in both reservation sections.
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

        public Trip(KaitaiStream _io, KaitaiStruct _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.tripDatasetId = this._io.readU2le();
            // Unsigned 32 bits kept in a long; this is a plain number, unlike
            // connectedReservationId below, which carries an all-ones null marker.
            this.reservationId = this._io.readU4le();
            // Three 5-byte timestamps follow each other, 15 bytes in all.
            this.firstLogInTime = new LocaltimeInSecs(this._io, this, _root);
            this.latestLogOutTimeAfterDrive = new LocaltimeInSecs(this._io, this, _root);
            this.latestLogOutTimeAfterAccess = new LocaltimeInSecs(this._io, this, _root);
            this.connectedReservationId = new ReservationConnectedReservationId(this._io, this, _root);
            this.drivenKmAtReservationEndTime = new TripDrivenKmAtReservationEndTime(this._io, this, _root);
            // Unsigned 32 bits kept in a long, read between the two 2-byte fields above and below
            // it.
            this.reservationStartKm = this._io.readU4le();
            this.drivenKmAtLastRefuelling = this._io.readU2le();
            this.drivenKm = this._io.readU2le();
            // Two bytes of single-bit flags that must be read before the accessory list at the end
            // of the trip.
            this.tripState = new TripStateBinary(this._io, this, _root);
            // The only variable-length part of a Trip, which ends the entry.
            this.accessoryStates = new TripAccessoryStates(this._io, this, _root);
        }
        private int tripDatasetId;
        public int tripDatasetId() { return tripDatasetId; }
        private long reservationId;
        public long reservationId() { return reservationId; }
        private LocaltimeInSecs firstLogInTime;
        public LocaltimeInSecs firstLogInTime() { return firstLogInTime; }
        private LocaltimeInSecs latestLogOutTimeAfterDrive;
        public LocaltimeInSecs latestLogOutTimeAfterDrive() { return latestLogOutTimeAfterDrive; }
        private LocaltimeInSecs latestLogOutTimeAfterAccess;
        public LocaltimeInSecs latestLogOutTimeAfterAccess() { return latestLogOutTimeAfterAccess; }
        private ReservationConnectedReservationId connectedReservationId;
        public ReservationConnectedReservationId connectedReservationId() { return connectedReservationId; }
        private TripDrivenKmAtReservationEndTime drivenKmAtReservationEndTime;
        public TripDrivenKmAtReservationEndTime drivenKmAtReservationEndTime() { return drivenKmAtReservationEndTime; }
        private long reservationStartKm;
        public long reservationStartKm() { return reservationStartKm; }
        private int drivenKmAtLastRefuelling;
        public int drivenKmAtLastRefuelling() { return drivenKmAtLastRefuelling; }
        private int drivenKm;
        public int drivenKm() { return drivenKm; }
        private TripStateBinary tripState;
        public TripStateBinary tripState() { return tripState; }
        private TripAccessoryStates accessoryStates;
        public TripAccessoryStates accessoryStates() { return accessoryStates; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private KaitaiStruct _parent;
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Sixteen one-bit reservation options packed into two bytes, read flag by flag in a fixed
     * order.
     */
    public static class ReservationOptionsBinary extends KaitaiStruct {
        public static ReservationOptionsBinary fromFile(String fileName) throws IOException {
            return new ReservationOptionsBinary(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationOptionsBinary(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationOptionsBinary(KaitaiStream _io, Reservation _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationOptionsBinary(KaitaiStream _io, Reservation _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // The order of these reads fixes which bit each flag takes; swapping two lines would
            // swap the meaning of two bits.
            this.moreChipIdsInsideThisReservation = ((long)(this._io.readBitsInt(1))) != 0;
            this.showFuelCode = ((long)(this._io.readBitsInt(1))) != 0;
            this.chipIdIsUnknown = ((long)(this._io.readBitsInt(1))) != 0;
            this.withImmediateAccess = ((long)(this._io.readBitsInt(1))) != 0;
            this.accessDrive = ((long)(this._io.readBitsInt(1))) != 0;
            this.oneTimeAccess = ((long)(this._io.readBitsInt(1))) != 0;
            this.privateBusiness = ((long)(this._io.readBitsInt(1))) != 0;
            this.openEnd = ((long)(this._io.readBitsInt(1))) != 0;
            this.userQuestion1Enabled = ((long)(this._io.readBitsInt(1))) != 0;
            this.userQuestion2Enabled = ((long)(this._io.readBitsInt(1))) != 0;
            this.userQuestion3Enabled = ((long)(this._io.readBitsInt(1))) != 0;
            this.userQuestion4Enabled = ((long)(this._io.readBitsInt(1))) != 0;
            this.idsAreHashed = ((long)(this._io.readBitsInt(1))) != 0;
            this.needsPin = ((long)(this._io.readBitsInt(1))) != 0;
            this.lastUserUnknown = ((long)(this._io.readBitsInt(1))) != 0;
            this.slotSet = ((long)(this._io.readBitsInt(1))) != 0;
        }
        private boolean moreChipIdsInsideThisReservation;
        public boolean moreChipIdsInsideThisReservation() { return moreChipIdsInsideThisReservation; }
        private boolean showFuelCode;
        public boolean showFuelCode() { return showFuelCode; }
        private boolean chipIdIsUnknown;
        public boolean chipIdIsUnknown() { return chipIdIsUnknown; }
        private boolean withImmediateAccess;
        public boolean withImmediateAccess() { return withImmediateAccess; }
        private boolean accessDrive;
        public boolean accessDrive() { return accessDrive; }
        private boolean oneTimeAccess;
        public boolean oneTimeAccess() { return oneTimeAccess; }
        private boolean privateBusiness;
        public boolean privateBusiness() { return privateBusiness; }
        private boolean openEnd;
        public boolean openEnd() { return openEnd; }
        private boolean userQuestion1Enabled;
        public boolean userQuestion1Enabled() { return userQuestion1Enabled; }
        private boolean userQuestion2Enabled;
        public boolean userQuestion2Enabled() { return userQuestion2Enabled; }
        private boolean userQuestion3Enabled;
        public boolean userQuestion3Enabled() { return userQuestion3Enabled; }
        private boolean userQuestion4Enabled;
        public boolean userQuestion4Enabled() { return userQuestion4Enabled; }
        private boolean idsAreHashed;
        public boolean idsAreHashed() { return idsAreHashed; }
        private boolean needsPin;
        public boolean needsPin() { return needsPin; }
        private boolean lastUserUnknown;
        public boolean lastUserUnknown() { return lastUserUnknown; }
        private boolean slotSet;
        public boolean slotSet() { return slotSet; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Reservation _parent;
        public Reservation _parent() { return _parent; }
    }
    /**
     * Sixteen one-bit fields taken from two bytes inside Trip and exposed only as individual
     * booleans.
     */
    public static class TripStateBinary extends KaitaiStruct {
        public static TripStateBinary fromFile(String fileName) throws IOException {
            return new TripStateBinary(new ByteBufferKaitaiStream(fileName));
        }

        public TripStateBinary(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TripStateBinary(KaitaiStream _io, Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TripStateBinary(KaitaiStream _io, Trip _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // Each flag consumes one bit; together they use exactly two bytes, so the accessory
            // list that follows starts on a byte boundary.
            this.reserved01 = ((long)(this._io.readBitsInt(1))) != 0;
            this.reserved02 = ((long)(this._io.readBitsInt(1))) != 0;
            this.reserved03 = ((long)(this._io.readBitsInt(1))) != 0;
            this.reserved04 = ((long)(this._io.readBitsInt(1))) != 0;
            this.reserved05 = ((long)(this._io.readBitsInt(1))) != 0;
            this.reserved06 = ((long)(this._io.readBitsInt(1))) != 0;
            this.reserved07 = ((long)(this._io.readBitsInt(1))) != 0;
            this.reserved08 = ((long)(this._io.readBitsInt(1))) != 0;
            this.reserved09 = ((long)(this._io.readBitsInt(1))) != 0;
            this.reserved10 = ((long)(this._io.readBitsInt(1))) != 0;
            this.reserved11 = ((long)(this._io.readBitsInt(1))) != 0;
            this.reserved12 = ((long)(this._io.readBitsInt(1))) != 0;
            this.reserved13 = ((long)(this._io.readBitsInt(1))) != 0;
            this.reserved14 = ((long)(this._io.readBitsInt(1))) != 0;
            this.reserved15 = ((long)(this._io.readBitsInt(1))) != 0;
            this.reserved16 = ((long)(this._io.readBitsInt(1))) != 0;
        }
        private boolean reserved01;
        public boolean reserved01() { return reserved01; }
        private boolean reserved02;
        public boolean reserved02() { return reserved02; }
        private boolean reserved03;
        public boolean reserved03() { return reserved03; }
        private boolean reserved04;
        public boolean reserved04() { return reserved04; }
        private boolean reserved05;
        public boolean reserved05() { return reserved05; }
        private boolean reserved06;
        public boolean reserved06() { return reserved06; }
        private boolean reserved07;
        public boolean reserved07() { return reserved07; }
        private boolean reserved08;
        public boolean reserved08() { return reserved08; }
        private boolean reserved09;
        public boolean reserved09() { return reserved09; }
        private boolean reserved10;
        public boolean reserved10() { return reserved10; }
        private boolean reserved11;
        public boolean reserved11() { return reserved11; }
        private boolean reserved12;
        public boolean reserved12() { return reserved12; }
        private boolean reserved13;
        public boolean reserved13() { return reserved13; }
        private boolean reserved14;
        public boolean reserved14() { return reserved14; }
        private boolean reserved15;
        public boolean reserved15() { return reserved15; }
        private boolean reserved16;
        public boolean reserved16() { return reserved16; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Trip _parent;
        public Trip _parent() { return _parent; }
    }
    /**
     * Section for type id 12, exactly 4 bytes, each mapped to its own enum; any of the four
     * getters can return null for an unlisted code.
     */
    public static class SystemState extends KaitaiStruct {
        public static SystemState fromFile(String fileName) throws IOException {
            return new SystemState(new ByteBufferKaitaiStream(fileName));
        }

        public SystemState(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public SystemState(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public SystemState(KaitaiStream _io, Type _parent, Memdump003 _root) {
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
        public SystemStateBcMode bcMode() { return bcMode; }
        private SystemStateGsmMode gsmMode;
        public SystemStateGsmMode gsmMode() { return gsmMode; }
        private SystemStateSleepState sleepState;
        public SystemStateSleepState sleepState() { return sleepState; }
        private SystemStateReservationState reservationState;
        public SystemStateReservationState reservationState() { return reservationState; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Section for type id 24: a count byte, then that many 9-byte TachoJump entries.
     */
    public static class LastTachoJumps extends KaitaiStruct {
        public static LastTachoJumps fromFile(String fileName) throws IOException {
            return new LastTachoJumps(new ByteBufferKaitaiStream(fileName));
        }

        public LastTachoJumps(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastTachoJumps(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastTachoJumps(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<TachoJump>((int) (numItems()));
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new TachoJump(this._io, this, _root));
            }
        }
        private int numItems;
        public int numItems() { return numItems; }
        private ArrayList<TachoJump> items;
        public ArrayList<TachoJump> items() { return items; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Fixed 9-byte entry: timestamp, two one-byte codes and an unsigned 16-bit code.
     */
    public static class GsmError extends KaitaiStruct {
        public static GsmError fromFile(String fileName) throws IOException {
            return new GsmError(new ByteBufferKaitaiStream(fileName));
        }

        public GsmError(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public GsmError(KaitaiStream _io, LastGsmErrors _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public GsmError(KaitaiStream _io, LastGsmErrors _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.errorNo = this._io.readU1();
            this.subError = this._io.readU1();
            // Unsigned little-endian 16 bits, 0 to 65535, kept as a raw int.
            this.cmeSmsError = this._io.readU2le();
        }
        private LocaltimeInSecs timestamp;
        public LocaltimeInSecs timestamp() { return timestamp; }
        private int errorNo;
        public int errorNo() { return errorNo; }
        private int subError;
        public int subError() { return subError; }
        private int cmeSmsError;
        public int cmeSmsError() { return cmeSmsError; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private LastGsmErrors _parent;
        public LastGsmErrors _parent() { return _parent; }
    }
    /**
     * Fixed 9-byte entry: type code, label byte, 4-byte ChipIdShort and 3-byte Pin.
     */
    public static class Accessory extends KaitaiStruct {
        public static Accessory fromFile(String fileName) throws IOException {
            return new Accessory(new ByteBufferKaitaiStream(fileName));
        }

        public Accessory(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Accessory(KaitaiStream _io, Accessories _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Accessory(KaitaiStream _io, Accessories _parent, Memdump003 _root) {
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
        public AccessoryType type() { return type; }
        private int label;
        public int label() { return label; }
        private ChipIdShort chipIdShort;
        public ChipIdShort chipIdShort() { return chipIdShort; }
        private Pin pin;
        public Pin pin() { return pin; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Accessories _parent;
        public Accessories _parent() { return _parent; }
    }
    /**
     * Section for type id 3: a single unsigned 32-bit id held in a long.
     */
    public static class Vehicle extends KaitaiStruct {
        public static Vehicle fromFile(String fileName) throws IOException {
            return new Vehicle(new ByteBufferKaitaiStream(fileName));
        }

        public Vehicle(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Vehicle(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Vehicle(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.vehicleId = this._io.readU4le();
        }
        private long vehicleId;
        public long vehicleId() { return vehicleId; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Section for type id 4: an 11-byte TelNo, a zero-terminated UTF-8 string and a 3-byte Pin.
     */
    public static class Sim extends KaitaiStruct {
        public static Sim fromFile(String fileName) throws IOException {
            return new Sim(new ByteBufferKaitaiStream(fileName));
        }

        public Sim(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Sim(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Sim(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.simTelNo = new TelNo(this._io, this, _root);
            // The terminator is consumed, so the pin starts directly after the 0 byte; a missing
            // terminator makes the read fail before the pin is read.
            this.iccid = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            this.simPin = new Pin(this._io, this, _root);
        }
        private TelNo simTelNo;
        public TelNo simTelNo() { return simTelNo; }
        private String iccid;
        public String iccid() { return iccid; }
        private Pin simPin;
        public Pin simPin() { return simPin; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Exactly eleven raw bytes with no length or terminator, exposed through digits() for ITelNo.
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

        public TelNo(KaitaiStream _io, KaitaiStruct _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            // The full eleven bytes are returned as read; any padding inside them is left for the
            // caller to interpret.
            this.digits = this._io.readBytes(11);
        }
        private byte[] digits;
        @Override
        public byte[] digits() { return digits; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private KaitaiStruct _parent;
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * List entry: a 5-byte timestamp and a zero-terminated UTF-8 message, so its size is 6 bytes
     * plus the message length.
     */
    public static class RawDataOfReceivedMessage extends KaitaiStruct {
        public static RawDataOfReceivedMessage fromFile(String fileName) throws IOException {
            return new RawDataOfReceivedMessage(new ByteBufferKaitaiStream(fileName));
        }

        public RawDataOfReceivedMessage(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RawDataOfReceivedMessage(KaitaiStream _io, RawDataOfLastReceivedMessages _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RawDataOfReceivedMessage(KaitaiStream _io, RawDataOfLastReceivedMessages _parent, Memdump003 _root) {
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
        public LocaltimeInSecs timestamp() { return timestamp; }
        private String message;
        public String message() { return message; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private RawDataOfLastReceivedMessages _parent;
        public RawDataOfLastReceivedMessages _parent() { return _parent; }
    }
    /**
     * Fixed 6-byte entry: a 5-byte timestamp and an action code.
     */
    public static class ReservationAction extends KaitaiStruct {
        public static ReservationAction fromFile(String fileName) throws IOException {
            return new ReservationAction(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationAction(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationAction(KaitaiStream _io, ReservationActions _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationAction(KaitaiStream _io, ReservationActions _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // Codes 0, 1, 2 and 4 have constants; 3 and any other byte give null.
            this.action = ReservationActionAction.byId(this._io.readU1());
        }
        private LocaltimeInSecs timestamp;
        public LocaltimeInSecs timestamp() { return timestamp; }
        private ReservationActionAction action;
        public ReservationActionAction action() { return action; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private ReservationActions _parent;
        public ReservationActions _parent() { return _parent; }
    }
    /**
     * Section for type id 16: a count byte, then that many 6-byte ReservationAction entries.
     */
    public static class ReservationActions extends KaitaiStruct {
        public static ReservationActions fromFile(String fileName) throws IOException {
            return new ReservationActions(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationActions(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationActions(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationActions(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<ReservationAction>((int) (numItems()));
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new ReservationAction(this._io, this, _root));
            }
        }
        private int numItems;
        public int numItems() { return numItems; }
        private ArrayList<ReservationAction> items;
        public ArrayList<ReservationAction> items() { return items; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Fixed 7-byte entry: a 4-byte ChipIdShort and a 3-byte Pin, with no length field.
     */
    public static class ReservationAuthorizedUser extends KaitaiStruct {
        public static ReservationAuthorizedUser fromFile(String fileName) throws IOException {
            return new ReservationAuthorizedUser(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationAuthorizedUser(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationAuthorizedUser(KaitaiStream _io, ReservationAuthorizedUsers _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationAuthorizedUser(KaitaiStream _io, ReservationAuthorizedUsers _parent, Memdump003 _root) {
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
        public ChipIdShort chipIdShort() { return chipIdShort; }
        private Pin pin;
        public Pin pin() { return pin; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private ReservationAuthorizedUsers _parent;
        public ReservationAuthorizedUsers _parent() { return _parent; }
    }
    /**
     * Section for type id 22: a count byte, then that many 9-byte RemoteFunction entries.
     */
    public static class RemoteFunctions extends KaitaiStruct {
        public static RemoteFunctions fromFile(String fileName) throws IOException {
            return new RemoteFunctions(new ByteBufferKaitaiStream(fileName));
        }

        public RemoteFunctions(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RemoteFunctions(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RemoteFunctions(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<RemoteFunction>((int) (numItems()));
            for (int i = 0; i < numItems(); i++) {
                this.items.add(new RemoteFunction(this._io, this, _root));
            }
        }
        private int numItems;
        public int numItems() { return numItems; }
        private ArrayList<RemoteFunction> items;
        public ArrayList<RemoteFunction> items() { return items; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Unsigned 32-bit wrapper for the cell id in GsmState, held in a long so high values stay
     * positive.
     */
    public static class U4Hex extends KaitaiStruct {
        public static U4Hex fromFile(String fileName) throws IOException {
            return new U4Hex(new ByteBufferKaitaiStream(fileName));
        }

        public U4Hex(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public U4Hex(KaitaiStream _io, GsmState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public U4Hex(KaitaiStream _io, GsmState _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.value = this._io.readU4le();
        }
        private long value;
        public long value() { return value; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private GsmState _parent;
        public GsmState _parent() { return _parent; }
    }
    /**
     * Section for type id 8, 8 bytes: three unsigned 16-bit raw values and two level codes.
     */
    public static class RawInputData extends KaitaiStruct {
        public static RawInputData fromFile(String fileName) throws IOException {
            return new RawInputData(new ByteBufferKaitaiStream(fileName));
        }

        public RawInputData(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RawInputData(KaitaiStream _io, Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RawInputData(KaitaiStream _io, Type _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.fuelIn1 = this._io.readU2le();
            this.fuelIn2 = this._io.readU2le();
            this.inVoltage = this._io.readU2le();
            // Both level enums only know 0 and 1; any other byte gives null.
            this.ignition = RawInputDataIgnition.byId(this._io.readU1());
            this.doorInput = RawInputDataDoorInput.byId(this._io.readU1());
        }
        private int fuelIn1;
        public int fuelIn1() { return fuelIn1; }
        private int fuelIn2;
        public int fuelIn2() { return fuelIn2; }
        private int inVoltage;
        public int inVoltage() { return inVoltage; }
        private RawInputDataIgnition ignition;
        public RawInputDataIgnition ignition() { return ignition; }
        private RawInputDataDoorInput doorInput;
        public RawInputDataDoorInput doorInput() { return doorInput; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private Type _parent;
        public Type _parent() { return _parent; }
    }
    /**
     * Fixed 14-byte entry: signal byte, two codes, a 2-byte area value, a 4-byte cell value and a
     * timestamp. Unlike the list entries above, the timestamp is read last here. The parent is
     * loose because both LastGsmStates and GsmConnectionState hold these.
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

        public GsmState(KaitaiStream _io, KaitaiStruct _parent, Memdump003 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }

        private void _read() {
            this.gsmSignal = new GsmSignal(this._io, this, _root);
            this.gsmNetRegistrationState = GsmStateGsmNetRegistrationState.byId(this._io.readU1());
            // The mode enum has no constant for 1, so that byte, like any unlisted one, gives
            // null.
            this.gsmNetRegistrationMode = GsmStateGsmNetRegistrationMode.byId(this._io.readU1());
            this.gsmLocalAreaCode = new U2Hex(this._io, this, _root);
            this.gsmCellId = new U4Hex(this._io, this, _root);
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
        }
        private GsmSignal gsmSignal;
        public GsmSignal gsmSignal() { return gsmSignal; }
        private GsmStateGsmNetRegistrationState gsmNetRegistrationState;
        public GsmStateGsmNetRegistrationState gsmNetRegistrationState() { return gsmNetRegistrationState; }
        private GsmStateGsmNetRegistrationMode gsmNetRegistrationMode;
        public GsmStateGsmNetRegistrationMode gsmNetRegistrationMode() { return gsmNetRegistrationMode; }
        private U2Hex gsmLocalAreaCode;
        public U2Hex gsmLocalAreaCode() { return gsmLocalAreaCode; }
        private U4Hex gsmCellId;
        public U4Hex gsmCellId() { return gsmCellId; }
        private LocaltimeInSecs timestamp;
        public LocaltimeInSecs timestamp() { return timestamp; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private KaitaiStruct _parent;
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Signed little-endian 16-bit height inside GpsState, from -32768 to 32767.
     */
    public static class Altitude extends KaitaiStruct {
        public static Altitude fromFile(String fileName) throws IOException {
            return new Altitude(new ByteBufferKaitaiStream(fileName));
        }

        public Altitude(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Altitude(KaitaiStream _io, GpsState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Altitude(KaitaiStream _io, GpsState _parent, Memdump003 _root) {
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
         * True when the two bytes are FF FF, which readS2le delivers as -1; all other values,
         * including 0, are real readings. The result is cached.
         */
        public Boolean isNull() {
            if (isNull != null)
                return isNull;
            boolean _tmp = (boolean) ((metersAmsl() == 65535 || metersAmsl() == -1));
            this.isNull = _tmp;
            return this.isNull;
        }
        private short metersAmsl;
        public short metersAmsl() { return metersAmsl; }
        private Memdump003 _root;
        public Memdump003 _root() { return _root; }
        private GpsState _parent;
        public GpsState _parent() { return _parent; }
    }
    /**
     * Code-to-constant mapping for the charge cable byte in VehicleState; codes 0 to 3 are
     * defined.
     */
    public enum VehicleStateChargeCableState {
        UNPLUGGED(0),
        PLUGGED_NO_CHARGE(1),
        PLUGGED_CHARGING(2),
        PLUGGED_CHARGE_FULL(3);

        private final long id;
        VehicleStateChargeCableState(long id) { this.id = id; }
        public long id() { return id; }
        /**
         * Keys are boxed Long, matching the long parameter of byId; the map is filled once in the
         * static block below from values().
         */
        private static final Map<Long, VehicleStateChargeCableState> byId = new HashMap<Long, VehicleStateChargeCableState>(4);
        static {
            // Each constant registers its own id, so adding a constant with a new id makes it
            // resolvable with no other change.
            for (VehicleStateChargeCableState e : VehicleStateChargeCableState.values()) {
                byId.put(e.id(), e);
            }
        }
        /**
         * Returns null for any code with no constant, for example 4 here; the caller's field then
         * holds null and parsing goes on.
         */
        public static VehicleStateChargeCableState byId(long id) { return byId.get(id); }
    }
    /**
     * Action codes for ReservationAction; there is no constant for 3, so that byte resolves to
     * null.
     */
    public enum ReservationActionAction {
        CREATE(0),
        CHANGE(1),
        DELETE(2),
        ACTION_REFUSED(4);

        private final long id;
        ReservationActionAction(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, ReservationActionAction> byId = new HashMap<Long, ReservationActionAction>(4);
        static {
            for (ReservationActionAction e : ReservationActionAction.values()) {
                byId.put(e.id(), e);
            }
        }
        public static ReservationActionAction byId(long id) { return byId.get(id); }
    }
    /**
     * Module codes for the BLE module byte in CCore: 0 and 1 only.
     */
    public enum CCoreHwTypeBleModule {
        NOT_CONNECTED(0),
        STANDARD(1);

        private final long id;
        CCoreHwTypeBleModule(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, CCoreHwTypeBleModule> byId = new HashMap<Long, CCoreHwTypeBleModule>(2);
        static {
            for (CCoreHwTypeBleModule e : CCoreHwTypeBleModule.values()) {
                byId.put(e.id(), e);
            }
        }
        public static CCoreHwTypeBleModule byId(long id) { return byId.get(id); }
    }
    /**
     * Codes 0 to 3 for the GSM mode byte in SystemState.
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
            for (SystemStateGsmMode e : SystemStateGsmMode.values()) {
                byId.put(e.id(), e);
            }
        }
        public static SystemStateGsmMode byId(long id) { return byId.get(id); }
    }
    /**
     * Codes 0 to 2 for the accessory type byte in Accessory and AccessoryState.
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
            for (AccessoryType e : AccessoryType.values()) {
                byId.put(e.id(), e);
            }
        }
        public static AccessoryType byId(long id) { return byId.get(id); }
    }
    /**
     * Codes 0, 2, 3 and 4; a byte of 1 has no constant and resolves to null.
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
            for (GsmStateGsmNetRegistrationMode e : GsmStateGsmNetRegistrationMode.values()) {
                byId.put(e.id(), e);
            }
        }
        public static GsmStateGsmNetRegistrationMode byId(long id) { return byId.get(id); }
    }
    /**
     * Sparse codes for the reservation type: 4 and 8 to 15 are missing, the GR13 variants sit at
     * 16, 17 and 21, and UNKNOWN is an explicit constant at 127, so byte 127 gives UNKNOWN while
     * byte 4 gives null.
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
            for (ReservationType e : ReservationType.values()) {
                byId.put(e.id(), e);
            }
        }
        public static ReservationType byId(long id) { return byId.get(id); }
    }
    /**
     * Codes 0 to 2 for the fix byte in GpsState.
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
            for (GpsStateLastGpsPosFix e : GpsStateLastGpsPosFix.values()) {
                byId.put(e.id(), e);
            }
        }
        public static GpsStateLastGpsPosFix byId(long id) { return byId.get(id); }
    }
    /**
     * User type codes: 0, 1 and an explicit UNKNOWN_USER at 255; any code from 2 to 254 gives
     * null.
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
            for (UserType e : UserType.values()) {
                byId.put(e.id(), e);
            }
        }
        public static UserType byId(long id) { return byId.get(id); }
    }
    /**
     * Codes 0 and 1 for the reservation-state byte in SystemState.
     */
    public enum SystemStateReservationState {
        NORMAL(0),
        RESERVATION_END(1);

        private final long id;
        SystemStateReservationState(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, SystemStateReservationState> byId = new HashMap<Long, SystemStateReservationState>(2);
        static {
            for (SystemStateReservationState e : SystemStateReservationState.values()) {
                byId.put(e.id(), e);
            }
        }
        public static SystemStateReservationState byId(long id) { return byId.get(id); }
    }
    /**
     * Two-value code for the second immobilizer byte; the same 0 and 1 pattern is repeated as
     * separate enums for the first and third.
     */
    public enum VehicleStateImmobilizer2State {
        LOCKED(0),
        RELEASED(1);

        private final long id;
        VehicleStateImmobilizer2State(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, VehicleStateImmobilizer2State> byId = new HashMap<Long, VehicleStateImmobilizer2State>(2);
        static {
            for (VehicleStateImmobilizer2State e : VehicleStateImmobilizer2State.values()) {
                byId.put(e.id(), e);
            }
        }
        public static VehicleStateImmobilizer2State byId(long id) { return byId.get(id); }
    }
    /**
     * Language codes 0 to 16 plus UNKNOWN at 255, shared by User, Reservation and
     * BasicConfiguration. Constant names are matched by code, not by spelling, so they are kept as
     * written.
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
        /**
         * The 18 passed here is only the starting capacity of the HashMap; it does not limit how
         * many constants can be registered.
         */
        private static final Map<Long, Language> byId = new HashMap<Long, Language>(18);
        static {
            for (Language e : Language.values()) {
                byId.put(e.id(), e);
            }
        }
        public static Language byId(long id) { return byId.get(id); }
    }
    /**
     * Registration state codes 0 to 7 and 9 to 10 for GsmState; byte 8 has no constant and
     * resolves to null.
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
            for (GsmStateGsmNetRegistrationState e : GsmStateGsmNetRegistrationState.values()) {
                byId.put(e.id(), e);
            }
        }
        public static GsmStateGsmNetRegistrationState byId(long id) { return byId.get(id); }
    }
    /**
     * Codes 0 and 1 for the ignition byte in VehicleState.
     */
    public enum VehicleStateIgnitionState {
        IGNITION_OFF(0),
        IGNITION_ON(1);

        private final long id;
        VehicleStateIgnitionState(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, VehicleStateIgnitionState> byId = new HashMap<Long, VehicleStateIgnitionState>(2);
        static {
            for (VehicleStateIgnitionState e : VehicleStateIgnitionState.values()) {
                byId.put(e.id(), e);
            }
        }
        public static VehicleStateIgnitionState byId(long id) { return byId.get(id); }
    }
    /**
     * Level codes for the raw ignition input; only 0 and 1 resolve.
     */
    public enum RawInputDataIgnition {
        LO(0),
        HI(1);

        private final long id;
        RawInputDataIgnition(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, RawInputDataIgnition> byId = new HashMap<Long, RawInputDataIgnition>(2);
        static {
            for (RawInputDataIgnition e : RawInputDataIgnition.values()) {
                byId.put(e.id(), e);
            }
        }
        public static RawInputDataIgnition byId(long id) { return byId.get(id); }
    }
    /**
     * Codes 0 to 4 for the AccessingCard action byte, with 4 an explicit UNKNOWN constant; 5 and
     * above give null.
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
            for (AccessingCardAction e : AccessingCardAction.values()) {
                byId.put(e.id(), e);
            }
        }
        public static AccessingCardAction byId(long id) { return byId.get(id); }
    }
    /**
     * Codes 0 and 1 for the first byte of SystemState.
     */
    public enum SystemStateBcMode {
        LOGGED_OUT(0),
        LOGGED_IN(1);

        private final long id;
        SystemStateBcMode(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, SystemStateBcMode> byId = new HashMap<Long, SystemStateBcMode>(2);
        static {
            for (SystemStateBcMode e : SystemStateBcMode.values()) {
                byId.put(e.id(), e);
            }
        }
        public static SystemStateBcMode byId(long id) { return byId.get(id); }
    }
    /**
     * Connection mode codes 1, 2 and 9; 0 and every other byte give null.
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
            for (GsmConnectionStateConnectionMode e : GsmConnectionStateConnectionMode.values()) {
                byId.put(e.id(), e);
            }
        }
        public static GsmConnectionStateConnectionMode byId(long id) { return byId.get(id); }
    }
    /**
     * Level codes for the raw door input; only 0 and 1 resolve.
     */
    public enum RawInputDataDoorInput {
        LO(0),
        HI(1);

        private final long id;
        RawInputDataDoorInput(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, RawInputDataDoorInput> byId = new HashMap<Long, RawInputDataDoorInput>(2);
        static {
            for (RawInputDataDoorInput e : RawInputDataDoorInput.values()) {
                byId.put(e.id(), e);
            }
        }
        public static RawInputDataDoorInput byId(long id) { return byId.get(id); }
    }
    /**
     * Codes 0 to 2 for the RFID module byte in CCore.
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
            for (CCoreHwTypeRfidModule e : CCoreHwTypeRfidModule.values()) {
                byId.put(e.id(), e);
            }
        }
        public static CCoreHwTypeRfidModule byId(long id) { return byId.get(id); }
    }
    /**
     * Two-value code for the first immobilizer byte in VehicleState.
     */
    public enum VehicleStateImmobilizer1State {
        LOCKED(0),
        RELEASED(1);

        private final long id;
        VehicleStateImmobilizer1State(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, VehicleStateImmobilizer1State> byId = new HashMap<Long, VehicleStateImmobilizer1State>(2);
        static {
            for (VehicleStateImmobilizer1State e : VehicleStateImmobilizer1State.values()) {
                byId.put(e.id(), e);
            }
        }
        public static VehicleStateImmobilizer1State byId(long id) { return byId.get(id); }
    }
    /**
     * A subset of the GsmState registration codes, 0 to 5 only, used by NetRegistrationTransition;
     * a byte of 6 resolves here to null even though GsmStateGsmNetRegistrationState maps it.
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
            for (NetRegistrationTransitionNewState e : NetRegistrationTransitionNewState.values()) {
                byId.put(e.id(), e);
            }
        }
        public static NetRegistrationTransitionNewState byId(long id) { return byId.get(id); }
    }
    /**
     * Card type codes 0 to 11 plus UNKNOWN at 255 for the User card byte; 12 to 254 give null.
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
            for (UserCardType e : UserCardType.values()) {
                byId.put(e.id(), e);
            }
        }
        public static UserCardType byId(long id) { return byId.get(id); }
    }
    /**
     * Codes 0 and 1 for the sleep byte in SystemState.
     */
    public enum SystemStateSleepState {
        NO_SLEEP(0),
        SLEEP(1);

        private final long id;
        SystemStateSleepState(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, SystemStateSleepState> byId = new HashMap<Long, SystemStateSleepState>(2);
        static {
            for (SystemStateSleepState e : SystemStateSleepState.values()) {
                byId.put(e.id(), e);
            }
        }
        public static SystemStateSleepState byId(long id) { return byId.get(id); }
    }
    /**
     * Two-value code for the third immobilizer byte in VehicleState.
     */
    public enum VehicleStateImmobilizer3State {
        LOCKED(0),
        RELEASED(1);

        private final long id;
        VehicleStateImmobilizer3State(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, VehicleStateImmobilizer3State> byId = new HashMap<Long, VehicleStateImmobilizer3State>(2);
        static {
            for (VehicleStateImmobilizer3State e : VehicleStateImmobilizer3State.values()) {
                byId.put(e.id(), e);
            }
        }
        public static VehicleStateImmobilizer3State byId(long id) { return byId.get(id); }
    }
    /**
     * Codes 0 and 1 for the AccessoryState state byte.
     */
    public enum AccessoryStateState {
        STATE_IN(0),
        STATE_OUT(1);

        private final long id;
        AccessoryStateState(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, AccessoryStateState> byId = new HashMap<Long, AccessoryStateState>(2);
        static {
            for (AccessoryStateState e : AccessoryStateState.values()) {
                byId.put(e.id(), e);
            }
        }
        public static AccessoryStateState byId(long id) { return byId.get(id); }
    }
    /**
     * Hardware type codes for CGateTouch: 0 to 3 and 5; byte 4 has no constant and resolves to
     * null.
     */
    public enum CGateTouchHwType {
        NOT_CONNECTED(0),
        GATE_3G(1),
        TOUCH_3G(2),
        GATE_4G(3),
        TOUCH_4G(5);

        private final long id;
        CGateTouchHwType(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, CGateTouchHwType> byId = new HashMap<Long, CGateTouchHwType>(5);
        static {
            for (CGateTouchHwType e : CGateTouchHwType.values()) {
                byId.put(e.id(), e);
            }
        }
        public static CGateTouchHwType byId(long id) { return byId.get(id); }
    }
    /**
     * Codes 0 to 3 for the door lock byte in VehicleState; two of them record the last action when
     * the current state is unknown.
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
            for (VehicleStateDoorLockedState e : VehicleStateDoorLockedState.values()) {
                byId.put(e.id(), e);
            }
        }
        public static VehicleStateDoorLockedState byId(long id) { return byId.get(id); }
    }

    /**
     * Holds the two header bytes read first in _read, 0 to 65535.
     */
    private int version;
    /**
     * Records in stream order; the same typeId can appear more than once, and nothing here groups
     * or deduplicates them.
     */
    private ArrayList<Type> types;
    private Memdump003 _root;
    /**
     * Set only by the two- and three-argument constructors; null when the dump is parsed alone.
     */
    private KaitaiStruct _parent;
    public int version() { return version; }
    public ArrayList<Type> types() { return types; }
    public Memdump003 _root() { return _root; }
    public KaitaiStruct _parent() { return _parent; }
}
