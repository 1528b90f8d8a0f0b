/*
 * Adds a spacer-style row that only inflates the paddingItem layout; it carries no data and binds
 * nothing.
 */
package app.dashboard.items;

import android.view.View;

import app.binding3.TextsImageBinding;
import app.res.LayoutIds;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.viewbinding.BindableItem;

public final class PaddingItem extends BindableItem<TextsImageBinding> {
    @Override
    public int getLayout() {
        return LayoutIds.paddingItem;
    }

    @Override
    public void bind(TextsImageBinding viewBinding, int position) {
        bindView(viewBinding, position);
    }

    /**
     * Binding does nothing beyond the non-null check, so every instance looks the same regardless
     * of position.
     */
    public void bindView(TextsImageBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }

    /**
     * Groupie calls this to wrap the inflated view in its binding type.
     */
    protected TextsImageBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextsImageBinding bind = TextsImageBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
