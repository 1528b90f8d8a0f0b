package app.healthcare.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Builds HealthcareViewModel in the store of whatever storeProducer returns. With
 * FragmentProvider, that is the fragment's own store.
 */
public final class ViewModelLazy extends og.o_2 implements ng.a_2 {
    final Fragment this_viewModel;
    final org.koin.core.qualifier.Qualifier qualifier;
    final ng.a_2 storeProducer;
    final ng.a_2 extrasProducer;
    final ng.a_2 factoryProducer;

    public ViewModelLazy(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, ng.a_2 storeProducer, ng.a_2 extrasProducer, ng.a_2 factoryProducer) {
        super(0);
        this.this_viewModel = fragment;
        this.qualifier = qualifier;
        this.storeProducer = storeProducer;
        this.extrasProducer = extrasProducer;
        this.factoryProducer = factoryProducer;
    }

    @Override
    public final ViewModel invoke() {
        final Fragment fragment = this.this_viewModel;
        final org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        final ng.a_2 ownerProducer = this.storeProducer;
        final ng.a_2 extrasProducer = this.extrasProducer;
        final ng.a_2 parameters = this.factoryProducer;
        // storeProducer must be non-null and return a ViewModelStoreOwner. Otherwise this throws a
        // NullPointerException or ClassCastException.
        final ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        p0.a_2 creationExtras;
        if (extrasProducer != null) {
            creationExtras = (p0.a_2) extrasProducer.invoke();
            // Null extras from the producer fall through to the fragment's default creation extras
            // below, the same as passing no producer at all.
            if (creationExtras == null) {
            } else {
                final ki.a_2 koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
                final vg.b_2 viewModelClass = og.c0_2.b(HealthcareViewModel.class);
                return yh.a_2.c(viewModelClass,
                        store, null, creationExtras,
                        qualifier, koinScope, parameters, 4, null);
            }
        }
        creationExtras = fragment.getDefaultViewModelCreationExtras();
        final ki.a_2 koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
        final vg.b_2 viewModelClass = og.c0_2.b(HealthcareViewModel.class);
        return yh.a_2.c(
                viewModelClass,
                store, null, creationExtras,
                qualifier, koinScope, parameters, 4, null);
    }
}
