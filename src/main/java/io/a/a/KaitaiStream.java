package io.a.a;

import io.kaitai.struct.ByteBufferKaitaiStream;

import java.io.IOException;

/**
 * The Kaitai runtime's stream (io.kaitai:kaitai-struct-runtime) under the short read-method
 * names the generated memdump classes call. Multi-byte values are little-endian.
 */
public class KaitaiStream extends ByteBufferKaitaiStream {
    public KaitaiStream(String fileName) throws IOException { super(fileName); }
    public KaitaiStream(byte[] bytes) { super(bytes); }

    public boolean a() { return isEof(); }
    public void a(int pos) { seek(pos); }
    public byte[] a(long n) { return readBytes(n); }
    public byte[] a(int term, boolean includeTerm, boolean consumeTerm, boolean eosError) { return readBytesTerm(term, includeTerm, consumeTerm, eosError); }
    public byte b() { return readS1(); }
    public long b(int n) { return readBitsInt(n); }
    public short c() { return readS2le(); }
    public int d() { return readS4le(); }
    public int e() { return readU1(); }
    public int f() { return readU2le(); }
    public long g() { return readU4le(); }
}
