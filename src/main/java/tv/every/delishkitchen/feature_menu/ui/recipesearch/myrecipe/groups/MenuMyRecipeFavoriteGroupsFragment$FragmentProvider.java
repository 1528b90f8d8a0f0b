/*
 * Returns the fragment it was built with on each invoke; the view model provider calls it to get
 * the ViewModelStoreOwner that holds the view model.
 */
package tv.every.delishkitchen.feature_menu.ui.recipesearch.myrecipe.groups;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MenuMyRecipeFavoriteGroupsFragment$FragmentProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public MenuMyRecipeFavoriteGroupsFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
