/*
 * A two-state finished flag stored as an int, with a companion that converts raw ints back to
 * constants.
 */
package app.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum FinishState {
    FINISHED(0),
    UNFINISHED(1);

    public static final Companion companion = new Companion(null);

    private final int value;

    FinishState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Unknown values default to UNFINISHED, so only 0 yields FINISHED; for example, 1, 5 and
         * -1 all return UNFINISHED.
         */
        public final FinishState fromValue(int rawValue) {
            for (FinishState state : FinishState.values()) {
                if (state.getValue() == rawValue) {
                    return state;
                }
            }
            return FinishState.UNFINISHED;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
