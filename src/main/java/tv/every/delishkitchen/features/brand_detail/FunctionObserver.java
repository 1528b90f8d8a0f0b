/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hashing follow the wrapped
 * function, so two wrappers around the same function count as the same observer.
 */
package tv.every.delishkitchen.features.brand_detail;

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
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Only other Observers that also expose a function delegate can be equal; two wrappers are
        // equal exactly when their delegates are.
        if (other instanceof Observer) {
            if ((other instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(
                        getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both rely only on the delegate.
        return getFunctionDelegate().hashCode();
    }
}
