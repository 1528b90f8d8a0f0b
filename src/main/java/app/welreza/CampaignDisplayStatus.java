/*
 * Combines a campaign's stock code and entry code into one display status. The entry code is
 * compared with EntryStatus first, then the stock code with StockStatus. The status's own code
 * uses a separate numbering from both inputs.
 */
package app.welreza;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CampaignDisplayStatus {
    NORMAL(0),
    WITHIN_100_UP_TO_ENTRY_LIMIT(1),
    SOLD_OUT(2),
    ENTRY_END(3);
    
    public static final Companion Companion;
    /**
     * The numbering is separate from StockStatus: SOLD_OUT is 2 here but 3 there, so codes of the
     * two enums must not be compared.
     */
    private final int code;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final CampaignDisplayStatus fromStatuses(int stockCode, int entryCode) {
            // Any entry code other than ENTRY's takes priority over stock: stock 3 (sold out) with
            // entry 2 gives ENTRY_END, not SOLD_OUT.
            if (entryCode != EntryStatus.ENTRY.getCode()) {
                return CampaignDisplayStatus.ENTRY_END;
            }
            if (stockCode == StockStatus.ONLY_A_FEW_LEFT.getCode()) {
                return CampaignDisplayStatus.WITHIN_100_UP_TO_ENTRY_LIMIT;
            }
            if (stockCode == StockStatus.SOLD_OUT.getCode()) {
                return CampaignDisplayStatus.SOLD_OUT;
            }
            // Stock codes other than the few-left and sold-out codes give NORMAL, and so does an
            // unknown code such as 9.
            return CampaignDisplayStatus.NORMAL;
        }
    }

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    private CampaignDisplayStatus(int code) {
        this.code = code;
    }

    /** The display status for a stock code and an entry code, as Companion.fromStatuses gives it. */
    public static CampaignDisplayStatus fromStatus(int stockCode, int entryCode) {
        return Companion.fromStatuses(stockCode, entryCode);
    }

    public final int getCode() {
        return this.code;
    }
}
