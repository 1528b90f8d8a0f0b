/*
 * Resolves an AppRouter from the Koin scope of the given component when the lazy holding it is
 * first read. LoginDialogFragment uses it as its web navigator. The qualifier and parameters pass
 * to Koin unchanged, and with both null the unqualified AppRouter definition is returned.
 */
package app.listing;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import navigation.AppRouter;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NavigatorLazyInitializer extends Lambda implements Function0 {
   final ComponentCallbacks callbacks;
   final Qualifier qualifier;
   final Function0 parameters;

   public NavigatorLazyInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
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
      // The scope is looked up when invoke runs, not at construction, so the component must be
      // able to reach its Koin scope by then.
      return AndroidKoinScopeExtKt.getKoinScope($this$inject$iv).get(Reflection.getOrCreateKotlinClass(AppRouter.class), qualifier$iv, parameters$iv);
   }
}
