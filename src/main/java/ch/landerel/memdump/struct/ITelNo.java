/*
 * Same packed digit layout as a PIN; only the raw bytes are returned.
 */
package ch.landerel.memdump.struct;

/**
 * Telephone number digits, two per byte, 0xF filling an odd count and 0xFF ending it.
 */
public interface ITelNo {
    byte[] digits();
}
