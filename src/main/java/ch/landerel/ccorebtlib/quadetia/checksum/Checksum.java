/*
 * Contract for computing a checksum over a byte buffer and reporting its size.
 */
package ch.landerel.ccorebtlib.quadetia.checksum;

public interface Checksum {

	long checksum(byte[] buffer);

	int checksumSize();

}
