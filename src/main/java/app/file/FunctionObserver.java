/*
 * Wraps a one-argument function so it can observe LiveData, passing each emitted value straight to
 * that function.
 */
package app.file;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData observer; equality follows the wrapped function.
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }


    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p1) {
        this.function.invoke(p1);
    }

    @Override
    public final boolean equals(Object other) {
        // Both interfaces are required, so a plain Observer is never equal to this one even if it
        // forwards to the same function.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
    }

    /**
     * Hashes the delegate to match equals, so two wrappers of one function hash alike.
     */
    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
