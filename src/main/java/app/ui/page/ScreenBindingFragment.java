/*
 * Groupie list item whose row is IdResources.rootViewLayout. Groupie inflates that layout, calls
 * initializeViewBinding to wrap the view in a RootViewBinding, and then calls bind with a
 * position. bindViewBinding only checks the binding for null, so every position shows the layout's
 * own contents.
 */
package app.ui.page;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import app.binding6.RootViewBinding;
import app.resources.IdResources;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenBindingFragment extends BindableItem {
    @Override
    public void bind(ViewBinding viewBinding, int position) {
        // The cast holds because Groupie passes back the binding that initializeViewBinding made.
        bindViewBinding((RootViewBinding)viewBinding, position);
    }

    public void bindViewBinding(RootViewBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }

    @Override
    protected RootViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RootViewBinding bind = RootViewBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public int getLayout() {
        return IdResources.rootViewLayout;
    }
}
