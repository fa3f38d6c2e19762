/*
 * Maps long keys to values through two parallel arrays, with keys held in sorted order. c_2.a does
 * the lookups: a non-negative result is a hit, and the complement of a negative result is the slot
 * where the key belongs. Removal only swaps in the marker and raises the pending flag. c()
 * squeezes marked slots out later, running lazily before any size or positional read and before
 * growth when the arrays are full. c(long, E) appends directly when each key is past the last one.
 */
package androidx.a;

public class d_2<E> implements Cloneable {
    // Marker for removed entries
    private static final Object a = new Object();
    // Set when removed entries are waiting to be compacted
    private boolean b = false;
    // Sorted keys
    private long[] c;
    // Number of used slots
    private int e;
    // Values, parallel to the keys
    private Object[] d;

    /**
     * Delegates to a(), so the copy gets its own key and value arrays.
     */
    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return a();
    }

    public d_2() {
        this(10);
    }

    /**
     * With capacity 0 no arrays are allocated here, so the first insertion goes through the growth
     * path.
     */
    public d_2(int capacity) {
        if (capacity == 0) {
            this.c = c_2.b;
            this.d = c_2.c;
        } else {
            int idealSize = c_2.b(capacity);
            this.c = new long[idealSize];
            this.d = new Object[idealSize];
        }
        this.e = 0;
    }

    /**
     * Both arrays are cloned, so later puts or removals on either map leave the other alone, but
     * the value objects are shared. CloneNotSupportedException cannot arise because the class
     * implements Cloneable.
     */
    public d_2<E> a() {
        try {
            d_2<E> copy = (d_2<E>) super.clone();
            copy.c = (long[]) this.c.clone();
            copy.d = (Object[]) this.d.clone();
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }

    public E a(long key) {
        return a(key, null);
    }

    /**
     * A slot holding the marker counts as missing, so a removed key returns valueIfMissing even
     * before compaction.
     */
    public E a(long key, E valueIfMissing) {
        int index = c_2.a(this.c, this.e, key);
        if (index >= 0) {
            Object[] values = this.d;
            if (values[index] != a) {
                return (E) values[index];
            }
        }
        return valueIfMissing;
    }

    /**
     * The size e is unchanged until c() runs, and removing an absent or already removed key
     * changes nothing.
     */
    public void b(long key) {
        int index = c_2.a(this.c, this.e, key);
        if (index >= 0) {
            Object[] values = this.d;
            Object current = values[index];
            Object removed = a;
            if (current != removed) {
                values[index] = removed;
                this.b = true;
            }
        }
    }

    // Compacts the arrays by dropping removed entries
    private void c() {
        int size = this.e;
        long[] keys = this.c;
        Object[] values = this.d;
        int kept = 0;
        // Example: keys 5, 7, 9 with 7 removed become 5, 9, and e drops from 3 to 2.
        for (int index = 0; index < size; index++) {
            Object value = values[index];
            if (value != a) {
                if (index != kept) {
                    keys[kept] = keys[index];
                    values[kept] = value;
                    values[index] = null;
                }
                kept++;
            }
        }
        this.b = false;
        this.e = kept;
    }

    public void b(long key, E value) {
        int found = c_2.a(this.c, this.e, key);
        if (found >= 0) {
            this.d[found] = value;
            return;
        }
        int index = ~found;
        // A marked slot at the insertion point is reused directly. For example, with keys 10 and
        // 30 and 30 removed, putting 20 overwrites slot 1.
        if (index >= this.e || this.d[index] != a) {
            // Compaction runs only when the arrays are full, and it moves entries, so the
            // insertion slot is recomputed.
            if (this.b && this.e >= this.c.length) {
                c();
                index = ~c_2.a(this.c, this.e, key);
            }
            int size = this.e;
            if (size >= this.c.length) {
                int idealSize = c_2.b(size + 1);
                long[] newKeys = new long[idealSize];
                Object[] newValues = new Object[idealSize];
                long[] oldKeys = this.c;
                System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
                Object[] oldValues = this.d;
                System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
                this.c = newKeys;
                this.d = newValues;
            }
            int currentSize = this.e;
            // Example: with keys 10, 20, 40, putting 30 gives index 2. Key 40 moves to slot 3, 30
            // lands in slot 2, and e becomes 4.
            if (currentSize - index != 0) {
                long[] keys = this.c;
                System.arraycopy(keys, index, keys, index + 1, currentSize - index);
                Object[] values = this.d;
                System.arraycopy(values, index, values, index + 1, this.e - index);
            }
            this.c[index] = key;
            this.d[index] = value;
            this.e++;
            return;
        }
        this.c[index] = key;
        this.d[index] = value;
    }

    public int b() {
        if (this.b) {
            c();
        }
        return this.e;
    }

    /**
     * Compacting first makes index count only live entries, from 0 to b() - 1.
     */
    public long a(int index) {
        if (this.b) {
            c();
        }
        return this.c[index];
    }

    public E b(int index) {
        if (this.b) {
            c();
        }
        return (E) this.d[index];
    }

    public void c(long key, E value) {
        int size = this.e;
        // Keys that are not past the last one need a sorted insert
        if (size != 0 && key <= this.c[size - 1]) {
            b(key, value);
            return;
        }
        // Appending at e keeps the order without a search; compaction and growth work as in the
        // sorted insert.
        if (this.b && this.e >= this.c.length) {
            c();
        }
        int position = this.e;
        if (position >= this.c.length) {
            int idealSize = c_2.b(position + 1);
            long[] newKeys = new long[idealSize];
            Object[] newValues = new Object[idealSize];
            long[] oldKeys = this.c;
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            Object[] oldValues = this.d;
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            this.c = newKeys;
            this.d = newValues;
        }
        this.c[position] = key;
        this.d[position] = value;
        this.e = position + 1;
    }

    @Override // java.lang.Object
    public String toString() {
        if (b() <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.e * 28);
        sb.append('{');
        for (int i = 0; i < this.e; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(a(i));
            sb.append('=');
            Object value = b(i);
            // A map stored as its own value prints a placeholder instead of recursing into
            // toString.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
