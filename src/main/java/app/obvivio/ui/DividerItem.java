/*
 * A Groupie list row that inflates constraint_icon_label and binds no data to it, so each instance
 * only adds that fixed layout to a list. The generic bind call is narrowed to the layout's
 * generated binding class and passed to an empty bindView.
 */
package app.obvivio.ui;

import android.view.View;

import app.binding6.ConstraintIconLabelBinding;
import app.resources.R;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.viewbinding.BindableItem;

import androidx.viewbinding.ViewBinding;

public final class DividerItem extends BindableItem {
    @Override
    public int getLayout() {
        return R.layout.constraint_icon_label;
    }

    @Override
    protected ConstraintIconLabelBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConstraintIconLabelBinding binding = ConstraintIconLabelBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public void bind(ViewBinding binding, int position) {
        // The cast relies on Groupie passing back the binding created by initializeViewBinding.
        // Any other binding type throws ClassCastException here.
        bindView((ConstraintIconLabelBinding) binding, position);
    }

    public void bindView(ConstraintIconLabelBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }
}
