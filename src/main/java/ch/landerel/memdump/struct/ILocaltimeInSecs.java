/*
 * The offset is a boxed Integer and may be null; check before unboxing.
 */
package ch.landerel.memdump.struct;

/**
 * A local time: seconds since 2000-01-01 and the offset from UTC.
 */
public interface ILocaltimeInSecs {
    long secondsSinceMillenium();
    Integer utcOffsetInMinutes();
}
