package tv.every.delishkitchen.features.favorite_groups;

import A9.b_2;

import favoritegroupsmodule.FavoriteGroupsViewModel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import t9.I_2;
import t9.s_2;
import t9.t_2;

/**
 * Builds FavoriteGroupsViewModel for an activity. Qualifier and extras producer may be null; the
 * activity passes null for both.
 */
public final class FavoriteGroupsViewModelInitializer extends t_2 implements s9.a_2 {
    final ComponentActivity owner;
    final Da.a_2 qualifier;
    final s9.a_2 extrasProducer;
    final s9.a_2 parameters;

    public FavoriteGroupsViewModelInitializer(ComponentActivity owner, Da.a_2 qualifier, s9.a_2 extrasProducer, s9.a_2 parameters) {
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
        s9.a_2 extrasProducer = this.extrasProducer;
        s9.a_2 parameters = this.parameters;
        ViewModelStore viewModelStore = activity.getViewModelStore();
        // With no producer, or a producer returning null, the owner's default creation extras are
        // used.
        f0.a_2 extras = extrasProducer != null ? (f0.a_2) extrasProducer.invoke() : null;
        if (extras == null) {
            extras = activity.getDefaultViewModelCreationExtras();
            s_2.h(extras, "<get-defaultViewModelCreationExtras>(...)");
        }
        Fa.a_2 scope = pa.a_2.a(activity);
        // The view model is looked up in the owner's ViewModelStore. Repeated calls for the same
        // activity therefore resolve against one store.
        b_2 viewModelClass = I_2.b(FavoriteGroupsViewModel.class);
        s_2.f(viewModelStore);
        return ra.a_2.c(viewModelClass, viewModelStore, null, extras, qualifier, scope, parameters, 4, null);
    }
}
