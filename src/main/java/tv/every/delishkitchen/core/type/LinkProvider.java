/*
 * Identifies five account link providers by an int key from 3 to 7 and a display label.
 * Companion.fromOrdinal looks a provider up by that key, not by its Java ordinal, scanning
 * values() in declaration order.
 */
package tv.every.delishkitchen.core.type;

import java.util.NoSuchElementException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum LinkProvider {

    LINE(3, "Line"),
    EMAIL(4, "Email"),
    DOCOMO(5, "Docomo"),
    SOFTBANK(6, "Softbank"),
    AU(7, "Au"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    /**
     * key starts at 3, so for every constant it is 3 more than ordinal(), and code that mixes the
     * two gets the wrong provider.
     */
    private final int key;
    private final String label;

    LinkProvider(int key, String label) {
        this.key = key;
        this.label = label;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getKey() {
        return key;
    }

    public final String getLabel() {
        return label;
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Despite the parameter name, it compares against getKey: fromOrdinal(3) returns the first
         * constant, while fromOrdinal(0), the first constant's Java ordinal, matches nothing and
         * throws NoSuchElementException.
         */
        public final LinkProvider fromOrdinal(int ordinal) {
            for (LinkProvider provider : values()) {
                if (provider.getKey() == ordinal) {
                    return provider;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
