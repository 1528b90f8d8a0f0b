/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by passing each emitted value to
 * that function. Equality and hash code come from the wrapped function, so two wrappers around the
 * same function instance compare equal.
 */
package tv.every.delishkitchen.feature_favorite_groups;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class LambdaObserver implements androidx.lifecycle.Observer, FunctionAdapter
{
    private final Function1 function;
    
    LambdaObserver(final Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equal only to objects that are both an Observer and a FunctionAdapter wrapping an equal
        // function.
        return o instanceof androidx.lifecycle.Observer && o instanceof FunctionAdapter && Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)o).getFunctionDelegate());
    }
    
    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }
    
    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
    
    @Override
    public final void onChanged(final Object o) {
        // Passes the value on unchanged, including null. The callback decides how to handle null.
        this.function.invoke(o);
    }
}
