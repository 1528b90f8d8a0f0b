/*
 * Returns the fragment it was built with and serves as the ViewModelStoreOwner producer, so
 * MealMenuViewModelProvider keeps the view model in that fragment's own store.
 */
package tv.every.delishkitchen.feature_menu.ui.premium.menus;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment fragment;

    /**
     * @return Fragment
     */
    @Override
    public final Fragment invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment $this$activityViewModels) {
        super(0);
        this.fragment = $this$activityViewModels;
    }
}
