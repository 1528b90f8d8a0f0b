package app.point;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ki.Scope;

import ii.Qualifier;

import p0.CreationExtras;

import vg.KClass;

import ng.Function0;

import og.Intrinsics;
import og.Lambda;
import og.Reflection;

/**
 * Resolves a PointExchangeViewModel in the store returned by ownerProducer. The class is fixed
 * regardless of the caller.
 */
public final class FragmentViewModelInitializer extends Lambda implements Function0 {

    final Fragment fragment;
    final Qualifier qualifier;
    final Function0 ownerProducer;


    final Function0 extrasProducer;

    final Function0 parameters;
    public FragmentViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // ownerProducer must return a ViewModelStoreOwner, or this cast throws.
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        CreationExtras defaultViewModelCreationExtras;
        // Falls back to the fragment's default extras when no producer is given or the producer
        // returns null.
        if (extrasProducer == null || (defaultViewModelCreationExtras = (CreationExtras) extrasProducer.invoke()) == null) {
            defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        }
        Scope scope = vh.a_2.a(fragment);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PointExchangeViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return yh.a_2.c(viewModelClass, viewModelStore, null, defaultViewModelCreationExtras, qualifier, scope, parameters, 4, null);
    }
}
