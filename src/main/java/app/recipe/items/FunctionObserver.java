/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and passes every value from
 * onChanged straight to it. Equality and hash code follow the wrapped function, so two wrappers
 * around the same function count as one observer.
 */
package app.recipe.items;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {

	private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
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
    public final boolean equals(Object obj) {
        boolean equal = false;
		boolean isObserver = false;
        boolean isFunctionAdapter = false;

        // A match must be both an Observer and a FunctionAdapter. Any other object, null included,
        // is unequal, so the cast on the return line cannot fail.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            isObserver = true;
        }

        if (isObserver) {
            isFunctionAdapter = true;
        }
        
        if (!isFunctionAdapter) {
            return equal;
        }

		// Compares the two delegates with Intrinsics.areEqual, which gives the same result that
		// hashCode's use of the delegate expects.
		return !Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)obj).getFunctionDelegate())
			? equal
			: true;
    }

	@Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
