/*
 * Threshold levels mapped to integer values, with a companion that decodes a raw int and falls
 * back to NONE.
 */
package app.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ThresholdLevel {
    THREE_HUNDRED(300),
    SIX_HUNDRED(600),
    NINE_HUNDRED(900),
    ONE_THOUSAND_EIGHT_HUNDRED(1800),
    TWO_THOUSAND_SEVEN_HUNDRED(2700),
    /**
     * NONE is declared last, so its ordinal does not follow value order, yet fromValue still
     * returns it for 0 through a direct match.
     */
    NONE(0);

    public static final Companion companion = new Companion(null);

    private final int value;

    ThresholdLevel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only exact matches count: 600 gives SIX_HUNDRED, while 450 or 3000 give NONE rather than
         * the nearest level.
         */
        public final ThresholdLevel fromValue(int rawValue) {
            for (ThresholdLevel level : ThresholdLevel.values()) {
                if (level.getValue() == rawValue) {
                    return level;
                }
            }
            return ThresholdLevel.NONE;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
