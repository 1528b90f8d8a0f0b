/*
 * Immutable event pairing a string type tag with a boolean flag; two events with the same type and
 * flag are equal and hash alike.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class BoolBusEvent {
    private final boolean flag;
    private final String type;

    public BoolBusEvent(String type, boolean flag) {
        // A null type throws before any field is set; flag is primitive and needs no check.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.flag = flag;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoolBusEvent)) {
            return false;
        }
        BoolBusEvent other = (BoolBusEvent) obj;
        return Intrinsics.areEqual(this.type, other.type) && this.flag == other.flag;
    }

    public int hashCode() {
        // Example: type "a" with flag true hashes to 97*31 + 1 = 3008.
        return (this.type.hashCode() * 31) + (this.flag ? 1 : 0);
    }

    public String toString() {
        return "BoolBusEvent(type=" + this.type + ", bool=" + this.flag + ')';
    }
}
