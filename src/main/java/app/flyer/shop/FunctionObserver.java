/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by forwarding each change to it. It
 * bases equals and hashCode on that function, so two adapters over one function count as the same
 * observer.
 */
package app.flyer.shop;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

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
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object object) {
        boolean equals = false;
        // Anything that is not both an Observer and a FunctionAdapter, null included, is unequal.
        if (object instanceof Observer && object instanceof FunctionAdapter) {
            equals = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate());
        }

        return equals;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
