/*
 * Classifies point history entries as add, use or expire, with UNKNOWN as the fallback.
 * Companion.fromAction maps an action string to its constant by exact comparison.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum PointLogType {
    UNKNOWN("unknown"),
    ADD("add"),
    USE("use"),
    EXPIRE("expire"),

    ;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String action;

    PointLogType(String action) {
        this.action = action;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getAction() {
        return action;
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Uses Intrinsics.areEqual, so null is handled. Any string that matches no action, such as
         * "ADD" or null, yields UNKNOWN instead of throwing, and the string "unknown" also yields
         * UNKNOWN because that constant is checked first.
         */
        public final PointLogType fromAction(String action) {
            for (PointLogType type : values()) {
                if (Intrinsics.areEqual(type.getAction(), action)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
