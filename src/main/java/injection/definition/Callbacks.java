/*
 * A value holder for one optional one-argument callback. Equality, hash and text are based only on
 * that callback. Two instances are equal when both callbacks are null or the callbacks are equal
 * by their own equals.
 */
package injection.definition;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Callbacks {
    private final Function1 onClose;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Callbacks)) {
            return false;
        } else {
            Callbacks that = (Callbacks)other;
            if (!Intrinsics.areEqual(this.onClose, that.onClose)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        Function1 onClose = this.onClose;
        // A null callback hashes to 0, so two empty instances agree with equals.
        return onClose == null ? 0 : onClose.hashCode();
    }

    @Override
    public String toString() {
        return "Callbacks(onClose=" + this.onClose + ")";
    }

    public Callbacks(Function1 onClose) {
        this.onClose = onClose;
    }

    // Applies the default arguments selected by mask.
    public Callbacks(Function1 onClose, int mask, DefaultConstructorMarker marker) {
        // Bit 1 stands for the only parameter. When it is set, the passed value is discarded and
        // onClose becomes null.
        this((mask & 1) != 0 ? null : onClose);
    }
}
