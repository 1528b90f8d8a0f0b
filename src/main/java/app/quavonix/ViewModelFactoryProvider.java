/*
 * Zero-argument function that yields a QuavoNixViewModel through Koin when invoked. It asks
 * ownerProducer for the ViewModelStoreOwner, takes creation extras from extrasProducer or the
 * fragment's defaults, and gets the fragment's Koin scope. It then passes all of these, with the
 * qualifier and the parameter producer, to resolveViewModel.
 */
package app.quavonix;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Builds the QuavoNixViewModel in the store of the owner from ownerProducer, using the
 * fragment's scope for its dependencies.
 */
public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

  final Fragment $this_viewModelFactory;

  final org.koin.core.qualifier.Qualifier $qualifier;

  final kotlin.jvm.functions.Function0 $ownerProducer;

  final kotlin.jvm.functions.Function0 $extrasProducer;

  final kotlin.jvm.functions.Function0 $parameters;

  public ViewModelFactoryProvider(Fragment $receiver, org.koin.core.qualifier.Qualifier $qualifier, kotlin.jvm.functions.Function0 $ownerProducer, kotlin.jvm.functions.Function0 $extrasProducer, kotlin.jvm.functions.Function0 $parameters) {
    super(0);
    this.$this_viewModelFactory = $receiver;
    this.$qualifier = $qualifier;
    this.$ownerProducer = $ownerProducer;
    this.$extrasProducer = $extrasProducer;
    this.$parameters = $parameters;
  }

  public final ViewModel invoke() {
    Fragment $this$viewModel$iv = this.$this_viewModelFactory;
    org.koin.core.qualifier.Qualifier qualifier$iv = this.$qualifier;
    kotlin.jvm.functions.Function0 ownerProducer$iv = this.$ownerProducer;
    kotlin.jvm.functions.Function0 extrasProducer$iv = this.$extrasProducer;
    kotlin.jvm.functions.Function0 parameters$iv = this.$parameters;
    // Calls ownerProducer on each invoke; with FragmentProvider the owner is the fragment itself.
    // The result must be a ViewModelStoreOwner, or the cast throws.
    ViewModelStore viewModelStore = ((ViewModelStoreOwner)ownerProducer$iv.invoke()).getViewModelStore();
    androidx.lifecycle.viewmodel.CreationExtras creationExtras;
    // Falls back to the fragment's default extras both when no producer is given and when the
    // producer returns null; QuavoNixFragment passes no producer.
    if (extrasProducer$iv == null || (creationExtras = (androidx.lifecycle.viewmodel.CreationExtras)extrasProducer$iv.invoke()) == null) {
      creationExtras = $this$viewModel$iv.getDefaultViewModelCreationExtras();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
    }
    org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope($this$viewModel$iv);
    kotlin.reflect.KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(QuavoNixViewModel.class);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
    // A null key lets the store use its default key for the class, so a model already in the store
    // is returned instead of a new one being built.
    return (ViewModel)org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, creationExtras, qualifier$iv, scope, parameters$iv);
  }
}
