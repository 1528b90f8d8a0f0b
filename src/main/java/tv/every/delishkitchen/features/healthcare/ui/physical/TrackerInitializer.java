/*
 * Looks up an AnalyticsTracker each time it is invoked, using the stored component, qualifier and
 * parameter producer. The graph activity wraps it in a synchronized lazy, so the lookup runs once,
 * on first use.
 */
package tv.every.delishkitchen.features.healthcare.ui.physical;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.logging.AnalyticsTracker;

// Resolves the analytics tracker from the Koin scope of the given component.
public final class TrackerInitializer extends Lambda implements Function0 {

   final ComponentCallbacks $this_inject;
   final org.koin.core.qualifier.Qualifier $qualifier;
   final Function0 $parameters;


   /**
    * The arity of 0 given to Lambda matches invoke taking no arguments. The qualifier and
    * parameters may be null, and the graph activity passes null for both.
    */
   public TrackerInitializer(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$this_inject = callbacks;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }

   @Override
   public final Object invoke() {
      ComponentCallbacks callbacks = this.$this_inject;
      // The scope is fetched from the component on every invoke. Whatever scope.get throws reaches
      // the caller of invoke.
      org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks);
      KClass trackerClass = Reflection.getOrCreateKotlinClass(AnalyticsTracker.class);
      org.koin.core.qualifier.Qualifier qualifier = this.$qualifier;
      Function0 parameters = this.$parameters;
      return scope.get(trackerClass, qualifier, parameters);
   }
}
