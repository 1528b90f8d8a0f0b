/*
 * Resolves an AnalyticsTracker from the Koin scope of the given component when the lazy holding it
 * is first read. LoginDialogFragment uses it to record that the login popup was shown. The
 * qualifier and parameters pass to Koin unchanged, and with both null the unqualified
 * AnalyticsTracker definition is returned.
 */
package app.listing;

import android.content.ComponentCallbacks;

import app.logging.AnalyticsTracker;

import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TrackerLazyInitializer extends Lambda implements Function0 {
   final ComponentCallbacks callbacks;
   final Qualifier qualifier;
   final Function0 parameters;

   public TrackerLazyInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final Object invoke() {
      ComponentCallbacks $this$inject$iv = this.callbacks;
      Qualifier qualifier$iv = this.qualifier;
      Function0 parameters$iv = this.parameters;
      // Koin reports an error here if no AnalyticsTracker definition is registered.
      return AndroidKoinScopeExtKt.getKoinScope($this$inject$iv).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier$iv, parameters$iv);
   }
}
