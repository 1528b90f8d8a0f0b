/*
 * Builds the FavoriteGroupsViewModel when invoked, serving as the initializer of a lazy value. It
 * asks ownerProducer for the ViewModelStoreOwner, takes creation extras from extrasProducer or
 * else from the fragment's defaults, and hands the store, extras, qualifier, the fragment's Koin
 * scope and parameters to Koin's resolveViewModel.
 */
package tv.every.delishkitchen.features.menu.ui.recipesearch.myrecipe.groups;

import favoritegroups.FavoriteGroupsViewModel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class FavoriteGroupsViewModelFactory extends Lambda implements Function0 {
    final Fragment fragment;
    final Qualifier qualifier;
    final Function0 ownerProducer;
    final Function0 extrasProducer;
    final Function0 parameters;

    /**
     * qualifier, extrasProducer and parameters may be null, but ownerProducer may not, since
     * invoke calls it unconditionally.
     */
    public FavoriteGroupsViewModelFactory(Fragment fragment, Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        Fragment fragment = this.fragment;
        Qualifier qualifier = this.qualifier;
        Object owner = this.ownerProducer.invoke();
        Function0 extrasProducer = this.extrasProducer;
        Function0 parameters = this.parameters;
        // The owner must be a ViewModelStoreOwner or this cast throws ClassCastException; its
        // store decides how long the view model lives.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner).getViewModelStore();
        CreationExtras creationExtras;
        // Falls back to the fragment's default extras both when no extrasProducer was given and
        // when it returns null; the assignment inside the condition runs only for a non-null
        // producer.
        if (extrasProducer == null || (creationExtras = (CreationExtras) extrasProducer.invoke()) == null) {
            creationExtras = fragment.getDefaultViewModelCreationExtras();
        }
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
        // The class is fixed here, so every invoke resolves a FavoriteGroupsViewModel whatever the
        // caller passes.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FavoriteGroupsViewModel.class);
        // Resolved in the fragment's Koin scope without a store key.
        return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, creationExtras, qualifier, scope, parameters);
    }
}
