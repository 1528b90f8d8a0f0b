/*
 * Function object that ViewModelLazy calls to find where the view model is kept. It returns the
 * activity's ViewModelStore, so the same instance is returned across configuration changes.
 */
package tv.every.delishkitchen.feature_survey;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   final ComponentActivity $activity;

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.$activity = activity;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore store = this.$activity.getViewModelStore();
      // A null store is rejected with an exception.
      Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
      return store;
   }
}
