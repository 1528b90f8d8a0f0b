/*
 * Expresses how many campaign entries remain as three levels coded 1 to 3, from normal through
 * limited to none left, and decodes a code back to its level through the nested Companion.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns;

import java.util.NoSuchElementException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ReceiptRemainingEntriesStatus {

    /** 通常 */
    NORMAL(1),

    /** 残り少量 */
    LIMITED_STOCK(2),

    /** 売り切れ */
    OUT_OF_STOCK(3);

    private static final EnumEntries<ReceiptRemainingEntriesStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Codes start at 1, so 0 is not a valid value for this enum.
     */
    private final int status;

    ReceiptRemainingEntriesStatus(int status) {
        this.status = status;
    }

    public static EnumEntries<ReceiptRemainingEntriesStatus> getEntries() {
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
         * Walks the cached entries in declaration order. For example, of(2) gives LIMITED_STOCK,
         * and of(0) or of(4) throws NoSuchElementException.
         */
        public final ReceiptRemainingEntriesStatus of(int type) {
            for (ReceiptRemainingEntriesStatus status : ReceiptRemainingEntriesStatus.getEntries()) {
                if (status.getStatus() == type) {
                    return status;
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }
}
