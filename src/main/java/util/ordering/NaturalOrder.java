/*
 * Stateless singleton comparator that orders Comparable values ascending by their compareTo.
 * reversed returns the ReverseOrder singleton, and that class returns this one, so reversing twice
 * gives back the same instance.
 */
package util.ordering;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class NaturalOrder implements Comparator {
    public static final NaturalOrder INSTANCE;

    public int compareValues(Comparable a, Comparable b) {
        // Null arguments throw here instead of sorting first or last.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public int compare(Object first, Object second) {
        // An argument that is not Comparable fails the cast with ClassCastException.
        return compareValues((Comparable) first, (Comparable) second);
    }

    private NaturalOrder() {
    }

    @Override
    public final Comparator reversed() {
        return ReverseOrder.INSTANCE;
    }

    static {
        NaturalOrder instance = new NaturalOrder();
        INSTANCE = instance;
    }
}
