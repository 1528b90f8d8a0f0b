/*
 * Names stock levels by int code, starting at 1. fromCode scans the values for one with a matching
 * code.
 */
package app.welreza;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum StockStatus {
    NORMAL(1),
    ONLY_A_FEW_LEFT(2),
    SOLD_OUT(3);
    
    public static final Companion Companion;
    private final int code;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final StockStatus fromCode(int input) {
            StockStatus[] values = StockStatus.values();
            for (StockStatus status : values) {
                if (status.getCode() == input) {
                    return status;
                }
            }
            // Unknown codes, 0 included, are treated as NORMAL, so a missing or new stock code
            // reads as ordinary stock.
            return StockStatus.NORMAL;
        }
    }

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    private StockStatus(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
