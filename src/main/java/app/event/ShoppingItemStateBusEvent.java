/*
 * Immutable event reporting the FinishState of one shopping item by id, tagged with a type string,
 * with equality over all three fields.
 */
package app.event;

import app.menu.FinishState;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingItemStateBusEvent {
    private final long id;
    private final FinishState state;
    private final String type;

    public ShoppingItemStateBusEvent(String type, long id, FinishState finishState) {
        Intrinsics.checkNotNullParameter(type, "type");
        // id is a primitive long, so only type and state need null checks.
        Intrinsics.checkNotNullParameter(finishState, "state");
        this.type = type;
        this.id = id;
        this.state = finishState;
    }

    public final long getId() {
        return this.id;
    }

    public final FinishState getState() {
        return this.state;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShoppingItemStateBusEvent)) {
            return false;
        }
        ShoppingItemStateBusEvent other = (ShoppingItemStateBusEvent) obj;
        // state is compared by reference with ==, while type goes through equals.
        return Intrinsics.areEqual(this.type, other.type) && this.id == other.id && this.state == other.state;
    }

    public int hashCode() {
        // Example: type "a", id 5 and a state hashing to h give ((97*31 + 5)*31) + h = 93372 + h.
        return (((this.type.hashCode() * 31) + Long.hashCode(this.id)) * 31) + this.state.hashCode();
    }

    public String toString() {
        String type = this.type;
        long id = this.id;
        FinishState finishState = this.state;
        return "ShoppingItemStateBusEvent(type=" + type + ", id=" + id + ", state=" + finishState + ')';
    }
}
