/*
 * Resolves the AppRouter from the Koin scope of the given component on each invoke, passing the
 * stored qualifier and parameters, which the fragment sets to null. The fragment wraps this in a
 * synchronized lazy, so the lookup runs once per fragment instance.
 */
package app.favorite2;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.AppRouter;

public final class NavigatorProvider extends Lambda implements Function0 {
   /**
    * The component decides which Koin scope is searched.
    */
   final ComponentCallbacks callbacks;
   final org.koin.core.qualifier.Qualifier qualifier;
   final Function0 parameters;

   public NavigatorProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final Object invoke() {
      ComponentCallbacks callbacks = this.callbacks;
      org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
      Function0 parameters = this.parameters;
      return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(AppRouter.class), qualifier, parameters);
   }
}
