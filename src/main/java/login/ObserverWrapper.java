/*
 * Adapts a Kotlin Function1 into a LiveData Observer, passing each onChanged value straight to the
 * wrapped function. Equality and hash code follow the wrapped function, so two wrappers around the
 * same function compare equal.
 */
package login;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

final class ObserverWrapper implements Observer, FunctionAdapter {

    private final Function1 function;

    ObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    @Override
    public final boolean equals(Object other) {
        // The other object must be both an Observer and an FunctionAdapter to be equal.
        return other instanceof Observer && other instanceof FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        // Matches equals, since both are derived from the function delegate.
        return this.getFunctionDelegate().hashCode();
    }
}
