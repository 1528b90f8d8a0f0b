/*
 * Displays a static row: it inflates layout_zenvera_search_not_found through its binding and sets
 * no data, so everything it shows is defined in that layout.
 */
package zenvera;

import android.view.View;

import app.binding.ZenveraSearchNotFoundBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ZenveraSearchNotFoundItem extends BindableItem {

    @Override
    public int getLayout() {
        return R.layout.layout_zenvera_search_not_found;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindView((ZenveraSearchNotFoundBinding) binding, position);
    }

    public void bindView(ZenveraSearchNotFoundBinding zenveraSearchNotFoundBinding, int position) {
        // There is nothing to bind; only the argument check runs on each bind.
        Intrinsics.checkNotNullParameter(zenveraSearchNotFoundBinding, "viewBinding");
    }

    @Override
    protected ZenveraSearchNotFoundBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ZenveraSearchNotFoundBinding bind = ZenveraSearchNotFoundBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
