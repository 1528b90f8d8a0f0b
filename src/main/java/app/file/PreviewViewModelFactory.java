/*
 * Resolves a ReceiptUploadViewModel through Koin when invoked, and serves as a lazy initializer.
 * The store owner, creation extras and parameters come from producers captured at construction, so
 * nothing is looked up until the first call. The fragment's Koin scope supplies the definition.
 */
package app.file;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.GetViewModelKt;

import org.koin.core.qualifier.Qualifier;

public final class PreviewViewModelFactory extends Lambda implements Function0 {
    final Fragment fragment;
    final Qualifier qualifier;
    /**
     * Called first on every invoke. Its result must be a ViewModelStoreOwner or the cast fails,
     * and it decides which store, and so which lifetime, the view model gets.
     */
    final Function0 storeOwnerProvider;
    final Function0 extrasProducer;
    final Function0 parametersProducer;

    public PreviewViewModelFactory(final Fragment fragment, final Qualifier qualifier, final Function0 storeOwnerProvider, final Function0 extrasProducer, final Function0 parametersProducer) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.storeOwnerProvider = storeOwnerProvider;
        this.extrasProducer = extrasProducer;
        this.parametersProducer = parametersProducer;
    }

    @Override
    public final ViewModel invoke() {
        final Fragment fragment = this.fragment;
        final Qualifier qualifier = this.qualifier;
        final Function0 storeOwnerProvider = this.storeOwnerProvider;
        final Function0 extrasProducer = this.extrasProducer;
        final Function0 parametersProducer = this.parametersProducer;
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner)storeOwnerProvider.invoke()).getViewModelStore();
        Object creationExtras;
        // Falls back to the fragment's default extras when no producer is given or it yields null
        if (extrasProducer != null && (creationExtras = (CreationExtras)extrasProducer.invoke()) != null) {

        }
        else {
            // The empty branch above has already left the producer's extras in creationExtras, so
            // only this branch has to fill it.
            creationExtras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
        }
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        // A later invoke with the same store, class and qualifier returns the instance already
        // held in that store rather than building a new one.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ReceiptUploadViewModel.class), viewModelStore, null, (CreationExtras)creationExtras, qualifier, AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks)fragment), parametersProducer);
    }
}
