/*
 * Resolves a FavoriteGroupsViewModel through Koin when invoked, for use as a lazy initializer. It
 * reads the owner activity's ViewModelStore, picks creation extras, takes the activity's Koin
 * scope and the view model's KClass, then passes them with the stored qualifier and parameters
 * producer to resolveViewModel. FavoriteGroupsActivity wraps it in a lazy delegate, so it runs on
 * the first view model access.
 */
package tv.every.delishkitchen.features.favorite_groups;

import kotlin.reflect.KClass;

import favoritegroupsmodule.FavoriteGroupsViewModel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteGroupsViewModelInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    final ComponentActivity owner;
    /**
     * May be null, as FavoriteGroupsActivity passes it; it is handed to resolveViewModel
     * unchanged.
     */
    final Da.a_2 qualifier;
    /**
     * May be null; when it is, or when it returns null, the activity's default creation extras are
     * used.
     */
    final kotlin.jvm.functions.Function0 extrasProducer;
    /**
     * Producer of the view model's parameters, passed to resolveViewModel unchanged.
     */
    final kotlin.jvm.functions.Function0 parameters;

    public FavoriteGroupsViewModelInitializer(ComponentActivity owner, Da.a_2 qualifier, kotlin.jvm.functions.Function0 extrasProducer, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    // Resolves the view model in the owner's store, using the default creation extras when none are produced
    @Override
    public final ViewModel invoke() {
        ComponentActivity activity = this.owner;
        Da.a_2 qualifier = this.qualifier;
        kotlin.jvm.functions.Function0 extrasProducer = this.extrasProducer;
        kotlin.jvm.functions.Function0 parameters = this.parameters;
        ViewModelStore viewModelStore = activity.getViewModelStore();
        androidx.lifecycle.viewmodel.CreationExtras extras = extrasProducer != null ? (androidx.lifecycle.viewmodel.CreationExtras) extrasProducer.invoke() : null;
        if (extras == null) {
            extras = activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
        }
        Fa.a_2 scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FavoriteGroupsViewModel.class);
        // Throws NullPointerException if the activity returned no store.
        Intrinsics.checkNotNull(viewModelStore);
        // Because the model lives in the activity's ViewModelStore, a later resolution for the
        // same class and store returns the stored instance.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, qualifier, scope, parameters);
    }
}
