/*
 * Presents the slice array[start, end) of a shared int array as a fixed-size List<Integer> view
 * without copying. Reads, and writes through set, go straight to the array, while add and remove
 * keep AbstractList's UnsupportedOperationException. Equality, hashing and the search methods loop
 * over the raw ints instead of boxing each element. subList returns another view over the same
 * array with shifted bounds. The constructor checks nothing, so callers keep start < end within
 * the array, as isEmpty and toString assume.
 */
package intarray;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import checks.Preconditions;

/**
 * A thin wrapper around int[], implementing {@link List}, {@link RandomAccess}, and {@link Serializable}
 * all at once.
 */
public final class IntArrayRange extends AbstractList<Integer> implements RandomAccess, Serializable {
    // Properties
    public final int[] array;

    /**
     * Inclusive first index into array; list index 0 maps here.
     */
    public final int start;
    /**
     * Exclusive bound, so size() is end - start.
     */
    public final int end;

    // Constructors
    public IntArrayRange(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    // Public Methods
    // Never empty: empty sub-lists are returned as Collections.emptyList().
    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // Any other object goes to AbstractList's element-by-element comparison, so a range can
        // equal an ArrayList holding the same Integers.
        if (!(o instanceof IntArrayRange)) return super.equals(o);

        IntArrayRange ir = (IntArrayRange) o;
        if (end - start != ir.end - ir.start) return false;
        // Offsets come from each range's own start, so [5, 6] at start 3 equals [5, 6] at start 0.
        for (int i = 0, s = end - start; i < s; ++i) {
            if (!(array[i + start] == ir.array[i + ir.start])) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = start; i < end; ++i) {
            // Same recurrence as List.hashCode, since an Integer's hash is its value; this keeps
            // hashes consistent when a range equals another List.
            result = 31 * result + array[i];
        }
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder b = new StringBuilder((end - start) * 5);
        b.append('[').append(array[start]);
        for (int i = start + 1; i < end; ++i) {
            b.append(", ").append(array[i]);
        }
        return b.append(']').toString();
    }

    @Override
    public final Integer get(final int index) {
        Preconditions.checkIndex(index, end - start);
        // The index is checked against the slice size before shifting, so index 0 with start 4
        // reads array[4].
        return array[start + index];
    }

    @Override
    public final int size() {
        return end - start;
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Integer) {
            final int target = (Integer) o;
            for (int i = start; i < end; i++) {
                if (array[i] == target) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int indexOf(Object o) {
        if (o instanceof Integer) {
            final int target = (Integer) o;
            final int startAt = start;
            int result = -1;
            for (int i = startAt; i < end; i++) {
                if (array[i] == target) {
                    result = i;
                    break;
                }
            }
            // Converts back to a list index: start 2 and a match at array[4] give 2.
            return result >= 0 ? result - startAt : -1;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o instanceof Integer) {
            final int target = (Integer) o;
            int result = -1;
            // Scans from the end so the highest matching position wins.
            for (int i = end - 1; i >= start; i--) {
                if (array[i] == target) {
                    result = i;
                    break;
                }
            }
            return result >= 0 ? result - start : -1;
        }
        return -1;
    }

    @Override
    @SuppressWarnings("AutoUnboxing")
    public final Integer set(final int index, final Integer element) {
        Preconditions.checkIndex(index, end - start);
        final int i = start + index;
        final int old = array[i];
        // Auto-unboxing means a null element throws NullPointerException before the array changes.
        // The write is visible through every view sharing this array.
        array[i] = element;
        return old;
    }

    @Override
    public final List<Integer> subList(final int fromI, final int toI) {
        final int length = end - start;
        Preconditions.checkFromToIndex(fromI, toI, length);
        // Bounds are list-relative: start 3 with subList(1, 4) yields a view over array[4, 7). An
        // empty request returns the shared empty list, keeping the never-empty rule.
        return fromI == toI
                ? Collections.emptyList()
                : new IntArrayRange(fromI + start, start + toI, array);
    }
}
