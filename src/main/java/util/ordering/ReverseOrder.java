/*
 * Stateless singleton comparator that orders Comparable values descending by swapping the operands
 * of compareTo. Its reversed returns the NaturalOrder singleton.
 */
package util.ordering;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class ReverseOrder implements Comparator {
    public static final ReverseOrder INSTANCE;

    public int compareValues(Comparable a, Comparable b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // For example, a = 1 and b = 2 gives 2.compareTo(1), which is positive, so 1 sorts after
        // 2. Swapping the operands avoids negating a result such as Integer.MIN_VALUE.
        return b.compareTo(a);
    }

    @Override
    public int compare(Object first, Object second) {
        // Nulls throw in compareValues, and non-Comparable arguments fail the cast.
        return compareValues((Comparable) first, (Comparable) second);
    }

    private ReverseOrder() {
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrder.INSTANCE;
    }

    static {
        ReverseOrder instance = new ReverseOrder();
        INSTANCE = instance;
    }
}
