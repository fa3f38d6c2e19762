/*
 * Parses the raw dump and picks the DashboardSource reader for its version: versions 1 to 3 are
 * rejected with an exception, 4 gets the version-4 reader, and every other number falls to the
 * version-5 reader.
 */
package ch.landerel.ccorebtlib.dashboard;

import ch.landerel.memdump.Memdump;

public class DashboardFactory {
    public static DashboardSource create(int[] bytes) throws Exception {
        Memdump memdump = Memdump.parse(bytes);
        switch (memdump.version()) {
            case 1, 2, 3 -> throw new Exception(String.format("Memdump version must be >= 4. Was %d.", memdump.version()));
            case 4 -> {
                return new Memdump004Source(memdump);
            }
            default -> {
                return new Memdump005Source(memdump);
            }
        }
    }
}
