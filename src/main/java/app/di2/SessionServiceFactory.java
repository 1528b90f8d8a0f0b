/*
 * Builds the BeaconSignageManager for the singleton binding. Koin calls it with the resolving
 * scope and the call parameters, and it pulls six dependencies from that scope by class, in
 * constructor argument order.
 */
package app.di2;

import android.content.Context;

import app.api.SignageNotificationApi;
import app.beacon.BeaconMonitor;
import app.history2.SignagePreferences;
import app.logging.AnalyticsTracker;
import app.logging.ResultCallback;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SessionServiceFactory extends Lambda implements Function2 {
   public static final SessionServiceFactory INSTANCE = new SessionServiceFactory();

   SessionServiceFactory() {
      super(2);
   }

   public final BeaconSignageManager invoke(org.koin.core.scope.Scope $this$single, org.koin.core.parameter.ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Each dependency is looked up by class alone, with no qualifier and no parameters. If any
      // of the six types has no definition, the lookup fails and no manager is built.
      return new BeaconSignageManager((Context)$this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (BeaconMonitor)$this$single.get(Reflection.getOrCreateKotlinClass(BeaconMonitor.class), null, null), (SignagePreferences)$this$single.get(Reflection.getOrCreateKotlinClass(SignagePreferences.class), null, null), (SignageNotificationApi)$this$single.get(Reflection.getOrCreateKotlinClass(SignageNotificationApi.class), null, null), (ResultCallback)$this$single.get(Reflection.getOrCreateKotlinClass(ResultCallback.class), null, null), (AnalyticsTracker)$this$single.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      // Untyped entry point used by Koin. The casts fail unless the arguments are a Scope and a
      // ParametersHolder.
      return this.invoke((org.koin.core.scope.Scope)scope, (org.koin.core.parameter.ParametersHolder)parameters);
   }
}
