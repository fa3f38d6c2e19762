package io.a.a;

import java.io.IOException;

/**
 * Short name of {@link KaitaiStream}, the stream type of the generated memdump classes.
 */
public class a_2 extends KaitaiStream {
    public a_2(String fileName) throws IOException { super(fileName); }
    public a_2(byte[] bytes) { super(bytes); }
}
