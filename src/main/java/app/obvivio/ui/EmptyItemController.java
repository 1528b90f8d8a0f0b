/*
 * Groupie list item that shows the itemEmpty layout and carries no data: initializeViewBinding
 * wraps the view, and bind casts it and passes it to bindEmptyView, which only null-checks it.
 */
package app.obvivio.ui;

import android.view.View;

import app.binding6.RootViewBinding2;
import kotlin.jvm.internal.Intrinsics;
import app.resources.IdResources;

public final class EmptyItemController extends com.xwray.groupie.viewbinding.BindableItem {
    @Override
    protected RootViewBinding2 initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RootViewBinding2 bind = RootViewBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public int getLayout() {
        return IdResources.itemEmpty;
    }

    /**
     * Changes no view state, so the layout appears exactly as inflated.
     */
    public void bindEmptyView(RootViewBinding2 rootViewBinding2, int position) {
        Intrinsics.checkNotNullParameter(rootViewBinding2, "viewBinding");
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindEmptyView((RootViewBinding2) binding, position);
    }
}
