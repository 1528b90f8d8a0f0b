/*
 * Pairs each tax treatment with an integer code from 0 to 3, where 0 is UNKNOWN.
 */
package model.type;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TaxType {
    UNKNOWN(0),
    TAX_INCLUDED(1),
    TAX_EXCLUSION(2),
    POINT(3);

    public static final Companion Companion = new Companion(null);
    private final int code;

    TaxType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Has only its two constructors and no lookup methods, so the integer code can be read only
     * through getCode on a constant.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
