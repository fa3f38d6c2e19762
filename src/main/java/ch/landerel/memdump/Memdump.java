/*
 * Decodes a memory dump by reading its leading little-endian 16-bit version, rewinding, and
 * handing the stream to the parser for that version. The instance keeps the version and the
 * parser's list of type wrappers, and type() fetches a payload from that list by class.
 */
package ch.landerel.memdump;

import ch.landerel.memdump.struct.Memdump001;
import ch.landerel.memdump.struct.Memdump002;
import ch.landerel.memdump.struct.Memdump003;
import ch.landerel.memdump.struct.Memdump004;
import ch.landerel.memdump.struct.Memdump005;

import io.kaitai.struct.ByteBufferKaitaiStream;
import io.kaitai.struct.KaitaiStream;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Memdump {

    private final int version;
    private final List<?> types;

    private Memdump(final int version, final ArrayList<?> types) {
        this.version = version;
        this.types = types;
    }

    public List<?> types() {
        return this.types;
    }

    public int version() {
        return this.version;
    }

    @SuppressWarnings("unchecked")
    public <T> T type(final Class<T> typeClass) throws Exception {
        for (final Object type : this.types) {
            final Method dataMethod = type.getClass().getMethod("data");
            if(dataMethod == null) continue;
            final Object data = dataMethod.invoke(type);
            if (typeClass.isInstance(data)) {
                return (T) data;
            }
        }
        return null;
    }

    public static Memdump parse(int[] hexbytes) {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (final int hexbyte : hexbytes) {
            // write keeps only the low 8 bits of each int, so 0x1FF is stored as 0xFF.
            bytes.write(hexbyte);
        }
        return parse(new ByteBufferKaitaiStream(bytes.toByteArray()));
    }

    public static Memdump parse(KaitaiStream io) {
        final int version = io.readU2le();
        // Example: leading bytes 03 00 give version 3, and Memdump003 then reads from offset 0,
        // version bytes included.
        io.seek(0); // reset before parsing
        switch (version) {
            case 1:
                return new Memdump(version, new Memdump001(io).types());
            case 2:
                return new Memdump(version, new Memdump002(io).types());
            case 3:
                return new Memdump(version, new Memdump003(io).types());
            case 4:
                return new Memdump(version, new Memdump004(io).types());
            // Every version other than 1 to 4 uses the version 5 layout.
            default:
                return new Memdump(version, new Memdump005(io).types());
        }
    }

}
