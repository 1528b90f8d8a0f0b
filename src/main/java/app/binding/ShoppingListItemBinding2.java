/*
 * Wraps a LinearLayout root that holds one ShoppingListItemView; bind finds that view or throws
 * NullPointerException naming its resource ID.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.widget.ShoppingListItemView;

public final class ShoppingListItemBinding2 implements ViewBinding {

    private final LinearLayout rootView;

    public final ShoppingListItemView itemView;

    /**
     * Private, so only bind creates instances.
     */
    private ShoppingListItemBinding2(@NonNull LinearLayout rootView,
                                     @NonNull ShoppingListItemView itemView) {
        this.rootView = rootView;
        this.itemView = itemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppingListItemBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.shopping_list_item_view;
            ShoppingListItemView itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            return new ShoppingListItemBinding2((LinearLayout) rootView, itemView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
