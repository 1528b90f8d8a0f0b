/*
 * Returns, on every invoke, the fragment given at construction; the view-model factory calls it to
 * get the owner whose ViewModelStore holds the view model.
 */
package tv.every.delishkitchen.features.menu.ui.recipesearch.myrecipe.groups;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoriteGroupsOwnerProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public FavoriteGroupsOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
