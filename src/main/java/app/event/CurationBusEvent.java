/*
 * Immutable pairing of a type string with a curation data object, both required to be non-null at
 * construction. equals and hashCode combine the two fields in the same order, so whether two
 * events are equal depends on the data object's own equals.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import tv.every.delishkitchen.core.model.curation.CurationDto;

public final class CurationBusEvent {
    private final CurationDto data;
    private final String type;

    public CurationBusEvent(String type, CurationDto data) {
        // Both checks run before any field is assigned, so a null argument never leaves a
        // half-built event.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(data, "data");
        this.type = type;
        this.data = data;
    }

    public final CurationDto getData() {
        return this.data;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurationBusEvent)) {
            return false;
        }
        CurationBusEvent curationBusEvent = (CurationBusEvent) other;
        return Intrinsics.areEqual(this.type, curationBusEvent.type) && Intrinsics.areEqual(this.data, curationBusEvent.data);
    }

    public int hashCode() {
        return (this.type.hashCode() * 31) + this.data.hashCode();
    }

    public String toString() {
        return "CurationBusEvent(type=" + this.type + ", data=" + this.data + ")";
    }
}
