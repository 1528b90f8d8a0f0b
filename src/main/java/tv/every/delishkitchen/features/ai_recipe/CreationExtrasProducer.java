/*
 * Supplies the CreationExtras for a lazily created view model. When the optional producer exists
 * and returns non-null extras, those are used; otherwise the owning activity's default creation
 * extras are used.
 */
package tv.every.delishkitchen.features.ai_recipe;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProducer extends Lambda implements Function0 {
   final Function0 $extrasProducer;
   final ComponentActivity $this_viewModels;

   public CreationExtrasProducer(Function0 $extrasProducer, ComponentActivity $receiver) {
      super(0);
      this.$extrasProducer = $extrasProducer;
      this.$this_viewModels = $receiver;
   }

   @Override
   public final CreationExtras invoke() {
      CreationExtras voidCreationExtras;
      Function0 extrasProducer = this.$extrasProducer;
      // A null producer and a null result both fall through to the defaults; AiRecipeActivity
      // passes null, so it always gets the activity defaults.
      if (extrasProducer != null) {
         CreationExtras it = (CreationExtras)extrasProducer.invoke();
         if (it != null) {
            voidCreationExtras = it;
            return voidCreationExtras;
         }
      }

      voidCreationExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
      return voidCreationExtras;
   }
}
