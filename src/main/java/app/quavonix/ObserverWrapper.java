package app.quavonix;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a function to a LiveData Observer and passes every change to it.
 */
final class ObserverWrapper implements Observer, og.i_2 {
  @NotNull
  private final ng.l_2 function;

  ObserverWrapper(@NotNull ng.l_2 function) {
    og.n_2.i(function, "function");
    this.function = function;
  }

  @Override
  public final void onChanged(Object var1) {
    this.function.invoke(var1);
  }

  @NotNull
  @Override
  public final bg.c_2 a() {
    return this.function;
  }

  /**
   * Equal only to objects that are both Observer and og.i_2 and wrap the same function, consistent
   * with hashCode.
   */
  @Override
  public final boolean equals(@Nullable Object other) {
    return other instanceof Observer && other instanceof og.i_2 ? og.n_2.d(this.a(), ((og.i_2)other).a()) : false;
  }

  @Override
  public final int hashCode() {
    return this.a().hashCode();
  }
}
