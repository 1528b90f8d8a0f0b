package app.listing;

import android.content.ComponentCallbacks;

import functions.Function0;

import inject.KoinScopes;

import navigation.AppRouter;

import qualifiers.KoinQualifier;

import runtime.Lambda;
import runtime.Reflection;

/**
 * Resolves AppRouter from the Koin scope of the given component on the first read of the lazy. A
 * null qualifier and null parameters select the unqualified definition.
 */
public final class NavigatorLazyInitializer extends Lambda implements Function0 {
   final ComponentCallbacks callbacks;
   final KoinQualifier qualifier;
   final Function0 parameters;

   public NavigatorLazyInitializer(ComponentCallbacks callbacks, KoinQualifier qualifier, Function0 parameters) {
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final Object invoke() {
      ComponentCallbacks $this$inject$iv = this.callbacks;
      KoinQualifier qualifier$iv = this.qualifier;
      Function0 parameters$iv = this.parameters;
      return KoinScopes.getScope($this$inject$iv).get(Reflection.getOrCreateKotlinClass(AppRouter.class), qualifier$iv, parameters$iv);
   }
}
