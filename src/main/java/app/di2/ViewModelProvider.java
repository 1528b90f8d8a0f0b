/*
 * Resolves SignageViewModel through Koin for a fragment. invoke asks storeProducer for the
 * ViewModelStoreOwner whose store holds the instance, and takes CreationExtras from extrasProducer
 * or the fragment's defaults. It passes both, with the fragment's Koin scope, qualifier and
 * parameters, to resolveViewModel. SignageFragment builds it with ActivityProvider as the store
 * producer and nulls elsewhere.
 */
package app.di2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Function0 $parameters;
    final Qualifier $qualifier;
    final Function0 $storeProducer;
    final Fragment $this_viewModel;

    public ViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 storeProducer, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.$this_viewModel = fragment;
        this.$qualifier = qualifier;
        this.$storeProducer = storeProducer;
        this.$extrasProducer = extrasProducer;
        this.$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        Fragment fragment = this.$this_viewModel;
        Qualifier qualifier = this.$qualifier;
        Function0 storeProducer = this.$storeProducer;
        Function0 extrasProducer = this.$extrasProducer;
        Function0 parameters = this.$parameters;
        // storeProducer is called without a null check, so it is required; with ActivityProvider
        // this throws if the fragment is not attached.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).getViewModelStore();
        CreationExtras creationExtras;
        CreationExtras producedExtras = extrasProducer != null ? (CreationExtras) extrasProducer.invoke() : null;
        // Both a missing producer and a producer returning null fall back to the fragment's
        // default creation extras.
        if (producedExtras == null) {
            creationExtras = fragment.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = producedExtras;
        }
        // Mask 4 leaves the view model key at its default.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SignageViewModel.class), viewModelStore, null, creationExtras, qualifier, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), parameters);
    }
}
