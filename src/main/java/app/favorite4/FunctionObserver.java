/*
 * Adapts a Kotlin one-argument function into a LiveData observer that passes each changed value to
 * that function and discards its result.
 */
package app.favorite4;

import androidx.lifecycle.Observer;

import kotlin.Function;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

final class FunctionObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares the wrapped functions, so two adapters around equal functions are
        // equal observers, and hashCode follows the same function.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) return false;
        return Objects.equals(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
