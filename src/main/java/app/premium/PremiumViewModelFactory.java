/*
 * Builds a new PremiumViewModel each time its Koin factory binding is resolved, taking Context,
 * CommonPrefs and AnalyticsTracker from the calling scope by class.
 */
package app.premium;

import android.content.Context;

import app.history2.CommonPrefs;
import app.logging.AnalyticsTracker;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PremiumViewModelFactory extends Lambda implements Function2 {
   public static final PremiumViewModelFactory INSTANCE = new PremiumViewModelFactory();

   PremiumViewModelFactory() {
      super(2);
   }

   public final PremiumViewModel invoke(org.koin.core.scope.Scope $this$viewModel, org.koin.core.parameter.ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // The view model reads CommonPrefs only in its constructor, so each new instance reflects
      // the payment state stored at the moment of lookup. Any missing definition makes resolution
      // fail before construction.
      return new PremiumViewModel((Context)$this$viewModel.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (CommonPrefs)$this$viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null), (AnalyticsTracker)$this$viewModel.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      // Untyped bridge. The casts fail unless Koin passes a Scope and a ParametersHolder.
      return this.invoke((org.koin.core.scope.Scope)scope, (org.koin.core.parameter.ParametersHolder)parameters);
   }
}
