/*
 * Maps cooking durations in seconds (300, 600, 900, 1800, 2700) to constants, with NONE standing
 * for 0. Companion.getFromSeconds scans values() in declaration order and returns the first
 * constant whose seconds match exactly, falling back to NONE.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CookingSec {

    THREE_HUNDRED(300),
    SIX_HUNDRED(600),
    NINE_HUNDRED(900),
    ONE_THOUSAND_EIGHT_HUNDRED(1800),
    TWO_THOUSAND_SEVEN_HUNDRED(2700),
    NONE(0),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int sec;

    CookingSec(int sec) {
        this.sec = sec;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getSec() {
        return sec;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Only exact matches count: 600 gives SIX_HUNDRED, while 601 or a negative value gives
         * NONE through the fallback, and 0 matches NONE directly.
         */
        public final CookingSec getFromSeconds(int second) {
            for (CookingSec sec : CookingSec.values()) {
                if (sec.getSec() == second) return sec;
            }
            return NONE;
        }
    }
}
