/*
 * Parses the same one-fuel-card accessory block under every version from 1 to 5 and expects
 * identical JSON from each. The keys come in fixed order, the chip id is rendered as spaced hex
 * and the PIN as text.
 */
package ch.landerel.memdump;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MemdumpJSONSerializerTest {

    @Test
    public void everyVersionSerializesInTheSpecsOrder() throws Exception {
        for (int version = 1; version <= 5; version++) {
            final Memdump memdump = Memdump.parse(new int[] {version, 0,
                    5, 1, 1, 7, 0xA1, 0xB2, 0xC3, 0xD4, 0x12, 0x34, 0x5F});   // one fuel card
            assertEquals("version " + version,
                    "[{\"type\":\"Accessories\",\"data\":[{\"Type\":\"FUEL CARD\",\"Label\":7,"
                            + "\"Chip Id Short\":{\"_type\":\"hex\",\"value\":\"A1 B2 C3 D4\"},\"Pin\":\"12345\"}]}]",
                    MemdumpJSONSerializer.toJSON(memdump).toString());
        }
    }
}
