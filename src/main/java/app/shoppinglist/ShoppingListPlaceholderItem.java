package app.shoppinglist;

import android.view.View;

import app.binding.ShoppingListSearchGuideBinding;

import og.n_2;

import tv.every.delishkitchen.R;

import vd.a_2;

/**
 * Placeholder row with no data. Nothing is bound, so its guide content comes only from the layout.
 */
public final class ShoppingListPlaceholderItem extends a_2 {

    @Override
    public int l() {
        return R.layout.layout_shopping_list_placeholder_item;
    }

    @Override
    public void B(z2.a_2 binding, int position) {
        bindView((ShoppingListSearchGuideBinding) binding, position);
    }

    public void bindView(ShoppingListSearchGuideBinding shoppingListSearchGuideBinding, int position) {
        n_2.i(shoppingListSearchGuideBinding, "viewBinding");
    }

    @Override
    protected ShoppingListSearchGuideBinding E(View view) {
        n_2.i(view, "view");
        ShoppingListSearchGuideBinding bind = ShoppingListSearchGuideBinding.bind(view);
        n_2.h(bind, "bind(view)");
        return bind;
    }
}
