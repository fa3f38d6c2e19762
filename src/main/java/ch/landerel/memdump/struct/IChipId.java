/*
 * Single accessor returning the raw chip id bytes; formatting is left to callers.
 */
package ch.landerel.memdump.struct;

/**
 * Chip id bytes, printed as hex.
 */
public interface IChipId {
    byte[] digits();
}
