/*
 * Adapts a Kotlin one-argument function into a LiveData Observer and forwards each delivered value
 * to that function. Equality and hash code come from the wrapped function, so two adapters around
 * the same function compare equal.
 */
package tv.every.delishkitchen.features.feature_cooked_recipes;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        // Any object that is both an Observer and a FunctionAdapter can be equal; only the two
        // delegates are compared.
        return Intrinsics.areEqual((Object) getFunctionDelegate(), (Object) ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Agrees with equals because both read the same delegate.
        return getFunctionDelegate().hashCode();
    }
}
