package app.quavonix;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Builds the QuavoNixViewModel in the store of the owner from ownerProducer, using the
 * fragment's scope for its dependencies.
 */
public final class ViewModelFactoryProvider extends og.o_2 implements ng.a_2 {

  final Fragment $this_viewModelFactory;

  final org.koin.core.qualifier.Qualifier $qualifier;

  final ng.a_2 $ownerProducer;

  final ng.a_2 $extrasProducer;

  final ng.a_2 $parameters;

  public ViewModelFactoryProvider(Fragment $receiver, org.koin.core.qualifier.Qualifier $qualifier, ng.a_2 $ownerProducer, ng.a_2 $extrasProducer, ng.a_2 $parameters) {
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
    ng.a_2 ownerProducer$iv = this.$ownerProducer;
    ng.a_2 extrasProducer$iv = this.$extrasProducer;
    ng.a_2 parameters$iv = this.$parameters;
    // ownerProducer must return a ViewModelStoreOwner, or this cast throws.
    ViewModelStore var10007 = ((ViewModelStoreOwner)ownerProducer$iv.invoke()).getViewModelStore();
    p0.a_2 creationExtras;
    // Falls back to the fragment's default creation extras when there is no extras producer or it
    // yields null.
    if (extrasProducer$iv == null || (creationExtras = (p0.a_2)extrasProducer$iv.invoke()) == null) {
      creationExtras = $this$viewModel$iv.getDefaultViewModelCreationExtras();
      og.n_2.h(creationExtras, "this.defaultViewModelCreationExtras");
    }
    ki.a_2 scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope($this$viewModel$iv);
    vg.b_2 viewModelClass = og.c0_2.b(QuavoNixViewModel.class);
    og.n_2.h(var10007, "viewModelStore");
    return (ViewModel)yh.a_2.c(viewModelClass, var10007, null, creationExtras, qualifier$iv, scope, parameters$iv, 4, null);
  }
}
