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
public final class ViewModelLazyCreator extends og.o_2 implements ng.a_2 {
    final Fragment fragment;
    final org.koin.core.qualifier.Qualifier qualifier;
    final ng.a_2 storeProducer;
    final ng.a_2 extrasProducer;
    final ng.a_2 parameters;

    public ViewModelLazyCreator(Fragment fragment, org.koin.core.qualifier.Qualifier koinQualifier, ng.a_2 function0, ng.a_2 function02, ng.a_2 function03) {
        super(0);
        this.fragment = fragment;
        this.qualifier = koinQualifier;
        this.storeProducer = function0;
        this.extrasProducer = function02;
        this.parameters = function03;
    }

    @Override
    public final ViewModel invoke() {
        vg.b_2 typeKey = og.c0_2.b(IxdaLinViewModel.class);
        // storeProducer must not be null and must return a ViewModelStoreOwner; the cast fails
        // otherwise.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
        ng.a_2 function0 = this.extrasProducer;
        // With no extras producer, as the fragment passes none, the fragment's default creation
        // extras are used.
        p0.a_2 creationExtras = function0 != null ? (p0.a_2) function0.invoke() : null;
        p0.a_2 defaultViewModelCreationExtras = creationExtras;
        if (creationExtras == null) {
            defaultViewModelCreationExtras = this.fragment.b0();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        }
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        // mask 4: the third argument (the key) takes its default value
        return yh.a_2.c(typeKey, viewModelStore, null, defaultViewModelCreationExtras, this.qualifier, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment), this.parameters, 4, null);
    }
}
