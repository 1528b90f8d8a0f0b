/*
 * Displays a static header row for the memo section. It inflates its layout through
 * SimpleLayoutBinding and binds no data, so its appearance comes entirely from the layout.
 */
package app.shoppinglist;

import android.view.View;

import app.binding.SimpleLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ShoppingListMemoHeaderItem extends BindableItem {

    @Override
    public int getLayout() {
        return R.layout.layout_shopping_list_memo_header;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindView((SimpleLayoutBinding) binding, position);
    }

    public void bindView(SimpleLayoutBinding simpleLayoutBinding, int position) {
        // There is nothing to bind; only the argument check runs.
        Intrinsics.checkNotNullParameter(simpleLayoutBinding, "viewBinding");
    }

    @Override
    protected SimpleLayoutBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        SimpleLayoutBinding bind = SimpleLayoutBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
