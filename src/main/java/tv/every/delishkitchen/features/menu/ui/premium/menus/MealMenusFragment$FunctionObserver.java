/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each emitted value to it. Equality
 * and hashing go through the wrapped function, so two wrappers around the same function count as
 * the same observer.
 */
package tv.every.delishkitchen.features.menu.ui.premium.menus;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class MealMenusFragment$FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    MealMenusFragment$FunctionObserver(Function1 function) {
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
    public final boolean equals(Object other) {
        // Only another observer that also exposes a function delegate can be equal; a plain
        // Observer never matches.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
