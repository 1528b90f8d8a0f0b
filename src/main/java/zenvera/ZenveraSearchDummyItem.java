/*
 * Displays an empty placeholder row for the search list. It inflates layout_zenvera_search_dummy
 * and binds nothing, so any content or size comes from the layout alone.
 */
package zenvera;

import android.view.View;

import app.binding.PlainViewBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ZenveraSearchDummyItem extends BindableItem {
    @Override
    public int getLayout() {
        return R.layout.layout_zenvera_search_dummy;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindView((PlainViewBinding) binding, position);
    }

    public void bindView(PlainViewBinding plainViewBinding, int position) {
        // There is nothing to bind; only the argument check runs.
        Intrinsics.checkNotNullParameter(plainViewBinding, "viewBinding");
    }

    @Override
    protected PlainViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PlainViewBinding bind = PlainViewBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
