/*
 * Resolves QuavoNixViewModel through Koin when invoked. It combines the store from the store
 * producer, creation extras from the extras producer or the fragment, the fragment's Koin scope,
 * and the given qualifier and parameter producer. QuavoNixFragment wraps it in a Kotlin lazy, so
 * the work happens on first access instead of at construction.
 */
package app.lordavan;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModel;

/**
 * Creates QuavoNixViewModel in the store the store producer supplies, passing the qualifier
 * and parameters on unchanged.
 */
public final class FragmentViewModelLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final Fragment fragment;
    final kotlin.jvm.functions.Function0 extrasProducer;
    /**
     * Producer of Koin parameters; it is passed to resolveViewModel as a function and is not
     * invoked in this class.
     */
    final kotlin.jvm.functions.Function0 parameters;
    final org.koin.core.qualifier.Qualifier qualifier;
    final kotlin.jvm.functions.Function0 storeProducer;

    public FragmentViewModelLazy(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 storeProducer, kotlin.jvm.functions.Function0 extrasProducer, kotlin.jvm.functions.Function0 parameters) {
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
        kotlin.jvm.functions.Function0 storeProducer = this.storeProducer;
        kotlin.jvm.functions.Function0 extrasProducer = this.extrasProducer;
        kotlin.jvm.functions.Function0 parameters = this.parameters;
        // The producer's result is cast, so it must be a ViewModelStoreOwner. A null storeProducer throws here,
        // unlike the optional extras producer.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).getViewModelStore();
        androidx.lifecycle.viewmodel.CreationExtras extras;
        // Falls back to the fragment's default creation extras.
        if (extrasProducer == null || (extras = (androidx.lifecycle.viewmodel.CreationExtras) extrasProducer.invoke()) == null) {
            extras = fragment.getDefaultViewModelCreationExtras();
        }
        // The Koin scope tied to the fragment is the scope handed to Koin for resolving the
        // ViewModel.
        org.koin.core.scope.Scope koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
        kotlin.reflect.KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(QuavoNixViewModel.class);
        // The ViewModel is held in the store passed here, so repeated invocations against the same
        // store can return the instance already there.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, qualifier, koinScope, parameters);
    }
}
