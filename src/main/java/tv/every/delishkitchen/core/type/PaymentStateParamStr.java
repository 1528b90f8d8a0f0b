/*
 * Gives the one-letter codes for the free and premium payment states, read through getType. These
 * are separate from the full strings in PaymentState.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentStateParamStr {

    FREE("f"),
    PREMIUM("p"),

    ;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    PaymentStateParamStr(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }

}
