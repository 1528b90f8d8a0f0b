/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each value to it. Equality
 * and hash code follow the wrapped function, so two adapters around the same function compare
 * equal.
 */
package tv.every.delishkitchen.features.receiptcampaigns.camera;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class CameraCheckActivity$FunctionObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   CameraCheckActivity$FunctionObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   public final Function getFunctionDelegate() {
      return (Function)this.function;
   }

   public final boolean equals(Object other) {
      boolean result = false;
      // Any object that is both an Observer and a FunctionAdapter is compared by its function
      // delegate; anything else is unequal.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      }

      return result;
   }

   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
