/*
 * Shows one memo entry by passing its ShoppingIngredientDto to the itemView widget of
 * ShoppingListItemBinding2. It uses the same DTO type as the ingredient row but a different layout
 * and binding.
 */
package app.shoppinglist;

import android.view.View;

import app.binding.ShoppingListItemBinding2;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.shopping.ShoppingIngredientDto;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ShoppingListMemoItem extends BindableItem {

    private final ShoppingIngredientDto ingredient;

    public ShoppingListMemoItem(ShoppingIngredientDto data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The DTO is stored as given and handed to the view on every bind.
        this.ingredient = data;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_shopping_list_memo_item;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindView((ShoppingListItemBinding2) binding, position);
    }

    public void bindView(ShoppingListItemBinding2 shoppingListItemBinding2, int position) {
        Intrinsics.checkNotNullParameter(shoppingListItemBinding2, "viewBinding");
        // The rendering of the entry happens inside setData of the bound widget.
        shoppingListItemBinding2.itemView.setData(this.ingredient);
    }

    @Override
    protected ShoppingListItemBinding2 initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ShoppingListItemBinding2 bind = ShoppingListItemBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
