/*
 * Wraps a one-argument Kotlin function as a LiveData Observer by calling it with each changed
 * value. equals and hashCode are based on the wrapped function, so two wrappers around the same
 * function are treated as equal.
 */
package search.suggest;

import androidx.lifecycle.Observer;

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
  public final boolean equals(Object obj) {
    // Only an object that is both an Observer and a FunctionAdapter can be equal. The two
    // delegates are then compared with Intrinsics.areEqual.
    if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
      return false;
    }
    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
  }

  @Override
  public final kotlin.Function getFunctionDelegate() {
    return this.function;
  }

  @Override
  public final int hashCode() {
    return getFunctionDelegate().hashCode();
  }

  @Override
  public final void onChanged(Object value) {
    // The function's return value is discarded, because Observer.onChanged returns nothing.
    this.function.invoke(value);
  }
}
