/*
 * A Groupie list row that inflates single_text and binds nothing, so it only adds that fixed
 * layout, such as a spacer, to a list. bind narrows the generic binding to SingleTextBinding and
 * hands it to an empty bindView.
 */
package app.obvivio.ui;

import android.view.View;

import app.binding6.SingleTextBinding;
import app.resources.R;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.viewbinding.BindableItem;

import androidx.viewbinding.ViewBinding;

public final class EmptySpaceItem extends BindableItem {
    @Override
    public int getLayout() {
        return R.layout.single_text;
    }

    @Override
    protected SingleTextBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        SingleTextBinding binding = SingleTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public void bind(ViewBinding binding, int position) {
        bindView((SingleTextBinding) binding, position);
    }

    public void bindView(SingleTextBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }

    public EmptySpaceItem() {
        // Every instance is built with item id 0, so Groupie sees all EmptySpaceItem rows as
        // sharing one id.
        super(0L);
    }
}
