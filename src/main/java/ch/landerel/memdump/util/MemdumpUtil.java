package ch.landerel.memdump.util;

import ch.landerel.memdump.struct.IBasicConfigurationBinary;
import ch.landerel.memdump.struct.IChipId;
import ch.landerel.memdump.struct.ILocaltimeInSecs;
import ch.landerel.memdump.struct.IPin;
import ch.landerel.memdump.struct.ITelNo;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MemdumpUtil {

    /**
     * @param t Any datetime type that has 'secondsSinceMillenium' and 'utcOffsetInMinutes'
     * @return String representing the date
     */
    public static String format(final ILocaltimeInSecs t) {
        // The stored seconds are treated as local wall time. With an offset of 60 minutes,
        // 3,600,000 ms are subtracted to reach the UTC instant.
        final long secondsSince2kUTC = t.secondsSinceMillenium();
        final Integer utcOffsetInMinutes = t.utcOffsetInMinutes();

        // Shifts the count onto the Java epoch: 0 seconds maps to 946684800000 ms.
        final long tsUTC = (secondsSince2kUTC * 1000) + 946684800000L;
        final long tsUTCOffset = utcOffsetInMinutes * 60L * 1000L * -1L;
        final long ts = tsUTC + tsUTCOffset;

        // Create date format
        final TimeZone tsTz = TimeZone.getTimeZone("UTC");
        // A fixed raw offset makes the formatter print the local wall time again, with Z rendered
        // like "+0100".
        tsTz.setRawOffset(utcOffsetInMinutes * 60 * 1000);
        final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ") {
            @Override
            public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
                StringBuffer fmt = super.format(date, toAppendTo, pos);
                // Inserting before the last two chars turns "+0100" into "+01:00".
                return fmt.insert(fmt.length() - 2, ':');
            }
        };
        fmt.setTimeZone(tsTz);

        // Format date
        return fmt.format(new Date(ts));
    }

    public static String format(final ITelNo t) {
        final byte[] bytes = t.digits();

        // Decode two digits per byte
        final StringBuilder tel = new StringBuilder();
        for (int b : bytes) {
            // Unsigned byte (in 0..255)
            if (b < 0) b += 256;

            // 0xFF ends the number, and bytes after it are ignored.
            if(b == 255) {
                break;
            }

            // High nibble always, low nibble unless it is the 0xf filler
            int msn = b >> 4;
            tel.append(msn);
            int lsn = b & 0b1111;
            if (lsn < 15) {
                tel.append(lsn);
            }
        }

        // Add leading +
        if(tel.indexOf("00") == 0) {
            tel.delete(0, 2);
            tel.insert(0, '+');
        }

        return tel.toString();
    }

    public static String format(final IChipId t) {
        final byte[] bytes = t.digits();

        final StringBuilder chipId = new StringBuilder();

        for (byte b : bytes) {
            // Unsigned byte (in 0..255)
            int ub = b & 0xff;

            if(chipId.length() > 0) {
                chipId.append(" ");
            }

            // Bytes separated by whitespace, leading zero if < 0x10
            if(ub < 0x10) {
                chipId.append("0");
            }
            // Bytes {0x0A, 0xFF} give "0A FF".
            chipId.append(Integer.toString(ub, 16).toUpperCase());
        }

        return chipId.toString();
    }

    public static String format(final IPin t) {
        final byte[] bytes = t.digits();

        // Decode two digits per byte
        final StringBuilder pin = new StringBuilder();
        for (int b : bytes) {
            // Unsigned byte (in 0..255)
            if (b < 0) b += 256;

            // 0xff stops the loop
            if(b == 255) {
                break;
            }

            // High nibble always, low nibble unless it is the 0xf filler
            int msn = b >> 4;
            pin.append(msn);
            int lsn = b & 0b1111;
            if (lsn < 15) {
                pin.append(lsn);
            }
        }

        return pin.toString();
    }

    /**
     * Example: only cb01 set gives "0000000000000001".
     */
    public static String format(final IBasicConfigurationBinary t) {
        // Result reads from last boolean to first boolean
        final StringBuilder fmt = new StringBuilder();

        fmt.append(t.cb01() ? "1" : "0");
        fmt.append(t.cb02() ? "1" : "0");
        fmt.append(t.cb03() ? "1" : "0");
        fmt.append(t.cb04() ? "1" : "0");
        fmt.append(t.cb05() ? "1" : "0");
        fmt.append(t.cb06() ? "1" : "0");
        fmt.append(t.cb07() ? "1" : "0");
        fmt.append(t.cb08() ? "1" : "0");
        fmt.append(t.cb09() ? "1" : "0");
        fmt.append(t.cb10() ? "1" : "0");
        fmt.append(t.cb11() ? "1" : "0");
        fmt.append(t.cb12() ? "1" : "0");
        fmt.append(t.cb13() ? "1" : "0");
        fmt.append(t.cb14() ? "1" : "0");
        fmt.append(t.cb15() ? "1" : "0");
        fmt.append(t.cb16() ? "1" : "0");

        return fmt.reverse().toString();
    }

}
