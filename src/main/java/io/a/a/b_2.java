package io.a.a;

/**
 * Short name of {@link KaitaiStruct}, the base of the generated memdump classes.
 */
public class b_2 extends KaitaiStruct {
    public b_2(KaitaiStream _io) { super(_io); }
}
