/*
 * LiveData Observer that passes each value to a Kotlin one-argument function. Equality and hash
 * code are taken from the wrapped function, so two wrappers around the same function compare
 * equal, which affects how LiveData matches observers when adding or removing them.
 */
package app.menu.search;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver
        implements Observer<Object>, FunctionAdapter {

    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    public final Function  getFunctionDelegate() {
        return this.function;
    }

    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    public final boolean equals(Object other) {
        // Only objects that are both Observer and FunctionAdapter can be equal, and then only when
        // their delegates are equal.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
