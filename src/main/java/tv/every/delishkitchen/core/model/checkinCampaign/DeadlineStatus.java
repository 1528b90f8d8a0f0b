/*
 * Names the three deadline phases of a check-in campaign and converts between each phase and its
 * fixed integer code 0, 1 or 2. The codes are unique, so the lookup in the nested Companion
 * returns exactly one constant for each valid code.
 */
package tv.every.delishkitchen.core.model.checkinCampaign;

import java.util.NoSuchElementException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DeadlineStatus {

    /** 期間前 */
    BEFORE_PERIOD(0),

    /** 期間中 */
    DURING_PERIOD(1),

    /** 期間終了 */
    END_PERIOD(2);

    /**
     * Built once at class initialization from values(), so getEntries hands out the same list, in
     * declaration order, on every call.
     */
    private static final EnumEntries<DeadlineStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int deadlineStatus;

    private DeadlineStatus(int deadlineStatus) {
        this.deadlineStatus = deadlineStatus;
    }

    public static EnumEntries<DeadlineStatus> getEntries() {
        return $ENTRIES;
    }

    public final int getDeadlineStatus() {
        return deadlineStatus;
    }

    public static final Companion companion = new Companion(null);
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans the constants in order and returns the one whose code equals the argument. For
         * example, of(2) gives END_PERIOD, while of(3) or of(-1) reaches the throw.
         */
        public final DeadlineStatus of(int deadlineStatus) {
            for (DeadlineStatus value : DeadlineStatus.values()) {
                if (value.getDeadlineStatus() == deadlineStatus) {
                    return value;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }

}
