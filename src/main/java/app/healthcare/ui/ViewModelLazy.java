/*
 * Lazy initializer that resolves HealthcareViewModel through Koin. The settings fragment sets the
 * store producer to the fragment itself, so the view model lives in that fragment's
 * ViewModelStore. Creation extras come from the extras producer when it gives a non-null value and
 * otherwise from the fragment's default extras. The fragment's Koin scope, the qualifier and the
 * parameter producer pass straight through to resolveViewModel.
 */
package app.healthcare.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final Fragment this_viewModel;
    final org.koin.core.qualifier.Qualifier qualifier;
    /**
     * Expected to return a ViewModelStoreOwner; anything else makes the cast below throw
     * ClassCastException.
     */
    final kotlin.jvm.functions.Function0 storeProducer;
    final kotlin.jvm.functions.Function0 extrasProducer;
    final kotlin.jvm.functions.Function0 factoryProducer;

    public ViewModelLazy(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 storeProducer, kotlin.jvm.functions.Function0 extrasProducer, kotlin.jvm.functions.Function0 factoryProducer) {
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
        final kotlin.jvm.functions.Function0 ownerProducer = this.storeProducer;
        final kotlin.jvm.functions.Function0 extrasProducer = this.extrasProducer;
        final kotlin.jvm.functions.Function0 parameters = this.factoryProducer;
        // The owner is asked for its store on each invoke, which under the surrounding Lazy means
        // only on first access.
        final ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        androidx.lifecycle.viewmodel.CreationExtras creationExtras;
        // Falls through to the defaults when there is no extras producer or it returns null; only
        // non-null extras return here.
        if (extrasProducer != null) {
            creationExtras = (androidx.lifecycle.viewmodel.CreationExtras) extrasProducer.invoke();
            if (creationExtras == null) {
            } else {
                final org.koin.core.scope.Scope koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
                final kotlin.reflect.KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HealthcareViewModel.class);
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass,
                        store, null, creationExtras,
                        qualifier, koinScope, parameters);
            }
        }
        // The settings fragment passes no extras producer, so its view model is always created
        // with these default extras.
        creationExtras = fragment.getDefaultViewModelCreationExtras();
        final org.koin.core.scope.Scope koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
        final kotlin.reflect.KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HealthcareViewModel.class);
        // Key and qualifier are both null, so a second lookup in the same fragment store gives
        // back the existing instance.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(
                viewModelClass,
                store, null, creationExtras,
                qualifier, koinScope, parameters);
    }
}
