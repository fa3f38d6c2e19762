package io.a.a;

/**
 * The Kaitai runtime's struct base, with its stream typed as {@link a_2} so the generated
 * classes reach the short read methods and hand the stream on to their nested types.
 */
public class KaitaiStruct extends io.kaitai.struct.KaitaiStruct {
    protected a_2 _io;

    public KaitaiStruct(KaitaiStream _io) {
        super(_io);
        this._io = (a_2) _io;
    }
}
