/*
 * Classifies a string's length against optional bounds. The lower bound is checked first, then the
 * upper bound, and a bound of 0 is ignored. For example, with bounds 5 and 10, "abc" gives
 * LOWER_LIMIT, "abcdefghijkl" gives UPPER_LIMIT and "abcdef" gives OK. Lengths are counted in
 * UTF-16 units as returned by String.length.
 */
package app.shopping.validation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum LengthLimit {
    OK(0),
    UPPER_LIMIT(1),
    LOWER_LIMIT(2);

    private final int value;

    LengthLimit(int value) {
        this.value = value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final LengthLimit validateLength(
                String target,
                int lowerLimit,
                int upperLimit
        ) {
            Intrinsics.checkNotNullParameter(target, "target");

            // Because this check runs first, an impossible range such as lower 8 and upper 3
            // reports LOWER_LIMIT for short strings.
            if (lowerLimit != 0 &&
                target.length() < lowerLimit
            ) {
                return LOWER_LIMIT;
            }

            if (upperLimit != 0 &&
                target.length() > upperLimit
            ) {
                return UPPER_LIMIT;
            }

            return OK;
        }
    }
    public static final Companion Companion = new Companion(null);

    /** The length check of Companion.validateLength. */
    public static LengthLimit validateLength(String target, int lowerLimit, int upperLimit) {
        return Companion.validateLength(target, lowerLimit, upperLimit);
    }
}
