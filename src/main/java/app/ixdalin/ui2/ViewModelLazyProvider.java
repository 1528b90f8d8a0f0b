/*
 * Creates the list view model when the fragment's Lazy first asks for it, combining a store from
 * the owner producer, creation extras, and the fragment's Koin scope.
 */
package app.ixdalin.ui2;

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

import app.review.IxdaLinViewModel;

/**
 * Builds IxdaLinViewModel in the store of whatever owner the producer returns; the fragment
 * supplies its activity. The Lazy runs this once.
 */
public final class ViewModelLazyProvider extends Lambda implements Function0 {
    public ViewModelLazyProvider(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 viewModelStoreOwnerProducer, Function0 extrasProducer, Function0 parametersProducer) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.viewModelStoreOwnerProducer = viewModelStoreOwnerProducer;
        this.extrasProducer = extrasProducer;
        this.parametersProducer = parametersProducer;
    }

    @Override
    public final ViewModel invoke() {
        // The producer must return a ViewModelStoreOwner; the cast fails otherwise.
        ViewModelStoreOwner owner = (ViewModelStoreOwner)this.viewModelStoreOwnerProducer.invoke();
        ViewModelStore store = owner.getViewModelStore();
        Function0 extrasSource = this.extrasProducer;
        CreationExtras extras;
        // Extras come from the producer when one is given and returns non-null; the fragment
        // passes no producer, so its default extras are always used.
        if (extrasSource == null || (extras = (CreationExtras)extrasSource.invoke()) == null) {
            extras = this.fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        }

        KClass modelClass = Reflection.getOrCreateKotlinClass(IxdaLinViewModel.class);
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        // Definitions are looked up in the fragment's Koin scope while the instance is kept in the
        // owner's store, which may be the activity's.
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment);
        // A null key is passed, so no custom key distinguishes this instance within the store.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(modelClass, store, (String)null, extras, this.qualifier, scope, this.parametersProducer);
    }

    final Fragment fragment;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 viewModelStoreOwnerProducer;
    final Function0 extrasProducer;
    final Function0 parametersProducer;
}
