/*
 * Feeds DashboardFactory.create raw memory-dump payloads and checks which DashboardSource it picks
 * and what that source reads back. The first two numbers of each payload choose the layout: 5
 * gives a Memdump005Source, 4 gives a Memdump004Source, and 1 to 3 are refused with an exception.
 * Every payload passes through payload() first, so the sources see the bytes exactly as the
 * response message hands them on.
 */
package ch.landerel.ccorebtlib.dashboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DashboardFactoryTest {

    /** The payload as VehicleDataResponseMessage hands it on: each byte sign-extended. */
    private static int[] payload(int... bytes) {
        final int[] values = new int[bytes.length];
        // The cast keeps the low eight bits and sign-extends them. So 0xA1 (161) arrives as -95,
        // while 0x12 stays 18; only values from 0x80 up change.
        for (int i = 0; i < bytes.length; i++) values[i] = (byte) bytes[i];
        return values;
    }

    @Test
    public void version5DumpGivesDashboardAndThePinsOfCardsOut() throws Exception {
        final DashboardSource source = DashboardFactory.create(payload(
                0x05, 0x00,
                26, 0, 0x34, 0x12, 2, 3, 77, 1, 0,                  // dashboard: 4660 km, charging, 77 %, logged in
                5, 3,                                               // accessories: fob, two fuel cards
                0, 1, 0xA1, 0xB2, 0xC3, 0xD4, 0x11, 0x11, 0x11,
                1, 2, 0x0A, 0x0B, 0x0C, 0x0D, 0x12, 0x34, 0x5F,
                1, 3, 0x0A, 0x0B, 0x0C, 0x0E, 0x98, 0x76, 0xFF,
                10, 2,                                              // states: first card out, second in
                1, 2, 0x0A, 0x0B, 0x0C, 0x0D, 1, 0, 0, 0, 0, 0,
                1, 3, 0x0A, 0x0B, 0x0C, 0x0E, 0, 0, 0, 0, 0, 0));
        assertTrue(source instanceof Memdump005Source);
        assertTrue(source.hasDashboard());
        assertEquals(4660, source.getDrivenDistance());
        assertEquals("km", source.getDistanceUnit());
        assertEquals(77, source.getFuelLevel());
        assertEquals("Charge", source.getEnergyType());
        assertEquals("LOGGED_IN", source.getBcMode());
        assertTrue(source.hasFuelCard());
        // Only the card that the state block marks as out contributes a PIN. The second card,
        // marked in, is left out of the array.
        assertArrayEquals(new String[] {"12345"}, source.getFuelCardPins());
    }

    @Test
    public void version4DumpGivesItsOwnLayout() throws Exception {
        final DashboardSource source = DashboardFactory.create(payload(
                0x04, 0x00,
                26, 1, 0x10, 0x27, 1, 0, 50, 0, 0,                  // dashboard: 10000 mi, fuel, 50 %, logged out
                5, 1, 1, 2, 0x0A, 0x0B, 0x0C, 0x0D, 0x43, 0x21, 0xFF,
                10, 1, 1, 2, 0x0A, 0x0B, 0x0C, 0x0D, 1, 0, 0, 0, 0, 0));
        assertTrue(source instanceof Memdump004Source);
        assertEquals(10000, source.getDrivenDistance());
        assertEquals("mi", source.getDistanceUnit());
        assertEquals(50, source.getFuelLevel());
        assertEquals("Fuel", source.getEnergyType());
        assertEquals("LOGGED_OUT", source.getBcMode());
        assertArrayEquals(new String[] {"4321"}, source.getFuelCardPins());
    }

    @Test
    public void versionsBelow4AreRefused() {
        for (int version = 1; version <= 3; version++) {
            try {
                // The version alone triggers the refusal, so no blocks follow it in these
                // payloads.
                DashboardFactory.create(payload(version, 0));
                // fail throws an AssertionError, which is an Error rather than an Exception. The
                // catch below therefore does not swallow it, and the test fails whenever create
                // accepts the version.
                fail("version " + version);
            } catch (Exception e) {
                assertEquals("Memdump version must be >= 4. Was " + version + ".", e.getMessage());
            }
        }
    }
}
