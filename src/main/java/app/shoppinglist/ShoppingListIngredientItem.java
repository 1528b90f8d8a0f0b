/*
 * Shows one shopping ingredient. The item stores a ShoppingIngredientDto and, on each bind, hands
 * it to the custom shoppingListItem view, which does all of the rendering itself.
 */
package app.shoppinglist;

import android.view.View;

import app.binding.ShoppingListItemBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.shopping.ShoppingIngredientDto;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ShoppingListIngredientItem extends BindableItem {

    /**
     * This field is non-null: the constructor checks it.
     */
    private final ShoppingIngredientDto ingredient;

    public ShoppingListIngredientItem(ShoppingIngredientDto data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.ingredient = data;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_shopping_list_item;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindView((ShoppingListItemBinding) binding, position);
    }

    public void bindView(ShoppingListItemBinding shoppingListItemBinding, int position) {
        Intrinsics.checkNotNullParameter(shoppingListItemBinding, "viewBinding");
        // The item does no formatting here; how the DTO is shown depends entirely on setData of
        // the bound view.
        shoppingListItemBinding.shoppingListItem.setData(this.ingredient);
    }

    @Override
    protected ShoppingListItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ShoppingListItemBinding bind = ShoppingListItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
