/*
 * Sums every byte of a buffer into one wrapping signed byte and returns that value widened to
 * long.
 */
package ch.landerel.ccorebtlib.quadetia.checksum;

public class SumChecksum implements Checksum {
    @Override
    public long checksum(byte[] buffer) {
        // A byte accumulator wraps modulo 256, so 100 plus 100 gives -56; the sign-extended result
        // can be negative, and an empty buffer gives 0.
        byte sum = 0;

        for(int i=0; i<buffer.length; i++) {
            sum += buffer[i];
        }

        return sum;
    }

    @Override
    public int checksumSize() {
        return 1;
    }
}
