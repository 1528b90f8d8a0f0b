/*
 * Function object that ViewModelLazy calls for a view model factory. It returns the activity's
 * default ViewModelProvider.Factory, which for SurveyBaseActivity subclasses is the Hilt-wrapped
 * one.
 */
package tv.every.delishkitchen.feature_survey;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
   final ComponentActivity $activity;

   public ViewModelFactoryProvider(ComponentActivity activity) {
      super(0);
      this.$activity = activity;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory factory = this.$activity.getDefaultViewModelProviderFactory();
      // A null factory throws rather than reaching ViewModelLazy.
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
