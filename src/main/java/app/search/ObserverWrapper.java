/*
 * Equality and hash code are taken from the wrapped function, not the wrapper, so two wrappers
 * around the same function are equal and hash alike. The fragment wraps its handler lambdas in it
 * before passing them to LiveData.observe.
 */
package app.search;

import androidx.lifecycle.Observer;

import kotlin.Function;

// Adapts a function to a LiveData observer.
final class ObserverWrapper implements Observer, kotlin.jvm.internal.FunctionAdapter {
    private final kotlin.jvm.functions.Function1 function;

    ObserverWrapper(kotlin.jvm.functions.Function1 function) {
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
    public final boolean equals(Object obj) {
        // Both interfaces are required, so any other object, including null, is unequal.
        if (!(obj instanceof Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Matches equals, since both read the same delegate.
        return getFunctionDelegate().hashCode();
    }
}
