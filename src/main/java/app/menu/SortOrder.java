/*
 * Sort orders, each with a key string and a display label; the companion names RECOMMENDATION as
 * the default order.
 */
package app.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SortOrder {
    RECOMMENDATION("recommendation", "おすすめ順"),
    PREMIUM_POPULAR("popular", "人気順");

    public static final Companion companion = new Companion(null);

    /**
     * The key of PREMIUM_POPULAR is "popular" and does not follow its constant name, so code that
     * matches keys must use getKey() rather than name().
     */
    private final String key;
    private final String label;

    SortOrder(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getKey() {
        return this.key;
    }

    public static final class Companion {
        private Companion() {
        }

        public final SortOrder getDefault() {
            return RECOMMENDATION;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
