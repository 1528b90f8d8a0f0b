/*
 * A placeholder row for a Groupie list that wraps the linear layout in LinearLayoutBinding and
 * binds no data, so it occupies only the space that layout defines.
 */
package app.recipe.detail;

import android.view.View;

import app.res.LayoutIds;
import app.binding.LinearLayoutBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderItemDelegate extends BindableItem<LinearLayoutBinding> {
    @Override
    protected LinearLayoutBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        LinearLayoutBinding linearLayoutBinding = LinearLayoutBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(linearLayoutBinding, "bind(view)");
        return linearLayoutBinding;
    }

    @Override
    public void bind(LinearLayoutBinding viewBinding, int position) {
        // There is no per-position state, so there is nothing to update.
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }

    @Override
    public int getLayout() {
        return LayoutIds.linearLayout;
    }
}
