/*
 * Produces a spacer row whose two space views are each shown or collapsed according to the flags
 * given at construction.
 */
package app.dashboard.items;

import android.view.View;

import app.binding3.LinearSpacerBinding;
import app.res.LayoutIds;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.viewbinding.BindableItem;

public final class VisibilityItem extends BindableItem<LinearSpacerBinding> {
    private final boolean showFirst;
    private final boolean showSecond;

    /**
     * The flags are fixed for the item's lifetime, so a different spacing needs a new instance.
     */
    public VisibilityItem(boolean showFirst, boolean showSecond) {
        this.showFirst = showFirst;
        this.showSecond = showSecond;
    }

    @Override
    public int getLayout() {
        return LayoutIds.visibilityItem;
    }

    @Override
    public void bind(LinearSpacerBinding viewBinding, int position) {
        bindView(viewBinding, position);
    }

    public void bindView(LinearSpacerBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // Each flag maps on its own: (true, false) shows firstSpace and sets secondSpace to GONE,
        // so the second space takes no room.
        viewBinding.firstSpace.setVisibility(this.showFirst ? View.VISIBLE : View.GONE);
        viewBinding.secondSpace.setVisibility(this.showSecond ? View.VISIBLE : View.GONE);
    }

    protected LinearSpacerBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        LinearSpacerBinding bind = LinearSpacerBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
