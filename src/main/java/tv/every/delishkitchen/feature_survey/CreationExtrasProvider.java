/*
 * Function object handed to ViewModelLazy to supply CreationExtras when the view model is first
 * created. SurveysTopActivity passes a null producer, so there it always falls back to the
 * activity's default extras.
 */
package tv.every.delishkitchen.feature_survey;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   /**
    * May be null, in which case invoke goes straight to the activity's defaults.
    */
   final Function0 $extrasProducer;
   final ComponentActivity $activity;

   public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
      super(0);
      this.$extrasProducer = extrasProducer;
      this.$activity = activity;
   }

   // Uses the producer's extras when it yields any, else the activity's defaults.
   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.$extrasProducer;
      CreationExtras extras;
      if (producer != null) {
         extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      extras = this.$activity.getDefaultViewModelCreationExtras();
      // A null default from the activity is rejected with an exception instead of being passed on.
      Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
      return extras;
   }
}
