/*
 * Adapts a one-argument function into a LiveData Observer, forwarding each onChanged value to it
 * and discarding the function's result.
 */
package app.point;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class FunctionObserver implements Observer, FunctionAdapter {
    @NotNull
    private final Function1 function;

    FunctionObserver(@NotNull Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    @NotNull
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object object) {
        this.function.invoke(object);
    }

    /**
     * Equality depends only on the wrapped function: any object that is both an Observer and a
     * FunctionAdapter with an equal delegate counts as equal, and hashCode uses the same function
     * so that equal instances hash alike.
     */
    @Override
    public final boolean equals(Object object) {
        return !(object instanceof Observer) || !(object instanceof FunctionAdapter) ? false : Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)object).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
