/*
 * Shared comparator that orders Comparable values by b.compareTo(a), the reverse of natural order,
 * after checking both through ef.a_2.k; reversed() returns NaturalComparator.INSTANCE.
 */
package comparators;

import java.util.Comparator;

public final class ReverseComparator implements Comparator {

    public static final ReverseComparator INSTANCE = new ReverseComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        ef.a_2.k(comparable, "a");
        ef.a_2.k(comparable2, "b");
        return comparable2.compareTo(comparable);
    }

    @Override
    public final Comparator reversed() {
        return NaturalComparator.INSTANCE;
    }
}
