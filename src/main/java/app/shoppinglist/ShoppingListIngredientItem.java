package app.shoppinglist;

import android.view.View;

import app.binding.ShoppingListItemBinding;

import og.n_2;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.shopping.ShoppingIngredientDto;

import vd.a_2;

/**
 * Row for one ingredient. All drawing is delegated to the custom view's setData, which receives
 * the same DTO instance on every bind.
 */
public final class ShoppingListIngredientItem extends a_2 {

    private final ShoppingIngredientDto ingredient;

    public ShoppingListIngredientItem(ShoppingIngredientDto data) {
        n_2.i(data, "data");
        this.ingredient = data;
    }

    @Override
    public int l() {
        return R.layout.layout_shopping_list_item;
    }

    @Override
    public void B(z2.a_2 binding, int position) {
        bindView((ShoppingListItemBinding) binding, position);
    }

    public void bindView(ShoppingListItemBinding shoppingListItemBinding, int position) {
        n_2.i(shoppingListItemBinding, "viewBinding");
        shoppingListItemBinding.shoppingListItem.setData(this.ingredient);
    }

    @Override
    protected ShoppingListItemBinding E(View view) {
        n_2.i(view, "view");
        ShoppingListItemBinding bind = ShoppingListItemBinding.bind(view);
        n_2.h(bind, "bind(view)");
        return bind;
    }
}
