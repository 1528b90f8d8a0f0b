/*
 * Builds LoginMethodViewModel through Koin on the first read of the lazy that holds it. The owner
 * producer decides whose ViewModelStore keeps the instance, so a later resolve against the same
 * store returns the kept view model. Creation extras come from an optional producer, or else from
 * the fragment's defaults. The Koin scope is always the fragment's own, whichever owner is chosen.
 */
package app.listing;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.koin.core.qualifier.Qualifier;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import org.koin.androidx.viewmodel.GetViewModelKt;

public final class ViewModelLazyInitializer extends Lambda implements Function0 {
   final Function0 $parameters;
   final Fragment $this_getViewModel;
   final Function0 $extrasProducer;
   final Qualifier $qualifier;
   final Function0 $ownerProducer;

   public ViewModelLazyInitializer(Fragment fragment, Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parameters) {
      super(0);
      this.$this_getViewModel = fragment;
      this.$qualifier = qualifier;
      this.$ownerProducer = ownerProducer;
      this.$extrasProducer = extrasProducer;
      this.$parameters = parameters;
   }

   @Override
   public final ViewModel invoke() {
      Fragment fragment = this.$this_getViewModel;
      Qualifier qualifier$iv = this.$qualifier;
      Function0 ownerProducer$iv = this.$ownerProducer;
      Function0 extrasProducer$iv = this.$extrasProducer;
      Function0 parameters$iv = this.$parameters;
      // The owner producer's result is cast to ViewModelStoreOwner, so it must return one.
      // LoginDialogFragment passes a FragmentProvider that returns the dialog itself.
      ViewModelStore store = ((ViewModelStoreOwner)ownerProducer$iv.invoke()).getViewModelStore();
      CreationExtras creationExtras;
      // Falls back to the fragment's default extras when none are produced
      if (extrasProducer$iv == null || (creationExtras = (CreationExtras)extrasProducer$iv.invoke()) == null) {
         // Reached both when no extras producer is given and when the producer returns null.
         // LoginDialogFragment passes null, so the defaults are always used there.
         creationExtras = fragment.getDefaultViewModelCreationExtras();
      }

      Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
      KClass klass = Reflection.getOrCreateKotlinClass(LoginMethodViewModel.class);
      return GetViewModelKt.resolveViewModel(klass, store, null, creationExtras, qualifier$iv, scope, parameters$iv);
   }
}
