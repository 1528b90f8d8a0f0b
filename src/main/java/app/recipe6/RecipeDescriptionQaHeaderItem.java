/*
 * Fixed, full-width header row for the recipe Q&A section. bind puts no data into the view, and
 * the row cannot be clicked.
 */
package app.recipe6;

import tv.every.delishkitchen.R;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupieViewHolder;

import com.xwray.groupie.Item;

/**
 * レシピのQ&Aのヘッダー
 */
public final class RecipeDescriptionQaHeaderItem extends Item {
    public RecipeDescriptionQaHeaderItem() {
        // Every instance gets item ID 0, so two of these in one list share an ID.
        super(0L);
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Taking all columns keeps the header on its own row, for example 3 of 3 in a three-column
        // grid.
        return spanCount;
    }

    @Override
    public int getLayout() {
        return R.layout.item_recipe_description_qa_header;
    }

    @Override
    public boolean isClickable() {
        return false;
    }
}
