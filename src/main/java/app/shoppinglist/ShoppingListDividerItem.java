/*
 * Renders a spacer row. Its height and optional background color come from resource ids passed to
 * the constructor, and bindView resolves both against the view's context each time the row is
 * bound.
 */
package app.shoppinglist;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.binding.ViewRootBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ShoppingListDividerItem extends BindableItem {
    /**
     * Holds a color resource id, not a color value; null means the row has no background.
     */
    private final Integer backgroundColor;
    /**
     * Holds a dimension resource id, converted to whole pixels at bind time.
     */
    private final int heightRes;

    public ShoppingListDividerItem(int heightRes, Integer backgroundColor) {
        this.heightRes = heightRes;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_shopping_list_divider;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindView((ViewRootBinding) binding, position);
    }

    public void bindView(ViewRootBinding viewRootBinding, int position) {
        Intrinsics.checkNotNullParameter(viewRootBinding, "viewBinding");
        View view = viewRootBinding.getRoot();
        // Edits the existing layout params in place rather than assigning new ones.
        // getDimensionPixelSize converts the dimension resource to an integer pixel size.
        view.getLayoutParams().height = view.getContext().getResources().getDimensionPixelSize(this.heightRes);
        Integer colorRes = this.backgroundColor;
        // A null color clears any background left from an earlier bind of a recycled view.
        if (colorRes != null) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes.intValue()));
        } else {
            view.setBackground(null);
        }
    }

    @Override
    protected ViewRootBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewRootBinding bind = ViewRootBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
