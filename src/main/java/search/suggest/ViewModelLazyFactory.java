package search.suggest;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves SuggestViewModel through Koin from the store of whatever ownerProducer returns.
 * qualifier, extrasProducer and parameters may be null.
 */
public final class ViewModelLazyFactory extends Lambda implements ng.a_2 {
  final Fragment fragment;
  final org.koin.core.qualifier.Qualifier qualifier;
  final ng.a_2 ownerProducer;
  final ng.a_2 extrasProducer;
  final ng.a_2 parameters;

  public ViewModelLazyFactory(Fragment fragment, org.koin.core.qualifier.Qualifier koinQualifier, ng.a_2 function0, ng.a_2 function02, ng.a_2 function03) {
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
    ng.a_2 ownerProducer = this.ownerProducer;
    ng.a_2 extrasProducer = this.extrasProducer;
    ng.a_2 parameters = this.parameters;
    // ownerProducer is invoked without a null check and must return a ViewModelStoreOwner.
    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    p0.a_2 extras;
    // The fragment's default creation extras are used when there is no extras producer or it
    // returns null.
    if (extrasProducer == null || (extras = (p0.a_2) extrasProducer.invoke()) == null) {
      extras = fragment.getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
    }
    ki.a_2 scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
    vg.b_2 viewModelClass = Reflection.getOrCreateKotlinClass(SuggestViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
    return yh.a_2.c(viewModelClass, viewModelStore, null, extras, koinQualifier, scope, parameters, 4, null);
  }
}
