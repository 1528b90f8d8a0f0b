/*
 * Supplies the shop view model lazily through Koin. It works like the flyer factory but resolves
 * FlyerShopViewModel instead. The store comes from the owner the producer returns; the fragment
 * passes the activity, so every fragment of that activity gets the same instance.
 */
package flyer2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KClass;

public final class ShopViewModelFactory extends Lambda implements Function0 {
    final Fragment $this_shopViewModel;
    final org.koin.core.qualifier.Qualifier $qualifier;
    final Function0 $viewModelProducer;
    final Function0 $extrasProducer;
    final Function0 $parameters;

    public ShopViewModelFactory(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 viewModelProducer, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.$this_shopViewModel = fragment;
        this.$qualifier = qualifier;
        this.$viewModelProducer = viewModelProducer;
        this.$extrasProducer = extrasProducer;
        this.$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        Fragment fragment = this.$this_shopViewModel;
        org.koin.core.qualifier.Qualifier qualifier = this.$qualifier;
        Function0 viewModelProducer = this.$viewModelProducer;
        Function0 extrasProducer = this.$extrasProducer;
        Function0 parameters = this.$parameters;
        // The producer must return a ViewModelStoreOwner; otherwise the cast throws.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) viewModelProducer.invoke()).getViewModelStore();
        androidx.lifecycle.viewmodel.CreationExtras extras;
        // The fragment's default extras are used when there is no extras producer or it returns
        // null.
        if (extrasProducer == null || (extras = (androidx.lifecycle.viewmodel.CreationExtras) extrasProducer.invoke()) == null) {
            extras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        }
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FlyerShopViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        // Resolves the view model in that store with no key, using the fragment's Koin scope and
        // the given qualifier and parameters.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, qualifier, scope, parameters);
    }
}
