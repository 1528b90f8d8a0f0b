/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each onChanged call forwards the
 * value to the function. Equality and hash code come from the wrapped function, so two wrappers
 * around the same function compare equal and hash alike.
 */
package app.quavivo;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class LiveDataObserver<T> implements Observer<T>, FunctionAdapter {
    private final Function1<? super T, Unit> function;

    LiveDataObserver(Function1<? super T, Unit> function) {
        // A null function fails here, at construction, rather than at the first delivered value.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(T value) {
        this.function.invoke(value);
    }
}
