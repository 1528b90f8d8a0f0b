/*
 * Groupie list item whose row is IdResources.emptyViewLayout. The view is wrapped once in an
 * EmptyViewBinding through initializeViewBinding, then handed to bind for each position.
 * bindViewBinding only null-checks the binding, so the row shows the layout unchanged.
 */
package app.ui.page;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import app.binding6.EmptyViewBinding;
import app.resources.IdResources;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryScreenBindingFragment extends BindableItem {
    @Override
    public void bind(ViewBinding viewBinding, int position) {
        // The cast holds because Groupie passes back the binding that initializeViewBinding made.
        bindViewBinding((EmptyViewBinding)viewBinding, position);
    }

    public void bindViewBinding(EmptyViewBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }

    @Override
    protected EmptyViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        EmptyViewBinding bind = EmptyViewBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public int getLayout() {
        return IdResources.emptyViewLayout;
    }
}
