/*
 * A footer row for a Groupie list that binds its layout through FooterItemBinding and sets no
 * data, so it shows only what the footer layout defines.
 */
package app.recipe.detail;

import android.view.View;

import app.binding3.FooterItemBinding;
import app.res.LayoutIds;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

public final class FooterItemDelegate extends BindableItem<FooterItemBinding> {
    @Override
    protected FooterItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FooterItemBinding footerItemBinding = FooterItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(footerItemBinding, "bind(view)");
        return footerItemBinding;
    }

    @Override
    public void bind(FooterItemBinding viewBinding, int position) {
        // Nothing to fill; the binding and position are left unused after the null check.
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }

    @Override
    public int getLayout() {
        return LayoutIds.footerItem;
    }
}
