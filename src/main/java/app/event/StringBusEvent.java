/*
 * Immutable pair of a type string and a text string, both required to be non-null and both
 * returned by getters.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class StringBusEvent {
    private final String text;
    private final String type;

    public StringBusEvent(String type, String text) {
        Intrinsics.checkNotNullParameter(type, "type");
        // The null check and toString label the text as "str", so error messages and printed
        // output use that name rather than the field name.
        Intrinsics.checkNotNullParameter(text, "str");
        this.type = type;
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringBusEvent)) {
            return false;
        }
        StringBusEvent stringBusEvent = (StringBusEvent) other;
        return Intrinsics.areEqual(this.type, stringBusEvent.type) && Intrinsics.areEqual(this.text, stringBusEvent.text);
    }

    public int hashCode() {
        // Example: type "a" and text "b" give 97*31 + 98 = 3105.
        return (this.type.hashCode() * 31) + this.text.hashCode();
    }

    public String toString() {
        return "StringBusEvent(type=" + this.type + ", str=" + this.text + ")";
    }
}
