/*
 * Returns the fragment it was built with, which serves as the store owner so the calendar view
 * model sits in the fragment's own store.
 */
package tv.every.delishkitchen.features.menu.ui.premium.menus;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MealMenusFragment$FragmentProvider extends Lambda implements Function0 {
    final Fragment $this_viewModel;

    public MealMenusFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModel;
    }
}
