/*
 * Resolves the favorite-groups view model through Koin when invoked, so a lazy delegate can put
 * off the lookup until first use. The store comes from storeProducer. The creation extras come
 * from extrasProducer or, failing that, from the fragment's defaults. The Koin scope comes from
 * the fragment. All of these, with the qualifier and parameters, go to resolveViewModel, which
 * finds or creates the instance in that store.
 */
package tv.every.delishkitchen.feature_menu.ui.recipesearch.myrecipe.groups;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.favorite5.FavoriteGroupsViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class MenuMyRecipeFavoriteGroupsFragment$FavoriteGroupsViewModelProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;
    final Function0 parameters;
    final Qualifier qualifier;
    final Function0 storeProducer;

    public MenuMyRecipeFavoriteGroupsFragment$FavoriteGroupsViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 storeProducer, Function0 extrasProducer, Function0 parameters) {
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
        Qualifier qualifier = this.qualifier;
        Function0 storeProducer = this.storeProducer;
        Function0 extrasProducer = this.extrasProducer;
        Function0 parameters = this.parameters;
        // The store owner is asked for on each invoke, and its store sets the view model's
        // lifetime. The fragment passes a provider that returns itself, so the view model is kept
        // in the fragment's own store.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).getViewModelStore();
        CreationExtras defaultViewModelCreationExtras;
        // Falls back to the fragment's default extras when no producer was given or the producer
        // returned null. The assignment inside the condition keeps a non-null producer result.
        if (extrasProducer == null || (defaultViewModelCreationExtras = (CreationExtras) extrasProducer.invoke()) == null) {
            defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        }
        Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(fragment);
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(FavoriteGroupsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        // The third argument, the key, is null here, so the lookup is made by class alone in the
        // given store.
        return GetViewModelKt.resolveViewModel(orCreateKotlinClass, viewModelStore, null, defaultViewModelCreationExtras, qualifier, koinScope, parameters);
    }
}
