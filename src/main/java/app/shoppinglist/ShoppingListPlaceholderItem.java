/*
 * Provides a placeholder row with a fixed layout and no data. bindView only checks its argument,
 * so everything it shows comes from layout_shopping_list_placeholder_item.
 */
package app.shoppinglist;

import android.view.View;

import app.binding.ShoppingListSearchGuideBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ShoppingListPlaceholderItem extends BindableItem {

    @Override
    public int getLayout() {
        return R.layout.layout_shopping_list_placeholder_item;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindView((ShoppingListSearchGuideBinding) binding, position);
    }

    public void bindView(ShoppingListSearchGuideBinding shoppingListSearchGuideBinding, int position) {
        // There is nothing to bind; the row's content is fully static.
        Intrinsics.checkNotNullParameter(shoppingListSearchGuideBinding, "viewBinding");
    }

    @Override
    protected ShoppingListSearchGuideBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ShoppingListSearchGuideBinding bind = ShoppingListSearchGuideBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
