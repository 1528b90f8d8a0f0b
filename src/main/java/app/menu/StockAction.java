/*
 * Stock actions identified by lowercase key strings returned by getKey(), with UNKNOWN declared
 * first at ordinal 0.
 */
package app.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum StockAction {
    UNKNOWN("unknown"),
    ADD("add"),
    USE("use"),
    EXPIRE("expire");

    public static final Companion companion = new Companion(null);

    /**
     * Each key equals the constant name in lower case, but it is stored separately, and getKey()
     * returns this field.
     */
    private final String key;

    StockAction(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
