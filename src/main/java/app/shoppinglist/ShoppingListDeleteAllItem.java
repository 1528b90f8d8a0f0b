/*
 * Shows a delete-all button whose enabled state is fixed when the item is built. A tap posts a
 * FlyerViewerEvent tagged "SHOPPING_LIST_DELETE_ALL_RECIPE" on the EventRelay bus for a subscriber
 * to act on.
 */
package app.shoppinglist;

import android.view.View;

import app.binding.DeleteAllBinding;

import app.event.EventRelay;
import app.event.FlyerViewerEvent;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ShoppingListDeleteAllItem extends BindableItem {
    /**
     * The flag is final, so changing the button's state means building and binding a new item.
     */
    private final boolean enabled;

    public ShoppingListDeleteAllItem(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_shopping_list_delete_all_button;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindView((DeleteAllBinding) binding, position);
    }

    public void bindView(DeleteAllBinding deleteAllBinding, int position) {
        Intrinsics.checkNotNullParameter(deleteAllBinding, "viewBinding");
        // Android does not deliver clicks to a disabled view, so the listener set next only fires
        // while enabled is true.
        deleteAllBinding.deleteAllButton.setEnabled(this.enabled);
        deleteAllBinding.deleteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShoppingListDeleteAllItem.onDeleteAllClick(view);
            }
        });
    }

    private static final void onDeleteAllClick(View view) {
        EventRelay.INSTANCE.getBus().post(new FlyerViewerEvent("SHOPPING_LIST_DELETE_ALL_RECIPE"));
    }

    @Override
    protected DeleteAllBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DeleteAllBinding bind = DeleteAllBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
