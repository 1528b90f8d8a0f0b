/*
 * Names entry phases by int code. fromCode scans all the values and returns the first one whose
 * code matches.
 */
package app.welreza;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EntryStatus {
    NONE(0),
    ENTRY(1),
    APPLY(2),
    END(3);
    
    public static final Companion companion;
    private final int code;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final EntryStatus fromCode(int input) {
            EntryStatus[] values = EntryStatus.values();
            for (EntryStatus status : values) {
                if (status.getCode() == input) {
                    return status;
                }
            }
            // An unknown code, e.g. 7 or -1, falls back to NONE, so callers cannot tell it apart
            // from a real code 0.
            return EntryStatus.NONE;
        }
    }

    static {
        companion = new Companion((DefaultConstructorMarker) null);
    }

    private EntryStatus(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
