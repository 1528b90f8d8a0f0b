/*
 * Lazily resolves the calendar view model through Koin on first invoke. The owner function picks
 * the ViewModelStore the instance is kept in, so it lives as long as that owner's store.
 * Qualifier, extras and parameters are forwarded to the resolution, and the fragment's Koin scope
 * supplies the dependencies.
 */
package tv.every.delishkitchen.features.menu.ui.premium.menus;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import mealmenus.MealMenuCalendarViewModel;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;

public final class MealMenusFragment$CalendarViewModelFactory extends Lambda implements Function0 {
    final Fragment $this_viewModel;
    final Qualifier $qualifier;
    /**
     * Must return a ViewModelStoreOwner; MealMenusFragment passes a provider that returns the
     * fragment itself.
     */
    final Function0 $owner;
    final Function0 $extras;
    final Function0 $parameters;

    public MealMenusFragment$CalendarViewModelFactory(Fragment fragment, Qualifier qualifier, Function0 owner, Function0 extras, Function0 parameters) {
        super(0);
        this.$this_viewModel = fragment;
        this.$qualifier = qualifier;
        this.$owner = owner;
        this.$extras = extras;
        this.$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        CreationExtras creationExtras;
        Fragment fragment = this.$this_viewModel;
        Qualifier qualifier = this.$qualifier;
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$owner.invoke()).getViewModelStore();
        Function0 extras = this.$extras;
        // When no extras function is given, or it yields null, this falls back to the fragment's
        // default creation extras, so resolution always gets a non-null CreationExtras.
        if (extras == null || (creationExtras = (CreationExtras) extras.invoke()) == null) {
            creationExtras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(creationExtras, "<get-defaultViewModelCreationExtras>(...)");
        }
        // Resolution runs against the fragment's Koin scope, and the parameters function is passed
        // on without being evaluated here.
        return GetViewModelKt.resolveViewModel$default(Reflection.getOrCreateKotlinClass(MealMenuCalendarViewModel.class), viewModelStore, null, creationExtras, qualifier, AndroidKoinScopeExtKt.getKoinScope(fragment), this.$parameters, 4, null);
    }
}
