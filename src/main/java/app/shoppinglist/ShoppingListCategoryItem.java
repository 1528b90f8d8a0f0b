/*
 * Displays a section header row with a category name that is fixed at construction and written to
 * categoryText on every bind.
 */
package app.shoppinglist;

import android.view.View;

import app.binding.CategoryItemBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ShoppingListCategoryItem extends BindableItem {
    private final String categoryName;

    public ShoppingListCategoryItem(String categoryName) {
        // A null name fails here, when the item is built, rather than later during a bind.
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.categoryName = categoryName;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_shopping_list_category;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindView((CategoryItemBinding) binding, position);
    }

    public void bindView(CategoryItemBinding categoryItemBinding, int position) {
        Intrinsics.checkNotNullParameter(categoryItemBinding, "viewBinding");
        // The text is set on each bind, so a recycled header always shows this item's name.
        categoryItemBinding.categoryText.setText(this.categoryName);
    }

    @Override
    protected CategoryItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CategoryItemBinding bind = CategoryItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
