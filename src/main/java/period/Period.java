/*
 * Three time periods, each pairing a Japanese display label with a lowercase value string;
 * Companion counts them and looks one up by position.
 */
package period;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Period {
    /**
     * 日
     */
    DAILY("デイリー","daily"),
    /**
     * 週
     */
    WEEKLY("週間","weekly"),
    /**
     * 月
     */
    MONTHLY("月間","monthly"),
    ;

    private final String value;
    private final String label;
    /**
     * Arguments come label first, then value, the reverse of the field declaration order.
     */
    private Period(String label, String value){
        this.label = label;
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public final String getLabel() {
        return label;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int size() {
            return values().length;
        }

        public final Period fromOrdinal(int position){
            // Positions 0 to 2 map to DAILY, WEEKLY and MONTHLY; any other index throws
            // ArrayIndexOutOfBoundsException.
            return values()[position];
        }
    }
}
