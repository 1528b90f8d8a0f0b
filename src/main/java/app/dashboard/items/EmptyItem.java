/*
 * Provides a placeholder row that only displays the emptyItem layout; binding sets no data and
 * attaches no listeners.
 */
package app.dashboard.items;

import android.view.View;

import app.binding3.TextsImageBinding;
import app.res.LayoutIds;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.viewbinding.BindableItem;

public final class EmptyItem extends BindableItem<TextsImageBinding> {
    @Override // com.xwray.groupie.viewbinding.BindableItem
    public int getLayout() {
        return LayoutIds.emptyItem;
    }

    @Override
    public void bind(TextsImageBinding viewBinding, int position) {
        bindView(viewBinding, position);
    }

    /**
     * Nothing is bound per position, so the view shows whatever the layout declares; only the
     * non-null check on the binding runs.
     */
    public void bindView(TextsImageBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }

    protected TextsImageBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextsImageBinding bind = TextsImageBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
