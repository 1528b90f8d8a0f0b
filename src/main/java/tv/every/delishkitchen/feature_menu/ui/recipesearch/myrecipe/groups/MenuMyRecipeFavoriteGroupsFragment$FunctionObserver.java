/*
 * Adapts a one-argument Kotlin function to a LiveData Observer. Each emitted value is passed to
 * the function, and the function's result is dropped.
 */
package tv.every.delishkitchen.feature_menu.ui.recipesearch.myrecipe.groups;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class MenuMyRecipeFavoriteGroupsFragment$FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    MenuMyRecipeFavoriteGroupsFragment$FunctionObserver(Function1 function) {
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

    /**
     * Two wrappers are equal when they wrap equal functions, even if the wrappers are distinct
     * objects, so anything that compares observers by equals treats them as one observer. hashCode
     * uses the same function so that equal wrappers hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        return (other instanceof Observer) && (other instanceof FunctionAdapter) && Intrinsics.areEqual((Object) getFunctionDelegate(), (Object) ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
