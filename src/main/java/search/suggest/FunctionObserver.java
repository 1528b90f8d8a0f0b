package search.suggest;

import androidx.lifecycle.Observer;

import ng.l_2;

import og.i_2;
import og.n_2;

/**
 * Adapts a function to LiveData's Observer. Equality and hash follow the wrapped function, so two
 * wrappers of the same function compare equal.
 */
final class FunctionObserver implements Observer, i_2 {
  private final l_2 function;

  FunctionObserver(l_2 function1) {
    n_2.i(function1, "function");
    this.function = function1;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof Observer) || !(obj instanceof i_2)) {
      return false;
    }
    return n_2.d(a(), ((i_2) obj).a());
  }

  @Override
  public final bg.c_2 a() {
    return this.function;
  }

  @Override
  public final int hashCode() {
    return a().hashCode();
  }

  @Override
  public final void onChanged(Object obj) {
    this.function.invoke(obj);
  }
}
