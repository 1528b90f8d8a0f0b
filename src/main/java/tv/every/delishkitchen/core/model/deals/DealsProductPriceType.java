/*
 * Describes how a product price is expressed (tax included, tax excluded, or in points), each tied
 * to an integer code from 0 to 3 that the nested Companion decodes.
 */
package tv.every.delishkitchen.core.model.deals;

import java.util.NoSuchElementException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DealsProductPriceType {

    /**
     * Code 0 is an ordinary entry here, so of(0) returns UNKNOWN rather than throwing.
     */
    UNKNOWN(0),

    /** 税込み */
    TAX_INCLUDED(1),

    /** 税抜き */
    TAX_EXCLUSION(2),

    /** ポイント */
    POINT(3);

    private static final EnumEntries<DealsProductPriceType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int status;

    DealsProductPriceType(int status) {
        this.status = status;
    }

    public static EnumEntries<DealsProductPriceType> getEntries() {
        return $ENTRIES;
    }

    public final int getStatus() {
        return status;
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DealsProductPriceType of(int type) {
            // Iterates the cached entries list rather than a fresh values() array. For example,
            // of(3) gives POINT, and codes above 3 or below 0 throw NoSuchElementException.
            for (DealsProductPriceType value : DealsProductPriceType.getEntries()) {
                if (value.getStatus() == type) {
                    return value;
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }
}
