/*
 * A Groupie list row that inflates constraint_image_text and binds no data to it, so each instance
 * only adds that fixed layout to a list. bind narrows the generic binding to
 * ConstraintImageTextBinding and passes it to an empty bindView.
 */
package app.obvivio.ui;

import android.view.View;

import app.binding6.ConstraintImageTextBinding;
import app.resources.R;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.viewbinding.BindableItem;

import androidx.viewbinding.ViewBinding;

public final class PlaceholderItem extends BindableItem {
    @Override
    public int getLayout() {
        return R.layout.constraint_image_text;
    }

    @Override
    protected ConstraintImageTextBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConstraintImageTextBinding binding = ConstraintImageTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public void bind(ViewBinding binding, int position) {
        // The cast relies on the binding having come from initializeViewBinding. Any other type
        // throws ClassCastException.
        bindView((ConstraintImageTextBinding) binding, position);
    }

    public void bindView(ConstraintImageTextBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }
}
