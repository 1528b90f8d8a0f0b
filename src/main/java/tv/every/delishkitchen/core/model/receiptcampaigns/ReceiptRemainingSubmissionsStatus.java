/*
 * Rates the remaining receipt submissions as three levels coded 1 to 3 (normal, limited, or none
 * left), with the nested Companion turning a code back into its level.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns;

import java.util.NoSuchElementException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ReceiptRemainingSubmissionsStatus {

    /** 通常 */
    NORMAL(1),

    /** 残り少量 */
    LIMITED_STOCK(2),

    /** 売り切れ */
    OUT_OF_STOCK(3);

    private static final EnumEntries<ReceiptRemainingSubmissionsStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Each constant has its own code, starting at 1, and no constant carries 0.
     */
    private final int status;

    ReceiptRemainingSubmissionsStatus(int status) {
        this.status = status;
    }

    public static EnumEntries<ReceiptRemainingSubmissionsStatus> getEntries() {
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
         * The first match in declaration order wins, so of(3) gives OUT_OF_STOCK. Codes of 0,
         * negative codes or codes above 3 match nothing and throw NoSuchElementException rather
         * than falling back to a default.
         */
        public final ReceiptRemainingSubmissionsStatus of(int type) {
            for (ReceiptRemainingSubmissionsStatus status : ReceiptRemainingSubmissionsStatus.getEntries()) {
                if (status.getStatus() == type) {
                    return status;
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }
}
