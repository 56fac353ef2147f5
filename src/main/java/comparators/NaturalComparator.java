/*
 * Shared comparator that orders Comparable values by their own compareTo after passing both to
 * ef.a_2.k as a and b; reversed() returns ReverseComparator.INSTANCE instead of building a
 * wrapper.
 */
package comparators;

import java.util.Comparator;

public final class NaturalComparator implements Comparator {

    public static final NaturalComparator INSTANCE = new NaturalComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        ef.a_2.k(comparable, "a");
        ef.a_2.k(comparable2, "b");
        return comparable.compareTo(comparable2);
    }

    @Override
    public final Comparator reversed() {
        return ReverseComparator.INSTANCE;
    }
}
