/*
 * Draws a row with no data of its own. Tapping anywhere on it posts a FlyerViewerEvent tagged
 * "SHOPPING_LIST_ADD_MEMO" on the shared EventRelay bus, and whatever subscribes to that bus
 * decides what happens next.
 */
package app.shoppinglist;

import android.view.View;

import app.binding.MemoAddItemBinding;

import app.event.EventRelay;
import app.event.FlyerViewerEvent;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ShoppingListAddMemoItem extends BindableItem {

    @Override
    public int getLayout() {
        return R.layout.layout_shopping_list_add_memo;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindView((MemoAddItemBinding) binding, position);
    }

    public void bindView(MemoAddItemBinding memoAddItemBinding, int position) {
        Intrinsics.checkNotNullParameter(memoAddItemBinding, "viewBinding");
        // The listener goes on the root view, so the whole row is the tap target. It is set again
        // on every bind, which replaces the listener a recycled view carried.
        memoAddItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShoppingListAddMemoItem.onAddMemoClick(view);
            }
        });
    }

    /**
     * The method is static and stateless: the event carries only its tag, so every instance of
     * this item posts an identical event.
     */
    private static final void onAddMemoClick(View view) {
        EventRelay.INSTANCE.getBus().post(new FlyerViewerEvent("SHOPPING_LIST_ADD_MEMO"));
    }

    @Override
    protected MemoAddItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        MemoAddItemBinding bind = MemoAddItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
