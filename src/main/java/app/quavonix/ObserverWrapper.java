/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each value delivered to onChanged
 * is passed straight to the function, and the function's result is ignored. Two wrappers around
 * the same function compare equal and hash alike.
 */
package app.quavonix;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ObserverWrapper implements Observer, kotlin.jvm.internal.FunctionAdapter {
  @NotNull
  private final kotlin.jvm.functions.Function1 function;

  /**
   * Rejects a null function at construction, so onChanged never invokes null.
   */
  ObserverWrapper(@NotNull kotlin.jvm.functions.Function1 function) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
    this.function = function;
  }

  @Override
  public final void onChanged(Object value) {
    this.function.invoke(value);
  }

  @NotNull
  @Override
  public final kotlin.Function getFunctionDelegate() {
    return this.function;
  }

  /**
   * Equal only to objects that are both Observer and kotlin.jvm.internal.FunctionAdapter and wrap the same function, consistent
   * with hashCode.
   */
  @Override
  public final boolean equals(@Nullable Object other) {
    return other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(this.getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter)other).getFunctionDelegate()) : false;
  }

  @Override
  public final int hashCode() {
    // Delegates to the wrapped function, matching equals, which compares only the wrapped
    // functions.
    return this.getFunctionDelegate().hashCode();
  }
}
