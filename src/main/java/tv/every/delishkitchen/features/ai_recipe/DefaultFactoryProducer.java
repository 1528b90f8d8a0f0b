/*
 * Supplies the view model factory for a lazily created view model by returning the owning
 * activity's default ViewModelProvider factory each time it is invoked.
 */
package tv.every.delishkitchen.features.ai_recipe;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProducer extends Lambda implements Function0 {
   final ComponentActivity $this_viewModels;

   public DefaultFactoryProducer(ComponentActivity $receiver) {
      super(0);
      this.$this_viewModels = $receiver;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      return this.$this_viewModels.getDefaultViewModelProviderFactory();
   }
}
