/*
 * Groupie list row bound to ItemIconTextBinding whose whole row, when clicked, calls onMore on the
 * given RecipeMenuListener. The generic bind override casts the binding and delegates to bindItem,
 * which sets a fresh click listener each time the row is bound.
 */
package app.recipe.adapter;

import android.view.View;

import app.curation2.RecipeMenuListener;
import app.favorite.databinding.ItemIconTextBinding;
import app.favorite3.LayoutIds;

public final class ButtonItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final RecipeMenuListener listener;

    public ButtonItem(RecipeMenuListener listener) {
        this.listener = listener;
    }

    private static final void onButtonClick(ButtonItem buttonItem, View view) {
        buttonItem.listener.onMore();
    }

    public void bindItem(ItemIconTextBinding itemIconTextBinding, int position) {
        ButtonItem buttonItem = this;
        itemIconTextBinding.getRoot().setOnClickListener(view -> onButtonClick(buttonItem, view));
    }

    @Override
    protected ItemIconTextBinding initializeViewBinding(View view) {
        ItemIconTextBinding itemIconTextBinding = ItemIconTextBinding.bind(view);
        return itemIconTextBinding;
    }

    @Override
    public int getLayout() {
        return LayoutIds.buttonItemLayout;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        // The cast holds because initializeViewBinding always returns an ItemIconTextBinding.
        bindItem((ItemIconTextBinding) viewBinding, position);
    }
}
