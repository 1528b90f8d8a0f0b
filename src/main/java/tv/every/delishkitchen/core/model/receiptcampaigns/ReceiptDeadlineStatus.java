/*
 * Gives the three deadline phases of a receipt campaign the integer codes 0 to 2. The nested
 * Companion converts a code back to its phase and fails on codes it does not know.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns;

import java.util.NoSuchElementException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ReceiptDeadlineStatus {

    /** 期間以前 */
    BEFORE_PERIOD(0),

    /** 期間中 */
    DURING_PERIOD(1),

    /** 期間終了 */
    END_PERIOD(2);

    /**
     * Cached at class initialization, so the lookup can reuse it instead of copying values() on
     * each call.
     */
    private static final EnumEntries<ReceiptDeadlineStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int status;

    ReceiptDeadlineStatus(int status) {
        this.status = status;
    }

    public static EnumEntries<ReceiptDeadlineStatus> getEntries() {
        return $ENTRIES;
    }

    public final int getStatus() {
        return status;
    }

    public static final Companion companion = new Companion(null);
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the phase whose code matches. For example, of(0) gives BEFORE_PERIOD, while
         * of(3) matches nothing and throws NoSuchElementException.
         */
        public final ReceiptDeadlineStatus of(int type) {
            for (ReceiptDeadlineStatus status : ReceiptDeadlineStatus.getEntries()) {
                if (status.getStatus() == type) {
                    return status;
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }
}
