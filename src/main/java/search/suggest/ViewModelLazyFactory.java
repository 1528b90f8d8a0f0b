/*
 * Resolves the SuggestViewModel through Koin for a fragment when its lazy is first read. It takes
 * the ViewModelStore from the owner that ownerProducer returns, and the creation extras from
 * extrasProducer or the fragment's defaults. It then gets the fragment's Koin scope and hands all
 * of these, with the qualifier and parameters, to Koin's resolveViewModel.
 */
package search.suggest;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelLazyFactory extends Lambda implements kotlin.jvm.functions.Function0 {
  final Fragment fragment;
  final org.koin.core.qualifier.Qualifier qualifier;
  final kotlin.jvm.functions.Function0 ownerProducer;
  final kotlin.jvm.functions.Function0 extrasProducer;
  final kotlin.jvm.functions.Function0 parameters;

  public ViewModelLazyFactory(Fragment fragment, org.koin.core.qualifier.Qualifier koinQualifier, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03) {
    super(0);
    this.fragment = fragment;
    this.qualifier = koinQualifier;
    this.ownerProducer = function0;
    this.extrasProducer = function02;
    this.parameters = function03;
  }

  @Override
  public final ViewModel invoke() {
    Fragment fragment = this.fragment;
    org.koin.core.qualifier.Qualifier koinQualifier = this.qualifier;
    kotlin.jvm.functions.Function0 ownerProducer = this.ownerProducer;
    kotlin.jvm.functions.Function0 extrasProducer = this.extrasProducer;
    kotlin.jvm.functions.Function0 parameters = this.parameters;
    // ownerProducer must be non-null and return a ViewModelStoreOwner. SearchFragment passes a
    // FragmentProvider for itself, so the view model is kept in the fragment's own store.
    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    androidx.lifecycle.viewmodel.CreationExtras extras;
    // The defaults are used when extrasProducer is null or returns null. SearchFragment passes
    // null, so it always gets the fragment's default extras.
    if (extrasProducer == null || (extras = (androidx.lifecycle.viewmodel.CreationExtras) extrasProducer.invoke()) == null) {
      extras = fragment.getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
    }
    // The fragment's Koin scope is where SuggestViewModel's dependencies, such as SuggestApi, are
    // resolved.
    org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
    kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(SuggestViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
    // The null argument is the key. Resolution goes through the store, so later reads against the
    // same store get the stored instance instead of a new one.
    return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, koinQualifier, scope, parameters);
  }
}
