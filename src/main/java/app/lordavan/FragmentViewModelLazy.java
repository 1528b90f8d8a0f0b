package app.lordavan;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModel;

/**
 * Creates QuavoNixViewModel in the store the store producer supplies, passing the qualifier
 * and parameters on unchanged.
 */
public final class FragmentViewModelLazy extends og.o_2 implements ng.a_2 {
    final Fragment fragment;
    final ng.a_2 extrasProducer;
    final ng.a_2 parameters;
    final org.koin.core.qualifier.Qualifier qualifier;
    final ng.a_2 storeProducer;

    public FragmentViewModelLazy(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, ng.a_2 storeProducer, ng.a_2 extrasProducer, ng.a_2 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.storeProducer = storeProducer;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        Fragment fragment = this.fragment;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        ng.a_2 storeProducer = this.storeProducer;
        ng.a_2 extrasProducer = this.extrasProducer;
        ng.a_2 parameters = this.parameters;
        // The producer's result is cast, so it must be a ViewModelStoreOwner. A null storeProducer throws here,
        // unlike the optional extras producer.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).m0();
        p0.a_2 extras;
        // Falls back to the fragment's default creation extras.
        if (extrasProducer == null || (extras = (p0.a_2) extrasProducer.invoke()) == null) {
            extras = fragment.b0();
        }
        ki.a_2 koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
        vg.b_2 viewModelClass = og.c0_2.b(QuavoNixViewModel.class);
        return yh.a_2.c(viewModelClass, viewModelStore, null, extras, qualifier, koinScope, parameters, 4, null);
    }
}
