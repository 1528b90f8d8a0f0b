/*
 * Shows a fixed row. The item supplies its layout and binds it through EmptyLinearBinding, but
 * binding changes no view, so the row shows only what the layout resource defines. No data or
 * state is kept.
 */
package app.listitem;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import app.binding.EmptyLinearBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class ZenveraProductRecipeHeaderItem extends BindableItem {
    @Override
    public int getLayout() {
        return R.layout.layout_zenvera_product_recipe_header;
    }

    @Override
    protected EmptyLinearBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        EmptyLinearBinding bind = EmptyLinearBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        // Groupie passes the binding from initializeViewBinding, so the cast to EmptyLinearBinding
        // holds.
        bindRecipeHeader((EmptyLinearBinding) viewBinding, position);
    }

    public void bindRecipeHeader(EmptyLinearBinding viewBinding, int position) {
        // Nothing is bound beyond the parameter check; any change to this row's content belongs in
        // the layout.
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }
}
