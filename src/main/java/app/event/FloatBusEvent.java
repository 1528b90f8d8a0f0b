/*
 * Immutable pair of a type string and a float value, read through getters and compared field by
 * field.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class FloatBusEvent {
    private final String type;
    private final float value;

    public FloatBusEvent(String type, float value) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.value = value;
    }

    public final String getType() {
        return this.type;
    }

    public final float getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatBusEvent)) {
            return false;
        }
        FloatBusEvent floatBusEvent = (FloatBusEvent) other;
        // Float.compare, unlike ==, makes NaN equal to NaN and 0.0f unequal to -0.0f, which keeps
        // equals consistent with Float.hashCode below.
        return Intrinsics.areEqual(this.type, floatBusEvent.type) && Float.compare(this.value, floatBusEvent.value) == 0;
    }

    public int hashCode() {
        // Example: type "a" (hash 97) and value 0.0f give 97*31 + 0 = 3007.
        return (this.type.hashCode() * 31) + Float.hashCode(this.value);
    }

    public String toString() {
        return "FloatBusEvent(type=" + this.type + ", value=" + this.value + ")";
    }
}
