/*
 * Creates or fetches the FavoriteGroupViewModel through Koin, storing it in the view-model store
 * of whatever owner ownerProducer returns. The fragment passes ActivityProvider, so the store is
 * the host activity's, while dependencies come from the fragment's Koin scope.
 */
package app.favorite2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ViewModelProvider extends Lambda implements Function0 {
   final Fragment fragment;
   final org.koin.core.qualifier.Qualifier qualifier;
   final Function0 ownerProducer;
   final Function0 extrasProducer;
   final Function0 parameters;

   public ViewModelProvider(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parameters) {
      super(0);
      this.fragment = fragment;
      this.qualifier = qualifier;
      this.ownerProducer = ownerProducer;
      this.extrasProducer = extrasProducer;
      this.parameters = parameters;
   }

   @Override
   public final ViewModel invoke() {
      Fragment fragment = this.fragment;
      org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
      Function0 ownerProducer = this.ownerProducer;
      Function0 extrasProducer = this.extrasProducer;
      Function0 parameters = this.parameters;
      // ownerProducer runs only here, so the activity must be attached when the lazy is first
      // read. The cast requires the returned owner to be a ViewModelStoreOwner.
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
      CreationExtras extras;
      // Extras fall back to the fragment's defaults when no producer is given or the producer
      // yields null. The fragment passes no producer, so it always gets the defaults.
      if (extrasProducer == null || (extras = (CreationExtras)extrasProducer.invoke()) == null) {
         extras = fragment.getDefaultViewModelCreationExtras();
         Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
      }

      // Resolution uses the fragment's own Koin scope, even though the store belongs to the owner.
      org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(FavoriteGroupViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
      return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, qualifier, scope, parameters);
   }
}
