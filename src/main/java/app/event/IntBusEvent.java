/*
 * Immutable pair of a type string and an int value, compared, hashed and printed by both fields.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class IntBusEvent {
    private final String type;
    private final int value;

    public IntBusEvent(String type, int value) {
        // Only type is checked; the int value takes any number, including zero and negative
        // values.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.value = value;
    }

    public final String getType() {
        return this.type;
    }

    public final int getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntBusEvent)) {
            return false;
        }
        IntBusEvent intBusEvent = (IntBusEvent) other;
        return Intrinsics.areEqual(this.type, intBusEvent.type) && this.value == intBusEvent.value;
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so type "a" (hash 97) and value 2 give 97*31 +
        // 2 = 3009.
        return (this.type.hashCode() * 31) + Integer.hashCode(this.value);
    }

    public String toString() {
        return "IntBusEvent(type=" + this.type + ", value=" + this.value + ")";
    }
}
