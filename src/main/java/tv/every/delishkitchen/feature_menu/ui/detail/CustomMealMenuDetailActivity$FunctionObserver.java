/*
 * Adapts a Kotlin one-argument function into a LiveData Observer that hands each changed value
 * straight to it. equals and hashCode go through the wrapped function. As a result, this observer
 * equals any Observer that is also a FunctionAdapter over an equal function, and it hashes like
 * that function.
 */
package tv.every.delishkitchen.feature_menu.ui.detail;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class CustomMealMenuDetailActivity$FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    CustomMealMenuDetailActivity$FunctionObserver(Function1 function) {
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
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
