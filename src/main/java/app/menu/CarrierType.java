/*
 * Channel kinds, each with an integer code and a display name; the companion resolves a code to
 * its constant by scanning values() in declaration order.
 */
package app.menu;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CarrierType {
    LINE(3, "Line"),
    EMAIL(4, "Email"),
    DOCOMO(5, "Docomo"),
    SOFTBANK(6, "Softbank"),
    AU(7, "Au");

    public static final Companion companion = new Companion(null);

    private final int code;
    /**
     * getName() returns this mixed-case text, which is separate from the final Enum.name() that
     * gives the upper-case constant name.
     */
    private final String name;

    CarrierType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Codes run from 3 to 7, so 1, 2 or 8 throws NoSuchElementException rather than returning
         * null.
         */
        public final CarrierType fromCode(int code) {
            for (CarrierType type : CarrierType.values()) {
                if (type.getCode() == code) {
                    return type;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
