/*
 * Returns the packed digit bytes unchanged; unpacking is left to callers.
 */
package ch.landerel.memdump.struct;

/**
 * PIN digits, two per byte, 0xF filling an odd count and 0xFF ending it.
 */
public interface IPin {
    byte[] digits();
}
