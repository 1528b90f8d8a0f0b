/*
 * Turns an int code into a LotteryType. The enum keeps no code field, so the mapping exists only
 * in fromCode.
 */
package app.welreza;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum LotteryType {
    FIRST_COME_FIRST_SERVED,
    LOTTERY,
    NONE;

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final LotteryType fromCode(int code) {
            // Only 1 and 2 are known: 1 gives FIRST_COME_FIRST_SERVED, 2 gives LOTTERY, and any
            // other value, 0 included, gives NONE.
            if (code == 1) {
                return LotteryType.FIRST_COME_FIRST_SERVED;
            }
            if (code != 2) {
                return LotteryType.NONE;
            }
            return LotteryType.LOTTERY;
        }
    }
}
