/*
 * Immutable value that bundles a search keyword with an input type and a type string; all three
 * must be non-null. Getters return the keyword and the type, while inputType is read only by
 * equals, hashCode and toString.
 */
package app.event;

import app.menu.SearchLocationType;
import kotlin.jvm.internal.Intrinsics;

public final class FlyerSearchBusEvent {
    private final SearchLocationType inputType;
    private final String keyword;
    private final String type;

    public FlyerSearchBusEvent(String type, SearchLocationType inputType, String keyword) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(inputType, "inputType");
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.type = type;
        this.inputType = inputType;
        this.keyword = keyword;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlyerSearchBusEvent)) {
            return false;
        }
        FlyerSearchBusEvent flyerSearchBusEvent = (FlyerSearchBusEvent) other;
        // inputType is compared by reference with ==, while the two strings are compared by their
        // content.
        return Intrinsics.areEqual(this.type, flyerSearchBusEvent.type) && this.inputType == flyerSearchBusEvent.inputType && Intrinsics.areEqual(this.keyword, flyerSearchBusEvent.keyword);
    }

    public int hashCode() {
        // Example: type "a" and keyword "b" give (97*31 + h)*31 + 98, where h is the hash code of
        // inputType.
        return (((this.type.hashCode() * 31) + this.inputType.hashCode()) * 31) + this.keyword.hashCode();
    }

    public String toString() {
        return "FlyerSearchBusEvent(type=" + this.type + ", inputType=" + this.inputType + ", keyword=" + this.keyword + ")";
    }
}
