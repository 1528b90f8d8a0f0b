/*
 * Immutable value holding a type string, a list and an index, all readable through getters. The
 * constructor keeps the caller's list reference as it is, and equals and hashCode rely on that
 * list's own element-by-element comparison. Two events with different but equal lists therefore
 * match.
 */
package app.event;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FlyersBusEvent {
    private final List dataSet;
    private final int index;
    private final String type;

    public FlyersBusEvent(String type, List dataSet, int index) {
        Intrinsics.checkNotNullParameter(type, "type");
        // The list must be non-null but may be empty; the index is stored without any check
        // against the list's size.
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        this.type = type;
        this.dataSet = dataSet;
        this.index = index;
    }

    public final List getDataSet() {
        return this.dataSet;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlyersBusEvent)) {
            return false;
        }
        FlyersBusEvent flyersBusEvent = (FlyersBusEvent) other;
        return Intrinsics.areEqual(this.type, flyersBusEvent.type) && Intrinsics.areEqual(this.dataSet, flyersBusEvent.dataSet) && this.index == flyersBusEvent.index;
    }

    public int hashCode() {
        return (((this.type.hashCode() * 31) + this.dataSet.hashCode()) * 31) + Integer.hashCode(this.index);
    }

    public String toString() {
        return "FlyersBusEvent(type=" + this.type + ", dataSet=" + this.dataSet + ", index=" + this.index + ")";
    }
}
