/*
 * Fixed, full-width header row for the recipe steps section. bind puts no data into the view, and
 * the row cannot be clicked.
 */
package app.recipe6;

import tv.every.delishkitchen.R;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupieViewHolder;

import com.xwray.groupie.Item;

/**
 * レシピの作り方のヘッダー
 */
public final class RecipeDescriptionStepHeaderItem extends Item {
    public RecipeDescriptionStepHeaderItem() {
        // Every instance gets item ID 0, the same as the Q&A header, so IDs alone cannot tell the
        // two apart.
        super(0L);
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public int getLayout() {
        return R.layout.item_recipe_description_step_header;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Spans every column, for example 2 of 2, so no other item shares its row.
        return spanCount;
    }

    @Override
    public boolean isClickable() {
        return false;
    }
}
