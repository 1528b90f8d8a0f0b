/*
 * Displays a static text row: it inflates layout_zenvera_search_setting_description and sets no
 * data, so its text comes from the layout.
 */
package zenvera;

import android.view.View;

import app.binding.TextViewBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ZenveraSearchSettingDescriptionItem extends BindableItem {
    @Override
    public int getLayout() {
        return R.layout.layout_zenvera_search_setting_description;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindView((TextViewBinding) binding, position);
    }

    public void bindView(TextViewBinding textViewBinding, int position) {
        // There is nothing to bind; only the argument check runs.
        Intrinsics.checkNotNullParameter(textViewBinding, "viewBinding");
    }

    @Override
    protected TextViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextViewBinding bind = TextViewBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
