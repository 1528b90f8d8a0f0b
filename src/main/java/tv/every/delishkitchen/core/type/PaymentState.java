/*
 * Names the free and premium payment states with their lower-case strings.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

public enum PaymentState {

    FREE("free"),
    PREMIUM("premium"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    PaymentState(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }

    /**
     * This instance method does not use the constant it is called on: it returns true only when
     * the argument equals "premium". So FREE.isPremium("premium") is true, and a null argument
     * gives false.
     */
    public final boolean isPremium(String paymentState) {
        return Intrinsics.areEqual(paymentState, PREMIUM.type);
    }
}
