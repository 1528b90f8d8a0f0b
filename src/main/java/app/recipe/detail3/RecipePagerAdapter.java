/*
 * Pages through a list of recipes, creating one RecipePageFragment per position from the full
 * dataset and that position's index.
 */
package app.recipe.detail3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.b0_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RecipePagerAdapter extends b0_2 {
    private final ArrayList dataset;

    public RecipePagerAdapter(FragmentManager fragmentManager, ArrayList arrayList) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(arrayList, "dataset");
        // The list is stored by reference, so getCount reads its current size and follows later
        // changes made to the same list.
        this.dataset = arrayList;
    }

    @Override
    public int getCount() {
        return this.dataset.size();
    }

    @Override
    public Fragment getItem(int i) {
        return RecipePageFragment.Companion.newInstance(this.dataset, i);
    }
}
