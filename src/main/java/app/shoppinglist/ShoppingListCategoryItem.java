package app.shoppinglist;

import android.view.View;

import app.binding.CategoryItemBinding;

import og.n_2;

import tv.every.delishkitchen.R;

import vd.a_2;

/**
 * Section header for one category. The name is required at construction and set verbatim on every
 * bind.
 */
public final class ShoppingListCategoryItem extends a_2 {
    private final String categoryName;

    public ShoppingListCategoryItem(String categoryName) {
        n_2.i(categoryName, "categoryName");
        this.categoryName = categoryName;
    }

    @Override
    public int l() {
        return R.layout.layout_shopping_list_category;
    }

    @Override
    public void B(z2.a_2 binding, int position) {
        bindView((CategoryItemBinding) binding, position);
    }

    public void bindView(CategoryItemBinding categoryItemBinding, int position) {
        n_2.i(categoryItemBinding, "viewBinding");
        categoryItemBinding.categoryText.setText(this.categoryName);
    }

    @Override
    protected CategoryItemBinding E(View view) {
        n_2.i(view, "view");
        CategoryItemBinding bind = CategoryItemBinding.bind(view);
        n_2.h(bind, "bind(view)");
        return bind;
    }
}
