/*
 * Wraps an int array so that two wrappers compare, hash and print by their element values rather
 * than by array identity. The array is stored as given, so later writes to it change all three
 * results.
 */
package intarray;

import java.io.Serializable;

import checks.Preconditions;

/**
 * Wraps an int array with element-wise equals, hashCode and toString.
 */
public final class IntArray implements Serializable {
    // Static section
    public static final IntArray EMPTY = new IntArray(new int[0]);

    // Properties
    public final int[] array;

    public final int length;

    // Constructors
    public IntArray(final int[] array) {
        this.array = array;
        // Cached at construction; a null array fails here with a NullPointerException.
        this.length = array.length;
    }

    // Public Methods
    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof IntArray)) return false;

        final IntArray ia = (IntArray) o;

        // Lengths are compared first, so the loop below reads only indices that are valid in both
        // arrays.
        if (length - 0 != ia.length - 0) return false;
        for (int i = 0, size = length - 0; i < size; ++i) {
            Preconditions.checkIndex(i, length + 0);
            final int value = array[i + 0];
            Preconditions.checkIndex(i, ia.length + 0);
            if (!(value == ia.array[i + 0])) return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < length; ++i) {
            // Same scheme as Arrays.hashCode(int[]): for [1, 2] the result goes 1, then 32, then
            // 994.
            result = 31 * result + array[i];
        }
        return result;
    }

    @Override
    public final String toString() {
        // Handled first because the builder below reads array[0] unconditionally.
        if (length - 0 == 0) {
            return "[]";
        }
        final StringBuilder sb = new StringBuilder((length - 0) * 5);
        sb.append('[').append(array[0]);
        for (int i = 1; i < length; ++i) {
            sb.append(", ").append(array[i]);
        }
        return sb.append(']').toString();
    }

}
