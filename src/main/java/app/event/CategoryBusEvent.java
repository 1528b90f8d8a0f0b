/*
 * Immutable value holding a type string, a parent id, a selected id and a premium flag, set once
 * in the constructor and read back through getters. Equality, hashing and the text form all use
 * the same four fields, so two events built from equal arguments compare equal and hash alike.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryBusEvent {
    private final boolean isPremium;
    private final long parentId;
    private final long selectedId;
    private final String type;

    public CategoryBusEvent(String type, long parentId, long selectedId, boolean isPremium) {
        // Throws an exception naming "type" when it is null; the ids and the flag are primitives
        // and need no check.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.parentId = parentId;
        this.selectedId = selectedId;
        this.isPremium = isPremium;
    }

    public final long getParentId() {
        return this.parentId;
    }

    public final long getSelectedId() {
        return this.selectedId;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean getIsPremium() {
        return this.isPremium;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryBusEvent)) {
            return false;
        }
        CategoryBusEvent categoryBusEvent = (CategoryBusEvent) other;
        return Intrinsics.areEqual(this.type, categoryBusEvent.type) && this.parentId == categoryBusEvent.parentId && this.selectedId == categoryBusEvent.selectedId && this.isPremium == categoryBusEvent.isPremium;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; a false flag adds 0 and a true
        // flag adds 1.
        int result = ((this.type.hashCode() * 31) + Long.hashCode(this.parentId)) * 31;
        return ((result + Long.hashCode(this.selectedId)) * 31) + (this.isPremium ? 1 : 0);
    }

    public String toString() {
        return "CategoryBusEvent(type=" + this.type + ", parentId=" + this.parentId + ", selectedId=" + this.selectedId + ", isPremium=" + this.isPremium + ")";
    }
}
