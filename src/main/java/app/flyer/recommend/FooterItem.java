/*
 * Groupie list item for a static footer: it inflates a fixed layout and binds no data, so every
 * instance looks the same.
 */
package app.flyer.recommend;

import android.view.View;

import app.binding.ConstraintRootBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import com.xwray.groupie.viewbinding.BindableItem;

public final class FooterItem extends BindableItem<ConstraintRootBinding> {


    @Override
    public void bind(ConstraintRootBinding viewBinding, int positionStart) {
        // Nothing in the footer depends on position or item state, so binding only checks that the
        // view binding is not null.
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }

    @Override
    public int getLayout() {
        return R.layout.layout_zenvera_top_footer;
    }

    @Override
    protected ConstraintRootBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConstraintRootBinding binding = ConstraintRootBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }
}
