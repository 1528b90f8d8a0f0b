/*
 * Displays a fixed Groupie row: it inflates the header layout and binds no data, so the layout's
 * own content shows unchanged.
 */
package app.recipe.items2;

import android.view.View;

import app.favorite.databinding.ItemTwoTextBinding;
import app.favorite3.LayoutIds;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem extends BindableItem<ItemTwoTextBinding> {
    @Override
    public int getLayout() {
        // Groupie inflates this id and also uses it as the row's view type.
        return LayoutIds.headerItem;
    }

    @Override
    protected ItemTwoTextBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Looks up child views by id; a missing one throws.
        ItemTwoTextBinding bind = ItemTwoTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public void bind(ItemTwoTextBinding viewBinding, int i) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    }
}
