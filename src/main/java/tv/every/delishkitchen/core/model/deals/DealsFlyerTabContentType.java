/*
 * Names the content shown on the flyer tab by lower-case string keys and converts a key back to
 * its constant through the nested Companion. Any key it does not recognise becomes UNKNOWN.
 */
package tv.every.delishkitchen.core.model.deals;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DealsFlyerTabContentType {

    /** 店舗 */
    SHOPS("shops"),

    /** チラシ */
    FLYERS("flyers"),

    /** お買い得品 */
    PRODUCTS("products"),

    /** チラシ＆お買い得品 */
    FLYERS_AND_PRODUCTS("flyers_and_products"),

    /** 未定義 */
    UNKNOWN("unknown");

    private static final EnumEntries<DealsFlyerTabContentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Lookup matches this key by exact equality, so "Flyers" differs from "flyers".
     */
    private final String type;

    DealsFlyerTabContentType(String type) {
        this.type = type;
    }

    public static EnumEntries<DealsFlyerTabContentType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }

    public static final Companion companion = new Companion(null);
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws on a null key, then returns the first constant whose key equals the argument. For
         * example, "flyers_and_products" gives FLYERS_AND_PRODUCTS, while "banners" falls through
         * to UNKNOWN.
         */
        public final DealsFlyerTabContentType of(String type) {
            Intrinsics.checkNotNullParameter(type, "type");

            for (DealsFlyerTabContentType value : DealsFlyerTabContentType.values()) {
                if (Intrinsics.areEqual(value.getType(), type)) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }
}
