/*
 * Keeps shared empty arrays, rounds a wanted capacity up to a size bucket, and binary-searches the
 * first size entries of an ascending long array, where a negative result marks a miss.
 */
package androidx.a;

/**
 * Array helpers for d_2 (androidx.collection's package-private ContainerHelpers under its short
 * name): the shared empty arrays, the grown array size and the binary search over sorted keys.
 */
class c_2 {
    static final long[] b = new long[0];
    static final Object[] c = new Object[0];

    // Sizes in bytes of 2^i - 12 for i in 4..31, e.g. 10 longs (80 bytes) give 116 / 8 = 14.
    static int b(int need) {
        // need 1 means 8 bytes, which first fits at i = 5, giving 20 / 8 = 2.
        int bytes = need * 8;
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                return ((1 << i) - 12) / 8;
            }
        }
        return bytes / 8;
    }

    // Index of value among the first size keys, or ~insertion point when absent.
    static int a(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // Keys 2, 5, 9 and value 6 end with lo 2, so -3 comes back; size 0 gives -1.
        return ~lo;
    }
}
