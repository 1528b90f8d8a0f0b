/*
 * A list item that shows the pointItem layout through ImageBinding. createBinding wraps the
 * inflated view, and bindItem only checks its argument, so no row content changes with position.
 */
package pointlist;

import android.view.View;

import listitem.BaseBindingItem;

import app.live.binding.ImageBinding;

import app.livechat.LayoutIds2;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class PointItemDelegate extends BaseBindingItem<ImageBinding> {
    @Override
    protected ImageBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageBinding binding = ImageBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.pointItem;
    }

    public void bindItem(ImageBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }

    /**
     * Casts and forwards to the typed overload; a binding of any other type throws
     * ClassCastException.
     */
    @Override
    public void bindItem(ViewBinding viewHolder, int position) {
        bindItem((ImageBinding) viewHolder, position);
    }
}
