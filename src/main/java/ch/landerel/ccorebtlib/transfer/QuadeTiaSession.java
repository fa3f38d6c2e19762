/*
 * Reads one file from a sender over the given streams and answers every block with a single byte.
 * createFile runs the whole exchange and writes under dir, reply sends each answer, and the
 * progress listener is told after each data block. Nothing but the streams, listener and checksum
 * outlives a call.
 */
package ch.landerel.ccorebtlib.transfer;

import ch.landerel.ccorebtlib.quadetia.checksum.Checksum;
import ch.landerel.ccorebtlib.quadetia.checksum.SumChecksum;
import ch.landerel.ccorebtlib.quadetia.progress.ProgressListener;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/**
 * Receiving side of a QuadeTia file transfer, in XMODEM blocks: the receiver opens with NAK, each
 * block is SOH, block number, its complement, 128 data bytes and a one-byte sum checksum, and is
 * answered with ACK or NAK (then sent again); EOT ends the transfer. Block 0 carries the file name
 * and length, each NUL-terminated.
 */
public class QuadeTiaSession {

    public static final int SOH = 0x01;
    public static final int EOT = 0x04;
    public static final int ACK = 0x06;
    public static final int NAK = 0x15;
    public static final int BLOCK_SIZE = 128;
    public static final int MAX_ERRORS = 10;

    public final DataInputStream in;
    public final OutputStream out;
    public final ProgressListener progressListener;
    public final Checksum checksum = new SumChecksum();

    public QuadeTiaSession(InputStream in, OutputStream out, ProgressListener progressListener) {
        this.in = new DataInputStream(in);
        this.out = out;
        this.progressListener = progressListener;
    }

    /**
     * Receives one file into dir and returns its path.
     */
    public Path createFile(Path dir) throws IOException {
        Path file = null;
        OutputStream fileOut = null;
        long length = 0;
        long written = 0;
        int expected = 0;
        int errors = 0;
        reply(NAK);
        try {
            while (true) {
                int start = in.readUnsignedByte();
                // EOT is accepted only after block 0 has named the file; before that it falls
                // through and counts as a bad block.
                if (start == EOT && file != null) {
                    reply(ACK);
                    return file;
                }
                // 131 bytes: number, complement, 128 data bytes and checksum. For a start byte
                // other than SOH nothing more is read, so the block stays all zero and fails the
                // check.
                byte[] block = new byte[BLOCK_SIZE + 3];
                if (start == SOH) {
                    in.readFully(block);
                }
                int number = block[0] & 0xFF;
                byte[] data = Arrays.copyOfRange(block, 2, 2 + BLOCK_SIZE);
                // Block 1 must come with complement 0xFE, since 1 ^ 0xFE = 0xFF; only the low byte
                // of the checksum is compared with the trailer.
                boolean valid = start == SOH && (number ^ (block[1] & 0xFF)) == 0xFF
                        && (byte) checksum.checksum(data) == block[BLOCK_SIZE + 2];
                // Block numbers wrap after 255, so expected is masked: expected 256 matches block
                // number 0.
                if (valid && number == (expected & 0xFF)) {
                    if (expected == 0) {
                        // split drops the trailing empty strings left by NUL padding; a missing or
                        // non-numeric length part throws out of createFile. getFileName then keeps
                        // only the last element of the sent name, and an existing file is
                        // truncated.
                        String[] header = new String(data, StandardCharsets.US_ASCII).split("\0");
                        file = dir.resolve(Path.of(header[0]).getFileName());
                        length = Long.parseLong(header[1]);
                        fileOut = Files.newOutputStream(file);
                    } else {
                        // Writes at most the bytes still owed, which drops the last block's
                        // padding: for length 300 the data blocks write 128, 128 and 44.
                        int count = (int) Math.min(BLOCK_SIZE, length - written);
                        fileOut.write(data, 0, count);
                        written += count;
                        // For length 300 the first block reports 128/300, about 0.43; an empty
                        // file reports 1.
                        progressListener.onProgress(length == 0 ? 1 : (double) written / length);
                    }
                    expected++;
                    errors = 0;
                    reply(ACK);
                } else if (valid && number == ((expected - 1) & 0xFF)) {
                    // our ACK was lost: the block is already written
                    reply(ACK);
                } else if (++errors > MAX_ERRORS) {
                    // Reached on the eleventh bad block in a row; the file already created stays
                    // in dir with whatever was written.
                    throw new IOException("Transfer failed after " + MAX_ERRORS + " bad blocks");
                } else {
                    reply(NAK);
                }
            }
        } finally {
            if (fileOut != null) {
                fileOut.close();
            }
        }
    }

    public final void reply(int code) throws IOException {
        out.write(code);
        out.flush();
    }
}
