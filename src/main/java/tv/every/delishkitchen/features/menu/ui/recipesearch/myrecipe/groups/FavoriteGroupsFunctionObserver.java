/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that passes each changed value to
 * it, taking equality and hash code from the wrapped function so two wrappers around the same
 * function compare equal.
 */
package tv.every.delishkitchen.features.menu.ui.recipesearch.myrecipe.groups;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData observer.
final class FavoriteGroupsFunctionObserver implements Observer, FunctionAdapter {
  private final Function1 function;

  FavoriteGroupsFunctionObserver(Function1 function) {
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
  public final boolean equals(Object other) {
    // Equal only to an object that is both an Observer and a FunctionAdapter with an equal
    // delegate.
    return other instanceof Observer && other instanceof FunctionAdapter
        ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
        : false;
  }

  @Override
  public final int hashCode() {
    return getFunctionDelegate().hashCode();
  }
}
