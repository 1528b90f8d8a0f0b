/*
 * Supplies the ViewModelStore for a lazily created view model. Returning the activity's own store
 * keeps the view model alive across configuration changes for as long as the activity's store is.
 */
package tv.every.delishkitchen.features.ai_recipe;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
   final ComponentActivity $this_viewModels;

   public ViewModelStoreProducer(ComponentActivity $receiver) {
      super(0);
      this.$this_viewModels = $receiver;
   }

   @Override
   public final ViewModelStore invoke() {
      return this.$this_viewModels.getViewModelStore();
   }
}
