/*
 * Parses a binary memory dump into a tree of Java objects with the Kaitai Struct runtime. The root
 * reads a little-endian 16-bit version and then tagged records until the stream is exhausted. Each
 * record is a Type whose first byte selects one of 25 payload classes. Every payload constructor
 * reads its fields in declaration order from the one shared KaitaiStream, so each nested object
 * leaves the cursor exactly where the next field begins. Parsing is eager, since each constructor
 * calls its private _read before returning, while a few derived values such as times, degrees,
 * volts and null flags are computed on first access and cached. Raw enum bytes go through static
 * lookup tables that return null for ids they do not list.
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

public class Memdump002 extends KaitaiStruct {
    /**
     * Opens the file through ByteBufferKaitaiStream and parses the whole dump inside the
     * constructor. An IOException means the file could not be opened, while a truncated or
     * inconsistent dump fails during construction rather than later in an accessor.
     */
    public static Memdump002 fromFile(String fileName) throws IOException {
        return new Memdump002(new ByteBufferKaitaiStream(fileName));
    }

    /**
     * Builds a standalone dump: the object is its own root, so every Type created in _read
     * receives this instance as _root, and _parent stays null.
     */
    public Memdump002(KaitaiStream _io) {
        super(_io);
        this._root = this;
        _read();
    }

    /**
     * Records an enclosing parent but still makes this object the root, so nodes created below
     * point here rather than at any outer structure.
     */
    public Memdump002(KaitaiStream _io, KaitaiStruct _parent) {
        super(_io);
        this._parent = _parent;
        this._root = this;
        _read();
    }

    /**
     * For a dump embedded in a larger structure: the caller's root is kept and passed unchanged to
     * every Type record that _read creates.
     */
    public Memdump002(KaitaiStream _io, KaitaiStruct _parent, Memdump002 _root) {
        super(_io);
        this._parent = _parent;
        this._root = _root;
        _read();
    }
    private void _read() {
        // The version is read before any record and is only stored; the record loop below never
        // consults it, so every record is parsed with the same layout whatever the value.
        this.version = this._io.readU2le();
        this.types = new ArrayList<Type>();
        // Records are read until _io.isEof() returns true. A dump with no records after the version
        // yields an empty list, not null.
        while (!this._io.isEof()) {
            // Each Type consumes its id byte and its whole payload before isEof is checked again.
            // If the final record is cut short, the nested read throws instead of the loop ending
            // cleanly. For example, a 7-byte dump made of 2 version bytes, the id byte 3 and 4
            // more bytes yields exactly one Vehicle record.
            this.types.add(new Type(this._io, this, _root));
        }
    }
    /**
     * Payload for type id 13: a Reservation, the User active in it and the Trip in progress,
     * stored back to back with no length fields. Its size is (29 + 7a) + (17 + c) + (39 + 12s)
     * bytes for a authorized users, c chip id digits and s trip accessory states. For instance a =
     * 1, c = 7 and s = 0 give 36 + 24 + 39 = 99 bytes.
     */
    public static class ActiveReservation extends KaitaiStruct {
        /**
         * Parses a file holding only this structure. Built this way, it has a null parent and a
         * null root, and the null root is what its children receive.
         */
        public static ActiveReservation fromFile(String fileName) throws IOException {
            return new ActiveReservation(new ByteBufferKaitaiStream(fileName));
        }

        /**
         * Standalone form: leaves both _parent and _root null before reading.
         */
        public ActiveReservation(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ActiveReservation(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        /**
         * Normal path from Type: the parent is the record and the root is passed down so that
         * every nested part shares it.
         */
        public ActiveReservation(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The order of these three reads is the wire order. The User length depends on its
            // chip id byte count, so the Trip start is only known after the User has been fully
            // parsed.
            this.reservation = new Reservation(this._io, this, _root);
            this.activeUser = new User(this._io, this, _root);
            this.activeTrip = new Trip(this._io, this, _root);
        }
        private Reservation reservation;
        private User activeUser;
        private Trip activeTrip;
        /**
         * Stays null when this object comes from the one- or two-argument constructor.
         */
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public Reservation reservation() { return reservation; }
        public User activeUser() { return activeUser; }
        public Trip activeTrip() { return activeTrip; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * Payload for type id 5: a count byte followed by that many 9-byte Accessory entries, so n
     * entries take 1 + 9n bytes; for example n = 3 spans 28 bytes.
     */
    public static class Accessories extends KaitaiStruct {
        public static Accessories fromFile(String fileName) throws IOException {
            return new Accessories(new ByteBufferKaitaiStream(fileName));
        }

        public Accessories(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Accessories(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Accessories(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // readU1 yields 0..255, which caps the list at 255 entries. A count of 0 consumes only
            // this byte and leaves an empty list, not null.
            this.numItems = this._io.readU1();
            // The count only pre-sizes the list. items() hands out this same list rather than a
            // copy.
            this.items = new ArrayList<Accessory>(numItems());
            {
                int i = 0;
                while (i < numItems()) {
                    // Each entry is read right after the previous one from the shared stream; the
                    // loop has no separator or length per entry.
                    this.items.add(new Accessory(this._io, this, _root));
                    i++;
                }
            }
        }
        private int numItems;
        private ArrayList<Accessory> items;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<Accessory> items() { return items; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * State of one accessory at a point in time. The parent is typed KaitaiStruct because both
     * AccessoryStates and TripAccessoryStates own these entries.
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

        public AccessoryState(KaitaiStream _io, KaitaiStruct _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Reads 12 bytes in this order: type byte, label byte, 4-byte short chip id, state byte
         * and a 5-byte local timestamp of the last state change.
         */
        private void _read() {
            // AccessoryType.byId returns null for any byte other than 0, 1 or 2, so
            // accessoryType() can be null.
            this.accessoryType = AccessoryType.byId(this._io.readU1());
            // The label is kept as a raw unsigned byte, 0..255, with no lookup.
            this.label = this._io.readU1();
            this.chipIdShort = new ChipIdShort(this._io, this, _root);
            // Only 0 and 1 map to a state; any other byte leaves state null.
            this.state = AccessoryStateState.byId(this._io.readU1());
            this.lastStateChange = new LocaltimeInSecs(this._io, this, _root);
        }
        private AccessoryType accessoryType;
        private int label;
        private ChipIdShort chipIdShort;
        private AccessoryStateState state;
        private LocaltimeInSecs lastStateChange;
        private Memdump002 _root;
        private KaitaiStruct _parent;
        public AccessoryType accessoryType() { return accessoryType; }
        public int label() { return label; }
        public ChipIdShort chipIdShort() { return chipIdShort; }
        public AccessoryStateState state() { return state; }
        public LocaltimeInSecs lastStateChange() { return lastStateChange; }
        public Memdump002 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Payload for type id 10: a count byte and that many 12-byte AccessoryState entries, 1 + 12n
     * bytes in total. TripAccessoryStates reads the same entry layout inside a Trip.
     */
    public static class AccessoryStates extends KaitaiStruct {
        public static AccessoryStates fromFile(String fileName) throws IOException {
            return new AccessoryStates(new ByteBufferKaitaiStream(fileName));
        }

        public AccessoryStates(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public AccessoryStates(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public AccessoryStates(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // An unsigned count, 0..255; zero gives an empty list after consuming this single
            // byte.
            this.numItems = this._io.readU1();
            this.items = new ArrayList<AccessoryState>(numItems());
            {
                int i = 0;
                while (i < numItems()) {
                    // Passes this list holder as parent, which is why AccessoryState types its
                    // parent as KaitaiStruct.
                    this.items.add(new AccessoryState(this._io, this, _root));
                    i++;
                }
            }
        }
        private int numItems;
        private ArrayList<AccessoryState> items;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<AccessoryState> items() { return items; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * One 9-byte accessory entry inside Accessories.
     */
    public static class Accessory extends KaitaiStruct {
        public static Accessory fromFile(String fileName) throws IOException {
            return new Accessory(new ByteBufferKaitaiStream(fileName));
        }

        public Accessory(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Accessory(KaitaiStream _io, Memdump002.Accessories _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Accessory(KaitaiStream _io, Memdump002.Accessories _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Type byte, label byte, 4-byte short chip id and 3-byte PIN: 1 + 1 + 4 + 3 = 9 bytes,
         * always the same size.
         */
        private void _read() {
            // Bytes other than 0, 1 and 2 map to null through AccessoryType.byId.
            this.type = AccessoryType.byId(this._io.readU1());
            this.label = this._io.readU1();
            this.chipIdShort = new ChipIdShort(this._io, this, _root);
            this.pin = new Pin(this._io, this, _root);
        }
        private AccessoryType type;
        private int label;
        private ChipIdShort chipIdShort;
        private Pin pin;
        private Memdump002 _root;
        private Memdump002.Accessories _parent;
        public AccessoryType type() { return type; }
        public int label() { return label; }
        public ChipIdShort chipIdShort() { return chipIdShort; }
        public Pin pin() { return pin; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Accessories _parent() { return _parent; }
    }
    /**
     * One log-in or log-out event: a 5-byte timestamp, an action byte and a full User record.
     * Because User carries a variable chip id, an entry takes 23 + n bytes for n chip id digits,
     * so entries can only be located by parsing each in turn.
     */
    public static class AccessingCard extends KaitaiStruct {
        public static AccessingCard fromFile(String fileName) throws IOException {
            return new AccessingCard(new ByteBufferKaitaiStream(fileName));
        }

        public AccessingCard(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public AccessingCard(KaitaiStream _io, Memdump002.LastAccessingCards _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public AccessingCard(KaitaiStream _io, Memdump002.LastAccessingCards _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // AccessingCardAction knows ids 0..4; any higher byte yields null.
            this.action = AccessingCardAction.byId(this._io.readU1());
            // The User read here is the same structure used by the reservation payloads, with its
            // length prefix for the chip id read inside ChipId.
            this.user = new User(this._io, this, _root);
        }
        private LocaltimeInSecs timestamp;
        private AccessingCardAction action;
        private User user;
        private Memdump002 _root;
        private Memdump002.LastAccessingCards _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public AccessingCardAction action() { return action; }
        public User user() { return user; }
        public Memdump002 _root() { return _root; }
        public Memdump002.LastAccessingCards _parent() { return _parent; }
    }
    /**
     * One 7-byte alarm entry: a 5-byte timestamp followed by two raw bytes.
     */
    public static class Alarm extends KaitaiStruct {
        public static Alarm fromFile(String fileName) throws IOException {
            return new Alarm(new ByteBufferKaitaiStream(fileName));
        }

        public Alarm(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Alarm(KaitaiStream _io, Memdump002.LastAlarms _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Alarm(KaitaiStream _io, Memdump002.LastAlarms _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // Alarm and sub-error numbers stay raw unsigned bytes, 0..255; no table in this class
            // maps them to meanings.
            this.alarmNo = this._io.readU1();
            this.subError = this._io.readU1();
        }
        private LocaltimeInSecs timestamp;
        private int alarmNo;
        private int subError;
        private Memdump002 _root;
        private Memdump002.LastAlarms _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public int alarmNo() { return alarmNo; }
        public int subError() { return subError; }
        public Memdump002 _root() { return _root; }
        public Memdump002.LastAlarms _parent() { return _parent; }
    }
    /**
     * Two-byte signed height, read by GpsState right after the position.
     */
    public static class Altitude extends KaitaiStruct {
        public static Altitude fromFile(String fileName) throws IOException {
            return new Altitude(new ByteBufferKaitaiStream(fileName));
        }

        public Altitude(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Altitude(KaitaiStream _io, Memdump002.GpsState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Altitude(KaitaiStream _io, Memdump002.GpsState _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // readS2le yields -32768..32767, so a stored 0xFFFF arrives here as -1.
            this.metersAmsl = this._io.readS2le();
        }
        private Boolean isNull;
        /**
         * Computed on the first call and cached in the boxed field, which stays valid because the
         * height never changes after _read. It is true when the two stored bytes were 0xFFFF,
         * which readS2le turns into -1; any other value, including 0, counts as a real altitude.
         */
        public Boolean isNull() {
            if (this.isNull != null)
                return this.isNull;
            this.isNull = metersAmsl() == 65535 || metersAmsl() == -1;
            return this.isNull;
        }
        private short metersAmsl;
        private Memdump002 _root;
        private Memdump002.GpsState _parent;
        public short metersAmsl() { return metersAmsl; }
        public Memdump002 _root() { return _root; }
        public Memdump002.GpsState _parent() { return _parent; }
    }
    /**
     * Payload for type id 6. The fixed part up to organisationId is 1 + 11 + 11 + 2 + 14 + 10 + 2
     * = 51 bytes; the CAN list and three strings that follow make the total size variable.
     */
    public static class BasicConfiguration extends KaitaiStruct {
        public static BasicConfiguration fromFile(String fileName) throws IOException {
            return new BasicConfiguration(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfiguration(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfiguration(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfiguration(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Language.byId maps 0..15 and 255; any other byte gives null.
            this.language = Language.byId(this._io.readU1());
            this.telNoSmsDestination = new TelNo(this._io, this, _root);
            this.telNoCallCentre = new TelNo(this._io, this, _root);
            // Stored as a raw unsigned 16-bit value, 0..65535, with no scaling applied here.
            this.kmMiFactor = this._io.readU2le();
            // Exactly seven 16-bit flag words follow with no count byte. The 7 is fixed in code,
            // so 14 bytes are consumed regardless of content.
            this.carConfigs = new ArrayList<BasicConfigurationBinary>(7);
            {
                int i = 0;
                while (i < 7) {
                    // Each BasicConfigurationBinary consumes two whole bytes through sixteen
                    // one-bit reads, so the next word starts on a byte boundary.
                    this.carConfigs.add(new BasicConfigurationBinary(this._io, this, _root));
                    i++;
                }
            }
            // Then exactly five more flag words, 10 bytes, again with no count byte in the stream.
            this.functions = new ArrayList<BasicConfigurationBinary>(5);
            {
                int i = 0;
                while (i < 5) {
                    this.functions.add(new BasicConfigurationBinary(this._io, this, _root));
                    i++;
                }
            }
            // Two bytes wrapped in a type so that callers can ask isInitial instead of comparing
            // with 0 themselves.
            this.organisationId = new BasicConfigurationOrganisationId(this._io, this, _root);
            // Variable length, 1 + 4n bytes, so everything after it shifts with the CAN entry
            // count.
            this.canSettings = new BasicConfigurationCanSettings(this._io, this, _root);
            // Raw unsigned 16-bit code kept as read.
            this.emergencyCode = this._io.readU2le();
            // Read last; its three NUL-terminated strings make it the only open-ended part of this
            // payload.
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
        private Memdump002 _root;
        private Memdump002.Type _parent;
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
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * Sixteen one-bit flags stored in two bytes; BasicConfiguration reads seven of these into
     * carConfigs and five into functions.
     */
    public static class BasicConfigurationBinary extends KaitaiStruct implements IBasicConfigurationBinary {
        public static BasicConfigurationBinary fromFile(String fileName) throws IOException {
            return new BasicConfigurationBinary(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationBinary(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfigurationBinary(KaitaiStream _io, Memdump002.BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfigurationBinary(KaitaiStream _io, Memdump002.BasicConfiguration _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Each flag comes from its own readBitsInt(1) call, and any non-zero result counts as true. The 16
         * calls run in flag order, so cb01 is read first.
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
            // After the sixteenth bit both bytes are used up, so the next flag word or byte read
            // starts on a fresh byte.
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
        private Memdump002 _root;
        private Memdump002.BasicConfiguration _parent;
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
        public Memdump002 _root() { return _root; }
        public Memdump002.BasicConfiguration _parent() { return _parent; }
    }
    /**
     * A count byte followed by that many unsigned 32-bit little-endian values, 1 + 4n bytes; for
     * example a count of 2 spans 9 bytes.
     */
    public static class BasicConfigurationCanSettings extends KaitaiStruct {
        public static BasicConfigurationCanSettings fromFile(String fileName) throws IOException {
            return new BasicConfigurationCanSettings(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationCanSettings(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfigurationCanSettings(KaitaiStream _io, Memdump002.BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfigurationCanSettings(KaitaiStream _io, Memdump002.BasicConfiguration _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Unsigned count, 0..255; zero consumes just this byte and leaves an empty list.
            this.numItems = this._io.readU1();
            this.items = new ArrayList<Long>(numItems());
            {
                int i = 0;
                while (i < numItems()) {
                    // readU4le returns a long in 0..4294967295, which is why the list holds Long
                    // rather than Integer.
                    this.items.add(this._io.readU4le());
                    i++;
                }
            }
        }
        private int numItems;
        private ArrayList<Long> items;
        private Memdump002 _root;
        private Memdump002.BasicConfiguration _parent;
        public int numItems() { return numItems; }
        public ArrayList<Long> items() { return items; }
        public Memdump002 _root() { return _root; }
        public Memdump002.BasicConfiguration _parent() { return _parent; }
    }
    /**
     * Two-byte organisation id kept inside BasicConfiguration.
     */
    public static class BasicConfigurationOrganisationId extends KaitaiStruct {
        public static BasicConfigurationOrganisationId fromFile(String fileName) throws IOException {
            return new BasicConfigurationOrganisationId(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationOrganisationId(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfigurationOrganisationId(KaitaiStream _io, Memdump002.BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfigurationOrganisationId(KaitaiStream _io, Memdump002.BasicConfiguration _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // readU2le gives 0..65535 in an int.
            this.value = this._io.readU2le();
        }
        private Boolean isInitial;
        /**
         * True only when the stored id is 0. The result is computed once and cached, which stays
         * valid because value is set only in _read.
         */
        public Boolean isInitial() {
            if (this.isInitial != null)
                return this.isInitial;
            this.isInitial = value() == 0;
            return this.isInitial;
        }
        private int value;
        private Memdump002 _root;
        private Memdump002.BasicConfiguration _parent;
        public int value() { return value; }
        public Memdump002 _root() { return _root; }
        public Memdump002.BasicConfiguration _parent() { return _parent; }
    }
    /**
     * An 11-byte phone number followed by three NUL-terminated UTF-8 strings read in order. Each
     * string read stops at the first zero byte, leaves it out of the text and moves past it, so
     * the next string starts right after it.
     */
    public static class BasicConfigurationSimProvider extends KaitaiStruct {
        public static BasicConfigurationSimProvider fromFile(String fileName) throws IOException {
            return new BasicConfigurationSimProvider(new ByteBufferKaitaiStream(fileName));
        }

        public BasicConfigurationSimProvider(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public BasicConfigurationSimProvider(KaitaiStream _io, Memdump002.BasicConfiguration _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public BasicConfigurationSimProvider(KaitaiStream _io, Memdump002.BasicConfiguration _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.telNoSmsCentre = new TelNo(this._io, this, _root);
            // readBytesTerm(0, false, true, true): zero is the terminator, it is not kept, it is
            // consumed, and reaching the end of the stream before a zero byte throws. An immediate
            // zero byte yields an empty string, and invalid UTF-8 sequences are decoded with
            // replacement characters by the String constructor.
            this.apnName = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            // Starts at the byte just after the terminator of apnName.
            this.apnUser = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            // Starts after the apnUser terminator; the BasicConfiguration record ends after this
            // string's zero byte.
            this.apnPwd = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
        }
        private TelNo telNoSmsCentre;
        private String apnName;
        private String apnUser;
        private String apnPwd;
        private Memdump002 _root;
        private Memdump002.BasicConfiguration _parent;
        public TelNo telNoSmsCentre() { return telNoSmsCentre; }
        public String apnName() { return apnName; }
        public String apnUser() { return apnUser; }
        public String apnPwd() { return apnPwd; }
        public Memdump002 _root() { return _root; }
        public Memdump002.BasicConfiguration _parent() { return _parent; }
    }
    /**
     * Payload for type id 1: nine fixed bytes, a 32-bit serial number followed by five single
     * bytes.
     */
    public static class CCore extends KaitaiStruct {
        public static CCore fromFile(String fileName) throws IOException {
            return new CCore(new ByteBufferKaitaiStream(fileName));
        }

        public CCore(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public CCore(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public CCore(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // readU4le yields a long in 0..4294967295, so serial numbers above 2147483647 are not
            // negative here.
            this.serialNo = this._io.readU4le();
            this.hwVersion = this._io.readU1();
            this.fwVersion = this._io.readU1();
            this.fwRelease = this._io.readU1();
            // Only 0, 1 and 2 map to a module type; other bytes give null.
            this.hwTypeRfidModule = CCoreHwTypeRfidModule.byId(this._io.readU1());
            // Only 0 and 1 map to a module type; other bytes give null.
            this.hwTypeBleModule = CCoreHwTypeBleModule.byId(this._io.readU1());
        }
        private long serialNo;
        private int hwVersion;
        private int fwVersion;
        private int fwRelease;
        private CCoreHwTypeRfidModule hwTypeRfidModule;
        private CCoreHwTypeBleModule hwTypeBleModule;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public long serialNo() { return serialNo; }
        public int hwVersion() { return hwVersion; }
        public int fwVersion() { return fwVersion; }
        public int fwRelease() { return fwRelease; }
        public CCoreHwTypeRfidModule hwTypeRfidModule() { return hwTypeRfidModule; }
        public CCoreHwTypeBleModule hwTypeBleModule() { return hwTypeBleModule; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * Payload for type id 2: seven fixed bytes and then two NUL-terminated UTF-8 version strings,
     * so its size is at least 9 bytes.
     */
    public static class CGateTouch extends KaitaiStruct {
        public static CGateTouch fromFile(String fileName) throws IOException {
            return new CGateTouch(new ByteBufferKaitaiStream(fileName));
        }

        public CGateTouch(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public CGateTouch(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public CGateTouch(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.serialNo = this._io.readU4le();
            // CGateTouchHwType lists 0, 1, 2, 3 and 5; the byte 4 or anything above 5 yields null.
            this.hwType = CGateTouchHwType.byId(this._io.readU1());
            this.fwVersion = this._io.readU1();
            this.fwRelease = this._io.readU1();
            // Reads up to and past the first zero byte; the second version string begins
            // immediately afterwards.
            this.fwVersionGsmModule = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            this.fwVersionGpsModule = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
        }
        private long serialNo;
        private CGateTouchHwType hwType;
        private int fwVersion;
        private int fwRelease;
        private String fwVersionGsmModule;
        private String fwVersionGpsModule;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public long serialNo() { return serialNo; }
        public CGateTouchHwType hwType() { return hwType; }
        public int fwVersion() { return fwVersion; }
        public int fwRelease() { return fwRelease; }
        public String fwVersionGsmModule() { return fwVersionGsmModule; }
        public String fwVersionGpsModule() { return fwVersionGpsModule; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * Variable-length chip id: a one-byte length n followed by n raw bytes, 1 + n bytes in all
     * with n in 0..255.
     */
    public static class ChipId extends KaitaiStruct implements IChipId {
        public static ChipId fromFile(String fileName) throws IOException {
            return new ChipId(new ByteBufferKaitaiStream(fileName));
        }

        public ChipId(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ChipId(KaitaiStream _io, Memdump002.User _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ChipId(KaitaiStream _io, Memdump002.User _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numDigits = this._io.readU1();
            // readBytes takes exactly numDigits bytes, so a length byte of 0 gives an empty array
            // and consumes nothing more.
            this.digits = this._io.readBytes((long) numDigits());
        }
        private int numDigits;
        private byte[] digits;
        private Memdump002 _root;
        private Memdump002.User _parent;
        public int numDigits() { return numDigits; }
        @Override
        public byte[] digits() { return digits; }
        public Memdump002 _root() { return _root; }
        public Memdump002.User _parent() { return _parent; }
    }
    /**
     * Fixed-size chip id, stored without a length prefix. The parent is typed KaitaiStruct because
     * Accessory, AccessoryState, ReservationAuthorizedUser and User all contain one.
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

        public ChipIdShort(KaitaiStream _io, KaitaiStruct _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Always exactly 4 bytes, with no length byte in front.
            this.digits = this._io.readBytes(4L);
        }
        private byte[] digits;
        private Memdump002 _root;
        private KaitaiStruct _parent;
        @Override
        public byte[] digits() { return digits; }
        public Memdump002 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Payload for type id 11, 22 bytes: two 5-byte timestamps, an 8-byte position, a 2-byte
     * altitude, a fix byte and a satellite count byte.
     */
    public static class GpsState extends KaitaiStruct {
        public static GpsState fromFile(String fileName) throws IOException {
            return new GpsState(new ByteBufferKaitaiStream(fileName));
        }

        public GpsState(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public GpsState(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public GpsState(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Time of this state snapshot, read before the time of the last position itself.
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.lastGpsPosTimestamp = new LocaltimeInSecs(this._io, this, _root);
            // Eight bytes of signed latitude and longitude; check LatLong.isNull before converting
            // to degrees.
            this.lastGpsPos = new LatLong(this._io, this, _root);
            this.lastGpsPosAltitude = new Altitude(this._io, this, _root);
            // Only 0, 1 and 2 map to a fix kind; other bytes give null.
            this.lastGpsPosFix = GpsStateLastGpsPosFix.byId(this._io.readU1());
            // Raw unsigned count, 0..255.
            this.lastGpsPosNumSatellites = this._io.readU1();
        }
        private LocaltimeInSecs timestamp;
        private LocaltimeInSecs lastGpsPosTimestamp;
        private LatLong lastGpsPos;
        private Altitude lastGpsPosAltitude;
        private GpsStateLastGpsPosFix lastGpsPosFix;
        private int lastGpsPosNumSatellites;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public LocaltimeInSecs lastGpsPosTimestamp() { return lastGpsPosTimestamp; }
        public LatLong lastGpsPos() { return lastGpsPos; }
        public Altitude lastGpsPosAltitude() { return lastGpsPosAltitude; }
        public GpsStateLastGpsPosFix lastGpsPosFix() { return lastGpsPosFix; }
        public int lastGpsPosNumSatellites() { return lastGpsPosNumSatellites; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * One 9-byte GSM error entry: a 5-byte timestamp, two raw bytes and a raw 16-bit code.
     */
    public static class GsmError extends KaitaiStruct {
        public static GsmError fromFile(String fileName) throws IOException {
            return new GsmError(new ByteBufferKaitaiStream(fileName));
        }

        public GsmError(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public GsmError(KaitaiStream _io, Memdump002.LastGsmErrors _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public GsmError(KaitaiStream _io, Memdump002.LastGsmErrors _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            this.errorNo = this._io.readU1();
            this.subError = this._io.readU1();
            // Unsigned 16-bit code, 0..65535, kept as read.
            this.cmeSmsError = this._io.readU2le();
        }
        private LocaltimeInSecs timestamp;
        private int errorNo;
        private int subError;
        private int cmeSmsError;
        private Memdump002 _root;
        private Memdump002.LastGsmErrors _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public int errorNo() { return errorNo; }
        public int subError() { return subError; }
        public int cmeSmsError() { return cmeSmsError; }
        public Memdump002 _root() { return _root; }
        public Memdump002.LastGsmErrors _parent() { return _parent; }
    }
    /**
     * GSM signal level. The parent is typed KaitaiStruct because both GsmState and
     * NetRegistrationTransition contain one.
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

        public GsmSignal(KaitaiStream _io, KaitaiStruct _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Raw unsigned level, 0..255.
            this.level = this._io.readU1();
        }
        private Boolean isUnknown;
        /**
         * True only when the level byte is 0; every nonzero level counts as known. Computed once
         * and cached.
         */
        public Boolean isUnknown() {
            if (this.isUnknown != null)
                return this.isUnknown;
            this.isUnknown = level() == 0;
            return this.isUnknown;
        }
        private int level;
        private Memdump002 _root;
        private KaitaiStruct _parent;
        public int level() { return level; }
        public Memdump002 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Payload for type id 9: 8 bytes made of a signal byte, three enum bytes, a 16-bit area code
     * and a 16-bit cell id.
     */
    public static class GsmState extends KaitaiStruct {
        public static GsmState fromFile(String fileName) throws IOException {
            return new GsmState(new ByteBufferKaitaiStream(fileName));
        }

        public GsmState(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public GsmState(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public GsmState(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.gsmSignal = new GsmSignal(this._io, this, _root);
            // GsmStateGsmNetRegistrationState maps 0..5; bytes above 5 give null.
            this.gsmNetRegistrationState = GsmStateGsmNetRegistrationState.byId(this._io.readU1());
            // The mode table lists 0, 2, 3 and 4, so a stored 1 or anything above 4 yields null.
            this.gsmNetRegistrationMode = GsmStateGsmNetRegistrationMode.byId(this._io.readU1());
            // Only 1, 2 and 9 are listed, so 0 and every other byte give null.
            this.connectionMode = GsmStateConnectionMode.byId(this._io.readU1());
            // Area code and cell id are raw unsigned 16-bit values, 0..65535.
            this.gsmLocalAreaCode = this._io.readU2le();
            this.gsmCellId = this._io.readU2le();
        }
        private GsmSignal gsmSignal;
        private GsmStateGsmNetRegistrationState gsmNetRegistrationState;
        private GsmStateGsmNetRegistrationMode gsmNetRegistrationMode;
        private GsmStateConnectionMode connectionMode;
        private int gsmLocalAreaCode;
        private int gsmCellId;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public GsmSignal gsmSignal() { return gsmSignal; }
        public GsmStateGsmNetRegistrationState gsmNetRegistrationState() { return gsmNetRegistrationState; }
        public GsmStateGsmNetRegistrationMode gsmNetRegistrationMode() { return gsmNetRegistrationMode; }
        public GsmStateConnectionMode connectionMode() { return connectionMode; }
        public int gsmLocalAreaCode() { return gsmLocalAreaCode; }
        public int gsmCellId() { return gsmCellId; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * Payload for type id 17: a count byte and that many AccessingCard entries, whose sizes differ
     * with each user's chip id length.
     */
    public static class LastAccessingCards extends KaitaiStruct {
        public static LastAccessingCards fromFile(String fileName) throws IOException {
            return new LastAccessingCards(new ByteBufferKaitaiStream(fileName));
        }

        public LastAccessingCards(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastAccessingCards(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastAccessingCards(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Unsigned count, 0..255; zero gives an empty list.
            this.numItems = this._io.readU1();
            this.items = new ArrayList<AccessingCard>(numItems());
            {
                int i = 0;
                while (i < numItems()) {
                    this.items.add(new AccessingCard(this._io, this, _root));
                    i++;
                }
            }
        }
        private int numItems;
        private ArrayList<AccessingCard> items;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<AccessingCard> items() { return items; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * Payload for type id 21: a count byte and that many 7-byte Alarm entries, 1 + 7n bytes.
     */
    public static class LastAlarms extends KaitaiStruct {
        public static LastAlarms fromFile(String fileName) throws IOException {
            return new LastAlarms(new ByteBufferKaitaiStream(fileName));
        }

        public LastAlarms(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastAlarms(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastAlarms(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<Alarm>(numItems());
            {
                int i = 0;
                while (i < numItems()) {
                    this.items.add(new Alarm(this._io, this, _root));
                    i++;
                }
            }
        }
        private int numItems;
        private ArrayList<Alarm> items;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<Alarm> items() { return items; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * Payload for type id 20: a count byte and that many 9-byte GsmError entries, 1 + 9n bytes;
     * for example four errors take 37 bytes.
     */
    public static class LastGsmErrors extends KaitaiStruct {
        public static LastGsmErrors fromFile(String fileName) throws IOException {
            return new LastGsmErrors(new ByteBufferKaitaiStream(fileName));
        }

        public LastGsmErrors(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastGsmErrors(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastGsmErrors(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<GsmError>(numItems());
            {
                int i = 0;
                while (i < numItems()) {
                    this.items.add(new GsmError(this._io, this, _root));
                    i++;
                }
            }
        }
        private int numItems;
        private ArrayList<GsmError> items;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<GsmError> items() { return items; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * One 6-byte entry: a 5-byte timestamp and a state byte.
     */
    public static class LastGsmState extends KaitaiStruct {
        public static LastGsmState fromFile(String fileName) throws IOException {
            return new LastGsmState(new ByteBufferKaitaiStream(fileName));
        }

        public LastGsmState(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastGsmState(KaitaiStream _io, Memdump002.LastGsmStates _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastGsmState(KaitaiStream _io, Memdump002.LastGsmStates _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // LastGsmStateState has gaps, with no entry for 2 or 9 and none between 43 and 98, so
            // such bytes yield null.
            this.state = LastGsmStateState.byId(this._io.readU1());
        }
        private LocaltimeInSecs timestamp;
        private LastGsmStateState state;
        private Memdump002 _root;
        private Memdump002.LastGsmStates _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public LastGsmStateState state() { return state; }
        public Memdump002 _root() { return _root; }
        public Memdump002.LastGsmStates _parent() { return _parent; }
    }
    /**
     * Payload for type id 19: a count byte and that many 6-byte LastGsmState entries, 1 + 6n
     * bytes.
     */
    public static class LastGsmStates extends KaitaiStruct {
        public static LastGsmStates fromFile(String fileName) throws IOException {
            return new LastGsmStates(new ByteBufferKaitaiStream(fileName));
        }

        public LastGsmStates(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastGsmStates(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastGsmStates(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<LastGsmState>(numItems());
            {
                int i = 0;
                while (i < numItems()) {
                    this.items.add(new LastGsmState(this._io, this, _root));
                    i++;
                }
            }
        }
        private int numItems;
        private ArrayList<LastGsmState> items;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<LastGsmState> items() { return items; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * Payload for type id 24: a count byte and that many 9-byte TachoJump entries, 1 + 9n bytes.
     */
    public static class LastTachoJumps extends KaitaiStruct {
        public static LastTachoJumps fromFile(String fileName) throws IOException {
            return new LastTachoJumps(new ByteBufferKaitaiStream(fileName));
        }

        public LastTachoJumps(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public LastTachoJumps(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public LastTachoJumps(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<TachoJump>(numItems());
            {
                int i = 0;
                while (i < numItems()) {
                    this.items.add(new TachoJump(this._io, this, _root));
                    i++;
                }
            }
        }
        private int numItems;
        private ArrayList<TachoJump> items;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<TachoJump> items() { return items; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * Five-byte local timestamp: unsigned 32-bit little-endian seconds since the epoch used in
     * time(), then a signed byte giving the UTC offset in 15-minute steps. Most event records
     * embed one, which is why its parent is typed KaitaiStruct.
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

        public LocaltimeInSecs(KaitaiStream _io, KaitaiStruct _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // readU4le covers 0..4294967295 seconds, about 136 years from the base moment that
            // time() adds.
            this.secondsSinceMillenium = this._io.readU4le();
            // readS1 keeps the sign, so offsets west of UTC come back negative; the range is
            // -128..127 steps.
            this.utcOffsetIn15MinuteIterations = this._io.readS1();
        }
        private Boolean isNull;
        /**
         * True only when the seconds and the offset are both zero, that is five zero bytes; zero
         * seconds with a nonzero offset still counts as a real time. Cached after the first call.
         */
        public Boolean isNull() {
            if (this.isNull != null)
                return this.isNull;
            this.isNull = secondsSinceMillenium() == 0 && utcOffsetIn15MinuteIterations() == 0;
            return this.isNull;
        }
        private Integer utcOffsetInMinutes;
        @Override
        public Integer utcOffsetInMinutes() {
            if (this.utcOffsetInMinutes != null)
                return this.utcOffsetInMinutes;
            this.utcOffsetInMinutes = (utcOffsetIn15MinuteIterations() * 15);
            return this.utcOffsetInMinutes;
        }
        private Long time;
        /**
         * Returns UTC epoch milliseconds, cached after the first call. The offset product is
         * computed in int and peaks at 1905 * 60000 = 114300000, well inside int range, before it
         * joins the long sum. A timestamp whose isNull is true is not treated specially and yields
         * 946684800000, so callers should test isNull first.
         */
        public Long time() {
            if (this.time != null)
                return this.time;
            // 946684800000 is 2000-01-01T00:00Z in Unix milliseconds. The offset is subtracted to
            // move from local time to UTC. For example, 3600 seconds with an offset of 4 steps (60
            // min) gives 3600000 + 946684800000 - 3600000 = 946684800000.
            this.time = ((long)((((secondsSinceMillenium() * 1000L) + 946684800000L) + ((utcOffsetInMinutes() * 60) * 1000) * -1)));
            return this.time;
        }
        private long secondsSinceMillenium;
        private byte utcOffsetIn15MinuteIterations;
        private Memdump002 _root;
        private KaitaiStruct _parent;
        @Override
        public long secondsSinceMillenium() { return secondsSinceMillenium; }
        public byte utcOffsetIn15MinuteIterations() { return utcOffsetIn15MinuteIterations; }
        public Memdump002 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Position stored as two signed integers in units of 1e-7 degree. The parent is typed KaitaiStruct
     * because GpsState and Reservation both contain one.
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

        public LatLong(KaitaiStream _io, KaitaiStruct _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // readS4le keeps the sign, so southern latitudes and western longitudes arrive
            // negative.
            this.latitude = this._io.readS4le();
            this.longitude = this._io.readS4le();
        }
        private Boolean isNull;
        /**
         * Cached after the first call. It is true when both coordinates are -1, which is what
         * eight 0xFF bytes read as through readS4le; a single coordinate of -1 does not count.
         */
        public Boolean isNull() {
            if (this.isNull != null)
                return this.isNull;
            this.isNull = (latitude() == 4294967295L && longitude() == 4294967295L) || (latitude() == -1 && longitude() == -1);
            return this.isNull;
        }
        private Double latitudeInDegrees;
        /**
         * Divides the raw value by 1e7, so 473769000 becomes 47.3769 degrees. No range check is
         * made, and the null marker converts to -1.0E-7 degrees, so callers should test isNull
         * first. Cached after the first call.
         */
        public Double latitudeInDegrees() {
            if (this.latitudeInDegrees != null)
                return this.latitudeInDegrees;
            double _tmp = (double) (latitude());
            this.latitudeInDegrees = ((Double) (_tmp / 10000000.0));
            return this.latitudeInDegrees;
        }
        private Double longitudeInDegrees;
        /**
         * Same scaling as latitudeInDegrees: for example 85417000 becomes 8.5417 degrees and
         * -1223000000 becomes -122.3.
         */
        public Double longitudeInDegrees() {
            if (this.longitudeInDegrees != null)
                return this.longitudeInDegrees;
            double _tmp = (double) (longitude());
            this.longitudeInDegrees = ((Double) (_tmp / 10000000.0));
            return this.longitudeInDegrees;
        }
        private int latitude;
        private int longitude;
        private Memdump002 _root;
        private KaitaiStruct _parent;
        public int latitude() { return latitude; }
        public int longitude() { return longitude; }
        public Memdump002 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * One 11-byte entry: a 5-byte timestamp, a state byte, two raw 16-bit network numbers and a
     * signal byte.
     */
    public static class NetRegistrationTransition extends KaitaiStruct {
        public static NetRegistrationTransition fromFile(String fileName) throws IOException {
            return new NetRegistrationTransition(new ByteBufferKaitaiStream(fileName));
        }

        public NetRegistrationTransition(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public NetRegistrationTransition(KaitaiStream _io, Memdump002.NetRegistrationTransitions _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public NetRegistrationTransition(KaitaiStream _io, Memdump002.NetRegistrationTransitions _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // This table puts UNKNOWN at 4 and ROAMING at 5, the reverse of
            // GsmStateGsmNetRegistrationState, so ids must not be compared across the two enums;
            // bytes above 5 give null.
            this.newState = NetRegistrationTransitionNewState.byId(this._io.readU1());
            this.netLac = this._io.readU2le();
            this.netCell = this._io.readU2le();
            // The signal byte comes last here, whereas GsmState reads it first.
            this.signal = new GsmSignal(this._io, this, _root);
        }
        private LocaltimeInSecs timestamp;
        private NetRegistrationTransitionNewState newState;
        private int netLac;
        private int netCell;
        private GsmSignal signal;
        private Memdump002 _root;
        private Memdump002.NetRegistrationTransitions _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public NetRegistrationTransitionNewState newState() { return newState; }
        public int netLac() { return netLac; }
        public int netCell() { return netCell; }
        public GsmSignal signal() { return signal; }
        public Memdump002 _root() { return _root; }
        public Memdump002.NetRegistrationTransitions _parent() { return _parent; }
    }
    /**
     * Payload for type id 18: a count byte and that many 11-byte transitions, 1 + 11n bytes.
     */
    public static class NetRegistrationTransitions extends KaitaiStruct {
        public static NetRegistrationTransitions fromFile(String fileName) throws IOException {
            return new NetRegistrationTransitions(new ByteBufferKaitaiStream(fileName));
        }

        public NetRegistrationTransitions(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public NetRegistrationTransitions(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public NetRegistrationTransitions(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<NetRegistrationTransition>(numItems());
            {
                int i = 0;
                while (i < numItems()) {
                    this.items.add(new NetRegistrationTransition(this._io, this, _root));
                    i++;
                }
            }
        }
        private int numItems;
        private ArrayList<NetRegistrationTransition> items;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<NetRegistrationTransition> items() { return items; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * Fixed-size PIN. The parent is typed KaitaiStruct because Accessory, ReservationAuthorizedUser, Sim
     * and User all contain one.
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

        public Pin(KaitaiStream _io, KaitaiStruct _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Always exactly 3 raw bytes, kept as read.
            this.digits = this._io.readBytes(3L);
        }
        private byte[] digits;
        private Memdump002 _root;
        private KaitaiStruct _parent;
        @Override
        public byte[] digits() { return digits; }
        public Memdump002 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * One-byte percentage read by VehicleState.
     */
    public static class PercentValue extends KaitaiStruct {
        public static PercentValue fromFile(String fileName) throws IOException {
            return new PercentValue(new ByteBufferKaitaiStream(fileName));
        }

        public PercentValue(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public PercentValue(KaitaiStream _io, Memdump002.VehicleState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public PercentValue(KaitaiStream _io, Memdump002.VehicleState _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Unsigned byte, 0..255.
            this.value = this._io.readU1();
        }
        private Boolean isNull;
        /**
         * True when the byte is 255. Values 0..254 are treated as readings, with no upper limit of
         * 100 enforced. Cached after the first call.
         */
        public Boolean isNull() {
            if (this.isNull != null)
                return this.isNull;
            this.isNull = value() == 255 || value() == -1;
            return this.isNull;
        }
        private int value;
        private Memdump002 _root;
        private Memdump002.VehicleState _parent;
        public int value() { return value; }
        public Memdump002 _root() { return _root; }
        public Memdump002.VehicleState _parent() { return _parent; }
    }
    /**
     * Payload for type id 23: a count byte and that many timestamped text messages of varying
     * length.
     */
    public static class RawDataOfLastReceivedMessages extends KaitaiStruct {
        public static RawDataOfLastReceivedMessages fromFile(String fileName) throws IOException {
            return new RawDataOfLastReceivedMessages(new ByteBufferKaitaiStream(fileName));
        }

        public RawDataOfLastReceivedMessages(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RawDataOfLastReceivedMessages(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RawDataOfLastReceivedMessages(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Unsigned count, 0..255; zero gives an empty list.
            this.numItems = this._io.readU1();
            this.items = new ArrayList<RawDataOfReceivedMessage>(numItems());
            {
                int i = 0;
                while (i < numItems()) {
                    this.items.add(new RawDataOfReceivedMessage(this._io, this, _root));
                    i++;
                }
            }
        }
        private int numItems;
        private ArrayList<RawDataOfReceivedMessage> items;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<RawDataOfReceivedMessage> items() { return items; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * One received message: a 5-byte timestamp followed by NUL-terminated UTF-8 text, at least 6
     * bytes when the text is empty.
     */
    public static class RawDataOfReceivedMessage extends KaitaiStruct {
        public static RawDataOfReceivedMessage fromFile(String fileName) throws IOException {
            return new RawDataOfReceivedMessage(new ByteBufferKaitaiStream(fileName));
        }

        public RawDataOfReceivedMessage(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RawDataOfReceivedMessage(KaitaiStream _io, Memdump002.RawDataOfLastReceivedMessages _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RawDataOfReceivedMessage(KaitaiStream _io, Memdump002.RawDataOfLastReceivedMessages _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // Reads through the first zero byte and drops it, and throws if the stream ends before
            // one appears; the next message starts right after.
            this.message = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
        }
        private LocaltimeInSecs timestamp;
        private String message;
        private Memdump002 _root;
        private Memdump002.RawDataOfLastReceivedMessages _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public String message() { return message; }
        public Memdump002 _root() { return _root; }
        public Memdump002.RawDataOfLastReceivedMessages _parent() { return _parent; }
    }
    /**
     * Payload for type id 8: 8 bytes made of three raw 16-bit values and two enum bytes.
     */
    public static class RawInputData extends KaitaiStruct {
        public static RawInputData fromFile(String fileName) throws IOException {
            return new RawInputData(new ByteBufferKaitaiStream(fileName));
        }

        public RawInputData(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RawInputData(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RawInputData(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // The three input values are unsigned 16-bit readings, 0..65535, stored without
            // scaling.
            this.fuelIn1 = this._io.readU2le();
            this.fuelIn2 = this._io.readU2le();
            this.inVoltage = this._io.readU2le();
            // Only 0 and 1 are listed; any other byte gives null.
            this.ignition = RawInputDataIgnition.byId(this._io.readU1());
            // Same two-value table shape as the ignition input: other bytes give null.
            this.doorInput = RawInputDataDoorInput.byId(this._io.readU1());
        }
        private int fuelIn1;
        private int fuelIn2;
        private int inVoltage;
        private RawInputDataIgnition ignition;
        private RawInputDataDoorInput doorInput;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public int fuelIn1() { return fuelIn1; }
        public int fuelIn2() { return fuelIn2; }
        public int inVoltage() { return inVoltage; }
        public RawInputDataIgnition ignition() { return ignition; }
        public RawInputDataDoorInput doorInput() { return doorInput; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * One 9-byte entry: a 5-byte timestamp followed by four raw bytes.
     */
    public static class RemoteFunction extends KaitaiStruct {
        public static RemoteFunction fromFile(String fileName) throws IOException {
            return new RemoteFunction(new ByteBufferKaitaiStream(fileName));
        }

        public RemoteFunction(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RemoteFunction(KaitaiStream _io, Memdump002.RemoteFunctions _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RemoteFunction(KaitaiStream _io, Memdump002.RemoteFunctions _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // All four function numbers are unsigned bytes, 0..255, with no lookup table.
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
        private Memdump002 _root;
        private Memdump002.RemoteFunctions _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public int functionNo() { return functionNo; }
        public int functionSubNo() { return functionSubNo; }
        public int functionState() { return functionState; }
        public int functionError() { return functionError; }
        public Memdump002 _root() { return _root; }
        public Memdump002.RemoteFunctions _parent() { return _parent; }
    }
    /**
     * Payload for type id 22: a count byte and that many 9-byte RemoteFunction entries, 1 + 9n
     * bytes.
     */
    public static class RemoteFunctions extends KaitaiStruct {
        public static RemoteFunctions fromFile(String fileName) throws IOException {
            return new RemoteFunctions(new ByteBufferKaitaiStream(fileName));
        }

        public RemoteFunctions(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RemoteFunctions(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RemoteFunctions(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<RemoteFunction>(numItems());
            {
                int i = 0;
                while (i < numItems()) {
                    this.items.add(new RemoteFunction(this._io, this, _root));
                    i++;
                }
            }
        }
        private int numItems;
        private ArrayList<RemoteFunction> items;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<RemoteFunction> items() { return items; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * One 6-byte entry: a 5-byte timestamp and an action byte.
     */
    public static class ReservationAction extends KaitaiStruct {
        public static ReservationAction fromFile(String fileName) throws IOException {
            return new ReservationAction(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationAction(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationAction(KaitaiStream _io, Memdump002.ReservationActions _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationAction(KaitaiStream _io, Memdump002.ReservationActions _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // ReservationActionAction lists 0, 1, 2 and 4; a stored 3 or anything above 4 yields
            // null.
            this.action = ReservationActionAction.byId(this._io.readU1());
        }
        private LocaltimeInSecs timestamp;
        private ReservationActionAction action;
        private Memdump002 _root;
        private Memdump002.ReservationActions _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public ReservationActionAction action() { return action; }
        public Memdump002 _root() { return _root; }
        public Memdump002.ReservationActions _parent() { return _parent; }
    }
    /**
     * Payload for type id 16: a count byte and that many 6-byte ReservationAction entries, 1 + 6n
     * bytes.
     */
    public static class ReservationActions extends KaitaiStruct {
        public static ReservationActions fromFile(String fileName) throws IOException {
            return new ReservationActions(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationActions(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationActions(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationActions(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.numItems = this._io.readU1();
            this.items = new ArrayList<ReservationAction>(numItems());
            {
                int i = 0;
                while (i < numItems()) {
                    this.items.add(new ReservationAction(this._io, this, _root));
                    i++;
                }
            }
        }
        private int numItems;
        private ArrayList<ReservationAction> items;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<ReservationAction> items() { return items; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * One 7-byte entry: a 4-byte short chip id and a 3-byte PIN.
     */
    public static class ReservationAuthorizedUser extends KaitaiStruct {
        public static ReservationAuthorizedUser fromFile(String fileName) throws IOException {
            return new ReservationAuthorizedUser(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationAuthorizedUser(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationAuthorizedUser(KaitaiStream _io, Memdump002.ReservationAuthorizedUsers _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationAuthorizedUser(KaitaiStream _io, Memdump002.ReservationAuthorizedUsers _parent, Memdump002 _root) {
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
        private Memdump002 _root;
        private Memdump002.ReservationAuthorizedUsers _parent;
        public ChipIdShort chipIdShort() { return chipIdShort; }
        public Pin pin() { return pin; }
        public Memdump002 _root() { return _root; }
        public Memdump002.ReservationAuthorizedUsers _parent() { return _parent; }
    }
    /**
     * The closing part of every Reservation: a count byte and that many 7-byte entries, 1 + 7n
     * bytes.
     */
    public static class ReservationAuthorizedUsers extends KaitaiStruct {
        public static ReservationAuthorizedUsers fromFile(String fileName) throws IOException {
            return new ReservationAuthorizedUsers(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationAuthorizedUsers(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationAuthorizedUsers(KaitaiStream _io, Memdump002.Reservation _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationAuthorizedUsers(KaitaiStream _io, Memdump002.Reservation _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Unsigned count, 0..255; zero leaves an empty list and ends the Reservation after
            // this byte.
            this.numItems = this._io.readU1();
            this.items = new ArrayList<ReservationAuthorizedUser>(numItems());
            {
                int i = 0;
                while (i < numItems()) {
                    this.items.add(new ReservationAuthorizedUser(this._io, this, _root));
                    i++;
                }
            }
        }
        private int numItems;
        private ArrayList<ReservationAuthorizedUser> items;
        private Memdump002 _root;
        private Memdump002.Reservation _parent;
        public int numItems() { return numItems; }
        public ArrayList<ReservationAuthorizedUser> items() { return items; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Reservation _parent() { return _parent; }
    }
    /**
     * Four-byte id inside a Trip, with an explicit marker for none.
     */
    public static class ReservationConnectedReservationId extends KaitaiStruct {
        public static ReservationConnectedReservationId fromFile(String fileName) throws IOException {
            return new ReservationConnectedReservationId(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationConnectedReservationId(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationConnectedReservationId(KaitaiStream _io, Memdump002.Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationConnectedReservationId(KaitaiStream _io, Memdump002.Trip _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // readU4le gives 0..4294967295 in a long.
            this.id = this._io.readU4le();
        }
        private Boolean isNull;
        /**
         * True when the four bytes are all 0xFF, which readU4le returns as 4294967295. Cached
         * after the first call.
         */
        public Boolean isNull() {
            if (this.isNull != null)
                return this.isNull;
            this.isNull = id() == 4294967295L || id() == -1;
            return this.isNull;
        }
        private long id;
        private Memdump002 _root;
        private Memdump002.Trip _parent;
        public long id() { return id; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Trip _parent() { return _parent; }
    }
    /**
     * Reservation data, shared by ActiveReservation, RunInReservation and WaitingReservation,
     * which is why the parent is typed KaitaiStruct.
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

        public Reservation(KaitaiStream _io, KaitaiStruct _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Reads 29 + 7n bytes for n authorized users: id, type byte, two timestamps, organisation
         * id, language byte, two flag bytes, an 8-byte position and the user list.
         */
        private void _read() {
            this.id = this._io.readU4le();
            // ReservationType.byId returns null for unlisted ids such as 4 or 8.
            this.type = ReservationType.byId(this._io.readU1());
            this.startTime = new LocaltimeInSecs(this._io, this, _root);
            this.endTime = new LocaltimeInSecs(this._io, this, _root);
            // Kept as a plain int here, not wrapped like BasicConfigurationOrganisationId, so
            // there is no isInitial helper.
            this.organisationId = this._io.readU2le();
            this.language = Language.byId(this._io.readU1());
            // Two bytes of one-bit flags; after them the stream is byte-aligned again for the
            // position.
            this.options = new ReservationOptionsBinary(this._io, this, _root);
            this.expectedEndPosition = new LatLong(this._io, this, _root);
            // Read last, so the size of a Reservation is only known after its count byte has been
            // read.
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
        private Memdump002 _root;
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
        public Memdump002 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Sixteen reservation option flags, each taken from its own readBitsInt(1) call where non-zero means
     * true.
     */
    public static class ReservationOptionsBinary extends KaitaiStruct {
        public static ReservationOptionsBinary fromFile(String fileName) throws IOException {
            return new ReservationOptionsBinary(new ByteBufferKaitaiStream(fileName));
        }

        public ReservationOptionsBinary(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public ReservationOptionsBinary(KaitaiStream _io, Memdump002.Reservation _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public ReservationOptionsBinary(KaitaiStream _io, Memdump002.Reservation _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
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
            // These last four bits must still be read, so that both bytes are consumed before
            // Reservation reads the position that follows.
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
        private Memdump002 _root;
        private Memdump002.Reservation _parent;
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
        public boolean reserved13() { return reserved13; }
        public boolean reserved14() { return reserved14; }
        public boolean reserved15() { return reserved15; }
        public boolean reserved16() { return reserved16; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Reservation _parent() { return _parent; }
    }
    /**
     * Payload for type id 14: byte for byte the same layout as ActiveReservation, a Reservation
     * followed by a User and a Trip.
     */
    public static class RunInReservation extends KaitaiStruct {
        public static RunInReservation fromFile(String fileName) throws IOException {
            return new RunInReservation(new ByteBufferKaitaiStream(fileName));
        }

        public RunInReservation(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public RunInReservation(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public RunInReservation(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Same order constraint as ActiveReservation: the Trip start depends on the User chip
            // id length.
            this.reservation = new Reservation(this._io, this, _root);
            this.activeUser = new User(this._io, this, _root);
            this.activeTrip = new Trip(this._io, this, _root);
        }
        private Reservation reservation;
        private User activeUser;
        private Trip activeTrip;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public Reservation reservation() { return reservation; }
        public User activeUser() { return activeUser; }
        public Trip activeTrip() { return activeTrip; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * Payload for type id 12: four enum bytes, 4 bytes in total.
     */
    public static class SystemState extends KaitaiStruct {
        public static SystemState fromFile(String fileName) throws IOException {
            return new SystemState(new ByteBufferKaitaiStream(fileName));
        }

        public SystemState(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public SystemState(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public SystemState(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Each of these four tables lists only small ids (0..1, or 0..3 for the GSM mode), so
            // any higher byte yields null.
            this.bcMode = SystemStateBcMode.byId(this._io.readU1());
            this.gsmMode = SystemStateGsmMode.byId(this._io.readU1());
            this.sleepState = SystemStateSleepState.byId(this._io.readU1());
            this.reservationState = SystemStateReservationState.byId(this._io.readU1());
        }
        private SystemStateBcMode bcMode;
        private SystemStateGsmMode gsmMode;
        private SystemStateSleepState sleepState;
        private SystemStateReservationState reservationState;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public SystemStateBcMode bcMode() { return bcMode; }
        public SystemStateGsmMode gsmMode() { return gsmMode; }
        public SystemStateSleepState sleepState() { return sleepState; }
        public SystemStateReservationState reservationState() { return reservationState; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * Payload for type id 4: an 11-byte number, a NUL-terminated UTF-8 string and a 3-byte PIN, at
     * least 15 bytes in total.
     */
    public static class Sim extends KaitaiStruct {
        public static Sim fromFile(String fileName) throws IOException {
            return new Sim(new ByteBufferKaitaiStream(fileName));
        }

        public Sim(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Sim(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Sim(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.simTelNo = new TelNo(this._io, this, _root);
            // Reads up to and past the first zero byte; the PIN is read from the byte right after
            // the terminator.
            this.iccid = new String(this._io.readBytesTerm(0, false, true, true), Charset.forName("UTF-8"));
            this.simPin = new Pin(this._io, this, _root);
        }
        private TelNo simTelNo;
        private String iccid;
        private Pin simPin;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public TelNo simTelNo() { return simTelNo; }
        public String iccid() { return iccid; }
        public Pin simPin() { return simPin; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * One 9-byte entry: a 5-byte timestamp and two raw mileage readings.
     */
    public static class TachoJump extends KaitaiStruct {
        public static TachoJump fromFile(String fileName) throws IOException {
            return new TachoJump(new ByteBufferKaitaiStream(fileName));
        }

        public TachoJump(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TachoJump(KaitaiStream _io, Memdump002.LastTachoJumps _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TachoJump(KaitaiStream _io, Memdump002.LastTachoJumps _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.timestamp = new LocaltimeInSecs(this._io, this, _root);
            // Both readings are unsigned 16-bit values, 0..65535, kept without conversion.
            this.rawMileageDataBeforeJump = this._io.readU2le();
            this.rawMileageDataAfterJump = this._io.readU2le();
        }
        private LocaltimeInSecs timestamp;
        private int rawMileageDataBeforeJump;
        private int rawMileageDataAfterJump;
        private Memdump002 _root;
        private Memdump002.LastTachoJumps _parent;
        public LocaltimeInSecs timestamp() { return timestamp; }
        public int rawMileageDataBeforeJump() { return rawMileageDataBeforeJump; }
        public int rawMileageDataAfterJump() { return rawMileageDataAfterJump; }
        public Memdump002 _root() { return _root; }
        public Memdump002.LastTachoJumps _parent() { return _parent; }
    }
    /**
     * Fixed-size phone number. The parent is typed KaitaiStruct because BasicConfiguration,
     * BasicConfigurationSimProvider and Sim all contain one.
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

        public TelNo(KaitaiStream _io, KaitaiStruct _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Always exactly 11 raw bytes, with no length byte or terminator.
            this.digits = this._io.readBytes(11L);
        }
        private byte[] digits;
        private Memdump002 _root;
        private KaitaiStruct _parent;
        @Override
        public byte[] digits() { return digits; }
        public Memdump002 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Trip data, shared by ActiveReservation, RunInReservation and Trips, which is why the parent
     * is typed KaitaiStruct.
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

        public Trip(KaitaiStream _io, KaitaiStruct _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Reads 39 + 12n bytes for n accessory states. The fixed part, in order, is 2 + 4 + 1 + 5
         * + 5 + 5 + 4 + 2 + 4 + 2 + 2 + 2 bytes, followed by the count byte.
         */
        private void _read() {
            // Unsigned 16-bit dataset number, 0..65535.
            this.tripDatasetId = this._io.readU2le();
            this.reservationId = this._io.readU4le();
            // Shares ReservationType with Reservation; unlisted ids give null.
            this.reservationType = ReservationType.byId(this._io.readU1());
            this.firstLogInTime = new LocaltimeInSecs(this._io, this, _root);
            this.latestLogOutTimeAfterDrive = new LocaltimeInSecs(this._io, this, _root);
            this.latestLogOutTimeAfterAccess = new LocaltimeInSecs(this._io, this, _root);
            // Four bytes whose all-0xFF form means no connected reservation.
            this.connectedReservationId = new ReservationConnectedReservationId(this._io, this, _root);
            // Two bytes whose 0xFFFF form means unknown; see isUnknown.
            this.drivenKmAtReservationEndTime = new TripDrivenKmAtReservationEndTime(this._io, this, _root);
            // The start mileage is read as a long through readU4le(), while the two driven-distance
            // fields that follow go through readU2le().
            this.reservationStartKm = this._io.readU4le();
            // Unsigned 16-bit values, so each caps at 65535 driven units.
            this.drivenKmAtLastRefuelling = this._io.readU2le();
            this.drivenKm = this._io.readU2le();
            // Sixteen one-bit flags in two bytes; the accessory list after it starts on a byte
            // boundary.
            this.tripState = new TripStateBinary(this._io, this, _root);
            // Read last, so a Trip's size is fixed only by this count byte.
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
        private Memdump002 _root;
        private KaitaiStruct _parent;
        public int tripDatasetId() { return tripDatasetId; }
        public long reservationId() { return reservationId; }
        public ReservationType reservationType() { return reservationType; }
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
        public Memdump002 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Same layout as AccessoryStates, a count byte and 12-byte entries, but nested in a Trip
     * rather than being a top-level record.
     */
    public static class TripAccessoryStates extends KaitaiStruct {
        public static TripAccessoryStates fromFile(String fileName) throws IOException {
            return new TripAccessoryStates(new ByteBufferKaitaiStream(fileName));
        }

        public TripAccessoryStates(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TripAccessoryStates(KaitaiStream _io, Memdump002.Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TripAccessoryStates(KaitaiStream _io, Memdump002.Trip _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Unsigned count, 0..255; zero leaves an empty list and ends the Trip.
            this.numItems = this._io.readU1();
            this.items = new ArrayList<AccessoryState>(numItems());
            {
                int i = 0;
                while (i < numItems()) {
                    this.items.add(new AccessoryState(this._io, this, _root));
                    i++;
                }
            }
        }
        private int numItems;
        private ArrayList<AccessoryState> items;
        private Memdump002 _root;
        private Memdump002.Trip _parent;
        public int numItems() { return numItems; }
        public ArrayList<AccessoryState> items() { return items; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Trip _parent() { return _parent; }
    }
    /**
     * Two-byte driven distance with 0xFFFF reserved for unknown.
     */
    public static class TripDrivenKmAtReservationEndTime extends KaitaiStruct {
        public static TripDrivenKmAtReservationEndTime fromFile(String fileName) throws IOException {
            return new TripDrivenKmAtReservationEndTime(new ByteBufferKaitaiStream(fileName));
        }

        public TripDrivenKmAtReservationEndTime(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TripDrivenKmAtReservationEndTime(KaitaiStream _io, Memdump002.Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TripDrivenKmAtReservationEndTime(KaitaiStream _io, Memdump002.Trip _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // readU2le returns 0..65535.
            this.value = this._io.readU2le();
        }
        private Boolean isUnknown;
        /**
         * True when the stored bytes are 0xFFFF, which readU2le returns as 65535. Cached after the
         * first call.
         */
        public Boolean isUnknown() {
            if (this.isUnknown != null)
                return this.isUnknown;
            this.isUnknown = (value() == 65535 || value() == -1);
            return this.isUnknown;
        }
        private int value;
        private Memdump002 _root;
        private Memdump002.Trip _parent;
        public int value() { return value; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Trip _parent() { return _parent; }
    }
    /**
     * Sixteen one-bit trip flags taking exactly two bytes.
     */
    public static class TripStateBinary extends KaitaiStruct {
        public static TripStateBinary fromFile(String fileName) throws IOException {
            return new TripStateBinary(new ByteBufferKaitaiStream(fileName));
        }

        public TripStateBinary(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public TripStateBinary(KaitaiStream _io, Memdump002.Trip _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public TripStateBinary(KaitaiStream _io, Memdump002.Trip _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Each flag comes from its own readBitsInt(1) call, where non-zero means true. The 16 calls run in
         * order.
         */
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
        private Memdump002 _root;
        private Memdump002.Trip _parent;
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
        public Memdump002 _root() { return _root; }
        public Memdump002.Trip _parent() { return _parent; }
    }
    /**
     * Payload for type id 25: a count byte and that many Trip entries of 39 + 12n bytes each, so
     * each Trip must be parsed to find the next.
     */
    public static class Trips extends KaitaiStruct {
        public static Trips fromFile(String fileName) throws IOException {
            return new Trips(new ByteBufferKaitaiStream(fileName));
        }

        public Trips(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Trips(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Trips(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Unsigned count, 0..255; zero gives an empty list.
            this.numItems = this._io.readU1();
            this.items = new ArrayList<Trip>(numItems());
            {
                int i = 0;
                while (i < numItems()) {
                    this.items.add(new Trip(this._io, this, _root));
                    i++;
                }
            }
        }
        private int numItems;
        private ArrayList<Trip> items;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<Trip> items() { return items; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * One tagged record of the dump: an id byte that decides which payload class reads the bytes
     * that follow.
     */
    public static class Type extends KaitaiStruct {
        public static Type fromFile(String fileName) throws IOException {
            return new Type(new ByteBufferKaitaiStream(fileName));
        }

        public Type(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Type(KaitaiStream _io, Memdump002 _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Type(KaitaiStream _io, Memdump002 _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Unsigned id byte, 0..255.
            this.typeId = this._io.readU1();
            // The ids 1..25 each pick one payload class. There is no default branch: an id of 0 or
            // above 25 leaves data null and consumes no payload, so the root loop reads the
            // following byte as the next record's id.
            switch (typeId()) {
            case 1: {
                // Each payload gets this record as parent and the shared root, and leaves the
                // cursor at the next record's id byte.
                this.data = new CCore(this._io, this, _root);
                break;
            }
            case 2: {
                this.data = new CGateTouch(this._io, this, _root);
                break;
            }
            case 3: {
                // Vehicle reads a single 4-byte id.
                this.data = new Vehicle(this._io, this, _root);
                break;
            }
            case 4: {
                this.data = new Sim(this._io, this, _root);
                break;
            }
            case 5: {
                this.data = new Accessories(this._io, this, _root);
                break;
            }
            case 6: {
                this.data = new BasicConfiguration(this._io, this, _root);
                break;
            }
            case 7: {
                // VehicleState is a fixed 14 bytes.
                this.data = new VehicleState(this._io, this, _root);
                break;
            }
            case 8: {
                this.data = new RawInputData(this._io, this, _root);
                break;
            }
            case 9: {
                this.data = new GsmState(this._io, this, _root);
                break;
            }
            case 10: {
                // Top-level accessory states; the per-trip variant is TripAccessoryStates inside
                // Trip.
                this.data = new AccessoryStates(this._io, this, _root);
                break;
            }
            case 11: {
                this.data = new GpsState(this._io, this, _root);
                break;
            }
            case 12: {
                this.data = new SystemState(this._io, this, _root);
                break;
            }
            case 13: {
                this.data = new ActiveReservation(this._io, this, _root);
                break;
            }
            case 14: {
                this.data = new RunInReservation(this._io, this, _root);
                break;
            }
            case 15: {
                // A list of reservations without user or trip parts, unlike ids 13 and 14.
                this.data = new WaitingReservations(this._io, this, _root);
                break;
            }
            case 16: {
                this.data = new ReservationActions(this._io, this, _root);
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
            case 19: {
                this.data = new LastGsmStates(this._io, this, _root);
                break;
            }
            case 20: {
                this.data = new LastGsmErrors(this._io, this, _root);
                break;
            }
            case 21: {
                this.data = new LastAlarms(this._io, this, _root);
                break;
            }
            case 22: {
                this.data = new RemoteFunctions(this._io, this, _root);
                break;
            }
            case 23: {
                this.data = new RawDataOfLastReceivedMessages(this._io, this, _root);
                break;
            }
            case 24: {
                this.data = new LastTachoJumps(this._io, this, _root);
                break;
            }
            case 25: {
                // The largest payloads usually come from here, since each Trip carries its own
                // accessory list.
                this.data = new Trips(this._io, this, _root);
                break;
            }
            }
        }
        private int typeId;
        /**
         * Typed as KaitaiStruct because the payload class depends on typeId. Callers must check typeId or
         * use instanceof before casting.
         */
        private KaitaiStruct data;
        private Memdump002 _root;
        private Memdump002 _parent;
        /**
         * The raw id byte stays available even when data is null, so callers can tell an unmatched
         * id from a parsed payload.
         */
        public int typeId() { return typeId; }
        public KaitaiStruct data() { return data; }
        public Memdump002 _root() { return _root; }
        public Memdump002 _parent() { return _parent; }
    }
    /**
     * User data, shared by ActiveReservation, RunInReservation and AccessingCard, which is why the
     * parent is typed KaitaiStruct.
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

        public User(KaitaiStream _io, KaitaiStruct _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        /**
         * Reads 17 + n bytes for n chip id digits: id, three enum bytes around a 2-byte
         * organisation id, the counted chip id, the 4-byte short id and the 3-byte PIN.
         */
        private void _read() {
            this.id = this._io.readU4le();
            // UserType lists 0, 1 and 255; other bytes give null.
            this.type = UserType.byId(this._io.readU1());
            this.language = Language.byId(this._io.readU1());
            this.organisationId = this._io.readU2le();
            // UserCardType lists 0..10 and 255; other bytes give null.
            this.cardType = UserCardType.byId(this._io.readU1());
            // The counted chip id precedes the short one, so the short id's offset moves with its
            // length; with 6 digits the short id starts at byte 16 of the record (9 fixed bytes, 1
            // length byte, 6 digits).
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
        private Memdump002 _root;
        private KaitaiStruct _parent;
        public long id() { return id; }
        public UserType type() { return type; }
        public Language language() { return language; }
        public int organisationId() { return organisationId; }
        public UserCardType cardType() { return cardType; }
        public ChipId chipId() { return chipId; }
        public ChipIdShort chipIdShort() { return chipIdShort; }
        public Pin pin() { return pin; }
        public Memdump002 _root() { return _root; }
        public KaitaiStruct _parent() { return _parent; }
    }
    /**
     * Payload for type id 3: a single unsigned 32-bit id.
     */
    public static class Vehicle extends KaitaiStruct {
        public static Vehicle fromFile(String fileName) throws IOException {
            return new Vehicle(new ByteBufferKaitaiStream(fileName));
        }

        public Vehicle(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Vehicle(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Vehicle(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // readU4le yields a long in 0..4294967295.
            this.vehicleId = this._io.readU4le();
        }
        private long vehicleId;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public long vehicleId() { return vehicleId; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    /**
     * Payload for type id 7: a fixed 14 bytes, a 32-bit distance followed by ten single bytes.
     */
    public static class VehicleState extends KaitaiStruct {
        public static VehicleState fromFile(String fileName) throws IOException {
            return new VehicleState(new ByteBufferKaitaiStream(fileName));
        }

        public VehicleState(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public VehicleState(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public VehicleState(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Unsigned 32-bit reading in a long, kept raw.
            this.actKmMi = this._io.readU4le();
            // One byte; 255 marks a missing value, see PercentValue.isNull.
            this.chargeFuelLevel = new PercentValue(this._io, this, _root);
            // Each of these six state bytes maps through its own small table, and any unlisted
            // byte yields null.
            this.ignitionState = VehicleStateIgnitionState.byId(this._io.readU1());
            this.doorLockedState = VehicleStateDoorLockedState.byId(this._io.readU1());
            this.immobilizer1State = VehicleStateImmobilizer1State.byId(this._io.readU1());
            this.immobilizer2State = VehicleStateImmobilizer2State.byId(this._io.readU1());
            this.immobilizer3State = VehicleStateImmobilizer3State.byId(this._io.readU1());
            this.chargeCableState = VehicleStateChargeCableState.byId(this._io.readU1());
            // One byte in tenths of a volt; see Voltage.amountVolt.
            this.supplyVoltage = new Voltage(this._io, this, _root);
            // The two temperature bytes are signed, -128..127, and are kept without conversion.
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
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public long actKmMi() { return actKmMi; }
        public PercentValue chargeFuelLevel() { return chargeFuelLevel; }
        public VehicleStateIgnitionState ignitionState() { return ignitionState; }
        public VehicleStateDoorLockedState doorLockedState() { return doorLockedState; }
        public VehicleStateImmobilizer1State immobilizer1State() { return immobilizer1State; }
        public VehicleStateImmobilizer2State immobilizer2State() { return immobilizer2State; }
        public VehicleStateImmobilizer3State immobilizer3State() { return immobilizer3State; }
        public VehicleStateChargeCableState chargeCableState() { return chargeCableState; }
        public Voltage supplyVoltage() { return supplyVoltage; }
        public byte temperatureCCore() { return temperatureCCore; }
        public byte temperatureCGateTouch() { return temperatureCGateTouch; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }
    public static class Voltage extends KaitaiStruct {
        public static Voltage fromFile(String fileName) throws IOException {
            return new Voltage(new ByteBufferKaitaiStream(fileName));
        }

        public Voltage(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public Voltage(KaitaiStream _io, Memdump002.VehicleState _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public Voltage(KaitaiStream _io, Memdump002.VehicleState _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Unsigned byte, 0..255 tenths of a volt.
            this.amountDecivolt = this._io.readU1();
        }
        private Double amountVolt;
        /**
         * Divides the raw tenths by 10, so 124 becomes 12.4 volts; the possible range is
         * 0.0..25.5. Cached after the first call.
         */
        public Double amountVolt() {
            if (this.amountVolt != null)
                return this.amountVolt;
            double _tmp = (double) (amountDecivolt());
            this.amountVolt = ((Double) (_tmp / 10));
            return this.amountVolt;
        }
        private int amountDecivolt;
        private Memdump002 _root;
        private Memdump002.VehicleState _parent;
        public int amountDecivolt() { return amountDecivolt; }
        public Memdump002 _root() { return _root; }
        public Memdump002.VehicleState _parent() { return _parent; }
    }
    /**
     * One entry in WaitingReservations, holding only a Reservation of 29 + 7n bytes.
     */
    public static class WaitingReservation extends KaitaiStruct {
        public static WaitingReservation fromFile(String fileName) throws IOException {
            return new WaitingReservation(new ByteBufferKaitaiStream(fileName));
        }

        public WaitingReservation(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public WaitingReservation(KaitaiStream _io, Memdump002.WaitingReservations _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public WaitingReservation(KaitaiStream _io, Memdump002.WaitingReservations _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            this.reservation = new Reservation(this._io, this, _root);
        }
        private Reservation reservation;
        private Memdump002 _root;
        private Memdump002.WaitingReservations _parent;
        public Reservation reservation() { return reservation; }
        public Memdump002 _root() { return _root; }
        public Memdump002.WaitingReservations _parent() { return _parent; }
    }
    /**
     * Payload for type id 15: a count byte and that many reservations, each sized by its own
     * authorized user count.
     */
    public static class WaitingReservations extends KaitaiStruct {
        public static WaitingReservations fromFile(String fileName) throws IOException {
            return new WaitingReservations(new ByteBufferKaitaiStream(fileName));
        }

        public WaitingReservations(KaitaiStream _io) {
            super(_io);
            _read();
        }

        public WaitingReservations(KaitaiStream _io, Memdump002.Type _parent) {
            super(_io);
            this._parent = _parent;
            _read();
        }

        public WaitingReservations(KaitaiStream _io, Memdump002.Type _parent, Memdump002 _root) {
            super(_io);
            this._parent = _parent;
            this._root = _root;
            _read();
        }
        private void _read() {
            // Unsigned count, 0..255; zero gives an empty list.
            this.numItems = this._io.readU1();
            this.items = new ArrayList<WaitingReservation>(numItems());
            {
                int i = 0;
                while (i < numItems()) {
                    this.items.add(new WaitingReservation(this._io, this, _root));
                    i++;
                }
            }
        }
        private int numItems;
        private ArrayList<WaitingReservation> items;
        private Memdump002 _root;
        private Memdump002.Type _parent;
        public int numItems() { return numItems; }
        public ArrayList<WaitingReservation> items() { return items; }
        public Memdump002 _root() { return _root; }
        public Memdump002.Type _parent() { return _parent; }
    }

    /**
     * Each enum here keeps its numeric wire id and fills a static HashMap from id to constant when
     * the class initialises. byId boxes the long argument and returns null for any id it does not
     * list, so every field parsed through byId can be null.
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
        /**
         * The parsers pass readU1 results widened to long, so only 0..255 reach this lookup from
         * the stream.
         */
        public static SystemStateBcMode byId(long id) { return byId.get(id); }
    }
    /**
     * Ids 1, 2 and 9 only; 0 and 3..8 have no constant.
     */
    public enum GsmStateConnectionMode {
        CONTENT_ACTI_NO_SERVER_CONN(1),
        CONNECTED_TO_SERVER(2),
        NO_CONT_ACT(9);

        private final long id;
        GsmStateConnectionMode(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, GsmStateConnectionMode> byId = new HashMap<Long, GsmStateConnectionMode>(3);
        static {
            for (GsmStateConnectionMode e : GsmStateConnectionMode.values()) {
                byId.put(e.id(), e);
            }
        }
        public static GsmStateConnectionMode byId(long id) { return byId.get(id); }
    }
    /**
     * Ids 0..3, one per cable state; anything else gives null.
     */
    public enum VehicleStateChargeCableState {
        UNPLUGGED(0),
        PLUGGED_NO_CHARGE(1),
        PLUGGED_CHARGING(2),
        PLUGGED_CHARGE_FULL(3);

        private final long id;
        VehicleStateChargeCableState(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, VehicleStateChargeCableState> byId = new HashMap<Long, VehicleStateChargeCableState>(4);
        static {
            for (VehicleStateChargeCableState e : VehicleStateChargeCableState.values()) {
                byId.put(e.id(), e);
            }
        }
        public static VehicleStateChargeCableState byId(long id) { return byId.get(id); }
    }
    /**
     * Ids 0..2; read by CCore for its RFID module byte.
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
     * Used by LastGsmState. Ids 2 and 9 are absent, as is everything from 43 to 98, and 99 is the
     * last listed id.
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

        private final long id;
        LastGsmStateState(long id) { this.id = id; }
        public long id() { return id; }
        /**
         * The initial capacity matches the 42 listed constants.
         */
        private static final Map<Long, LastGsmStateState> byId = new HashMap<Long, LastGsmStateState>(42);
        static {
            for (LastGsmStateState e : LastGsmStateState.values()) {
                byId.put(e.id(), e);
            }
        }
        public static LastGsmStateState byId(long id) { return byId.get(id); }
    }
    /**
     * Id 1 is absent, so a stored 1 maps to null rather than to a mode.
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
     * Ids 0..3 and 5; a stored 4 maps to null.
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
     * Ids 0..2; used by both Accessory and AccessoryState.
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
     * Here 4 is UNKNOWN and 5 is ROAMING, the opposite of GsmStateGsmNetRegistrationState.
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
     * Shared by Reservation and Trip. Ids 4 and 8..15 are absent, and 127 is the highest listed
     * id.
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
     * Used by BasicConfiguration, Reservation and User. Ids 0..15 are listed plus 255; 16..254 map
     * to null.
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

        private final long id;
        Language(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, Language> byId = new HashMap<Long, Language>(17);
        static {
            for (Language e : Language.values()) {
                byId.put(e.id(), e);
            }
        }
        public static Language byId(long id) { return byId.get(id); }
    }
    /**
     * Ids 0, 1 and 255 only.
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
     * Ids 0..5 with ROAMING at 4 and UNKNOWN at 5; read by GsmState.
     */
    public enum GsmStateGsmNetRegistrationState {
        NO_NET_SEARCHING(0),
        HOME_NET(1),
        NET_SEARCHING(2),
        DENIED(3),
        ROAMING(4),
        UNKNOWN(5);

        private final long id;
        GsmStateGsmNetRegistrationState(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, GsmStateGsmNetRegistrationState> byId = new HashMap<Long, GsmStateGsmNetRegistrationState>(6);
        static {
            for (GsmStateGsmNetRegistrationState e : GsmStateGsmNetRegistrationState.values()) {
                byId.put(e.id(), e);
            }
        }
        public static GsmStateGsmNetRegistrationState byId(long id) { return byId.get(id); }
    }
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
     * Ids 0, 1, 2 and 4; a stored 3 maps to null.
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
     * Ids 0..4; read by AccessingCard.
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
     * Ids 0..10 and 255; read by User for the card type byte.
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

        private final long id;
        UserCardType(long id) { this.id = id; }
        public long id() { return id; }
        private static final Map<Long, UserCardType> byId = new HashMap<Long, UserCardType>(12);
        static {
            for (UserCardType e : UserCardType.values()) {
                byId.put(e.id(), e);
            }
        }
        public static UserCardType byId(long id) { return byId.get(id); }
    }
    /**
     * Ids 0..2; read by GpsState for the fix byte.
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
     * Filled in stream order by _read; types() hands out this same list rather than a copy.
     */
    private ArrayList<Type> types;
    /**
     * Raw unsigned 16-bit value, 0..65535, read before any record.
     */
    private int version;
    private Memdump002 _root;
    private KaitaiStruct _parent;
    public ArrayList<Type> types() { return types; }
    public int version() { return version; }
    public Memdump002 _root() { return _root; }
    public KaitaiStruct _parent() { return _parent; }
}
