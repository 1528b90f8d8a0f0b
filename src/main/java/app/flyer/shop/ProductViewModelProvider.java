/*
 * Lazily obtains FlyerProductViewModel through Koin's view model resolution, keyed to the
 * ViewModelStore of the owner that storeOwnerProvider returns, so the store retains the instance.
 * Creation extras come from the supplied provider or from the fragment's defaults, and
 * parametersProvider is passed on so that the factory receives its arguments.
 */
package app.flyer.shop;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.koin.androidx.viewmodel.GetViewModelKt;

public final class ProductViewModelProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Qualifier qualifier;
    final Function0 storeOwnerProvider;
    final Function0 extrasProvider;
    final Function0 parametersProvider;

    public ProductViewModelProvider(Fragment fragment, Qualifier koinQualifier, Function0 storeOwnerProvider, Function0 extrasProvider, Function0 parametersProvider) {
        super(0);
        this.fragment = fragment;
        this.qualifier = koinQualifier;
        this.storeOwnerProvider = storeOwnerProvider;
        this.extrasProvider = extrasProvider;
        this.parametersProvider = parametersProvider;
    }

    @Override
    public final ViewModel invoke() {
        // storeOwnerProvider must return a ViewModelStoreOwner, or the cast fails.
        // ProductDetailFragment passes a FragmentProvider over itself, so the instance lives in
        // the fragment's own store.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.storeOwnerProvider.invoke()).getViewModelStore();
        CreationExtras extras;

        // Fall back to the fragment's default extras when none are supplied
        if (this.extrasProvider == null || (extras = (CreationExtras) this.extrasProvider.invoke()) == null) {
            // ProductDetailFragment supplies no extras provider, so this branch always runs for
            // it.
            extras = this.fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        }
        // The Koin scope always comes from the fragment, even when the store belongs to a
        // different owner.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this.fragment);
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(FlyerProductViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return GetViewModelKt.resolveViewModel(orCreateKotlinClass, viewModelStore, null, extras, this.qualifier, scope, this.parametersProvider);
    }
}
