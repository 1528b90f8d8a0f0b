/*
 * Resolves the view model type through Koin's resolveViewModel. It passes in the store, the
 * creation extras, the qualifier, the fragment's Koin scope and the parameter function.
 */
package app.ixdalin;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import app.review.IxdaLinViewModel;

/**
 * Builds or fetches IxdaLinViewModel in the store that storeProducer returns.
 */
public final class ViewModelLazyCreator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final Fragment fragment;
    final org.koin.core.qualifier.Qualifier qualifier;
    final kotlin.jvm.functions.Function0 storeProducer;
    final kotlin.jvm.functions.Function0 extrasProducer;
    final kotlin.jvm.functions.Function0 parameters;

    public ViewModelLazyCreator(Fragment fragment, org.koin.core.qualifier.Qualifier koinQualifier, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03) {
        super(0);
        this.fragment = fragment;
        this.qualifier = koinQualifier;
        this.storeProducer = function0;
        this.extrasProducer = function02;
        this.parameters = function03;
    }

    @Override
    public final ViewModel invoke() {
        // The view model type is fixed here, whatever the store producer returns.
        kotlin.reflect.KClass typeKey = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IxdaLinViewModel.class);
        // The store producer must return a ViewModelStoreOwner, or this cast fails. It is asked
        // for its store on every invoke.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
        kotlin.jvm.functions.Function0 function0 = this.extrasProducer;
        // A null extras producer, or one that returns null, falls back to the fragment's default
        // creation extras.
        androidx.lifecycle.viewmodel.CreationExtras creationExtras = function0 != null ? (androidx.lifecycle.viewmodel.CreationExtras) function0.invoke() : null;
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = creationExtras;
        if (creationExtras == null) {
            defaultViewModelCreationExtras = this.fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        }
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        // mask 4: the third argument (the key) takes its default value
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(typeKey, viewModelStore, null, defaultViewModelCreationExtras, this.qualifier, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment), this.parameters);
    }
}
