/*
 * Wraps a Kotlin Function1 as a LiveData Observer, forwarding each onChanged value to the
 * function; the fragment registers every one of its observers through it.
 */
package app.msgbox2;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a function to a LiveData observer; equality follows the wrapped function.
 */
final class ObserverAdapter<T> implements Observer<T>, FunctionAdapter {
    private final Function1<T, Unit> function;

    ObserverAdapter(Function1<T, Unit> function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(T value) {
        function.invoke(value);
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter wrapping an equal function, so two
     * adapters around the same function count as one observer.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof FunctionAdapter
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    /**
     * Hashes the wrapped function, which keeps hashCode consistent with equals.
     */
    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
