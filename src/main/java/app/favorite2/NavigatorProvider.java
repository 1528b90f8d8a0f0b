package app.favorite2;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.AppRouter;

/**
 * Lazy supplier for the fragment's AppRouter. It runs once, on the first read of the navigator
 * lazy.
 */
public final class NavigatorProvider extends Lambda implements Function0 {
   final ComponentCallbacks callbacks;
   final ii.a_2 qualifier;
   final Function0 parameters;

   public NavigatorProvider(ComponentCallbacks callbacks, ii.a_2 qualifier, Function0 parameters) {
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final Object invoke() {
      ComponentCallbacks callbacks = this.callbacks;
      ii.a_2 qualifier = this.qualifier;
      Function0 parameters = this.parameters;
      // The qualifier and parameters are passed through unchanged; the fragment passes null for
      // both.
      return vh.a_2.a(callbacks).f(Reflection.getOrCreateKotlinClass(AppRouter.class), qualifier, parameters);
   }
}
