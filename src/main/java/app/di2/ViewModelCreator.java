/*
 * Builds a new SignageViewModel each time its factory binding is resolved, taking Context,
 * SignageApi, FlyerApi and AnalyticsTracker from the calling scope by class.
 */
package app.di2;

import android.content.Context;

import app.api.FlyerApi;
import app.api.SignageApi;
import app.logging.AnalyticsTracker;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ViewModelCreator extends Lambda implements Function2 {
   public static final ViewModelCreator INSTANCE = new ViewModelCreator();

   ViewModelCreator() {
      super(2);
   }

   public final SignageViewModel invoke(org.koin.core.scope.Scope $this$viewModel, org.koin.core.parameter.ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // Lookups run left to right in argument order. If any type has no definition, resolution
      // fails before the constructor runs.
      return new SignageViewModel((Context)$this$viewModel.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (SignageApi)$this$viewModel.get(Reflection.getOrCreateKotlinClass(SignageApi.class), null, null), (FlyerApi)$this$viewModel.get(Reflection.getOrCreateKotlinClass(FlyerApi.class), null, null), (AnalyticsTracker)$this$viewModel.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      // Untyped bridge. The casts fail unless Koin passes a Scope and a ParametersHolder.
      return this.invoke((org.koin.core.scope.Scope)scope, (org.koin.core.parameter.ParametersHolder)parameters);
   }
}
