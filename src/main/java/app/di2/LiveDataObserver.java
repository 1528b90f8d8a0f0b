/*
 * Lets SignageFragment register plain Function1 objects as LiveData observers: onChanged passes
 * each value straight to the wrapped function and ignores what it returns.
 */
package app.di2;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Observer wrapping a function; two wrappers are equal when they wrap the same function.
final class LiveDataObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    LiveDataObserver(Function1 function) {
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
    public final boolean equals(Object whenBase) {
        // Any object that is both an Observer and a FunctionAdapter qualifies, not just this
        // class, and equality rests only on the wrapped functions.
        if ((whenBase instanceof Observer) && (whenBase instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) whenBase).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the delegate, so equal wrappers hash alike.
        return getFunctionDelegate().hashCode();
    }
}
