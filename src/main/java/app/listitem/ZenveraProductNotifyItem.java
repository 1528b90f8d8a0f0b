/*
 * Shows a fixed notice row. The item supplies its layout and binds it through LinearLayoutBinding,
 * but binding sets nothing, so everything displayed comes from the layout resource. It takes no
 * data and holds no state.
 */
package app.listitem;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import app.binding.LinearLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class ZenveraProductNotifyItem extends BindableItem {
    @Override
    public int getLayout() {
        return R.layout.layout_zenvera_product_notify;
    }

    @Override
    protected LinearLayoutBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        LinearLayoutBinding bind = LinearLayoutBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        // The cast holds because Groupie passes the binding that initializeViewBinding created for
        // this item's layout.
        bindNotify((LinearLayoutBinding) viewBinding, position);
    }

    public void bindNotify(LinearLayoutBinding viewBinding, int position) {
        // The parameter check is the only step, so any content of this row has to be defined in
        // the layout resource.
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }
}
