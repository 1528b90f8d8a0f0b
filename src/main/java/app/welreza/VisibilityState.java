/*
 * Names visibility states by int code. fromCode, which get also calls, scans the values for a
 * matching code.
 */
package app.welreza;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum VisibilityState {
    ENABLE(0),
    DISABLE(1),
    /**
     * The codes are 0, 1 and 3; no value has code 2.
     */
    HIDE(3);
    
    public static final Companion Companion;
    private final int code;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final VisibilityState fromCode(int input) {
            VisibilityState[] values = VisibilityState.values();
            for (VisibilityState state : values) {
                if (state.getCode() == input) {
                    return state;
                }
            }
            // Any unmatched code, 2 included, gives HIDE.
            return VisibilityState.HIDE;
        }
    }

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    private VisibilityState(int code) {
        this.code = code;
    }

    /** The state for a code, as Companion.fromCode gives it. */
    public static VisibilityState get(int input) {
        return Companion.fromCode(input);
    }

    public final int getCode() {
        return this.code;
    }
}
