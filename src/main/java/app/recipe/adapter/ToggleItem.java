/*
 * Groupie row that pushes fixed selected and visible flags into ToggleLayoutBinding each time it
 * is bound.
 */
package app.recipe.adapter;

import android.content.Context;
import android.view.View;

import app.binding.recipe.ToggleLayoutBinding;
import app.param.ResourceIds2;

public final class ToggleItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final Context context;
    private final boolean selected;
    private final boolean visible;

    public ToggleItem(Context context, boolean selected, boolean visible) {
        // As in HeaderItem, the item id is the context's hash code, so toggle and header items
        // built from one context get the same id.
        super(context.hashCode());
        this.context = context;
        this.selected = selected;
        this.visible = visible;
    }

    public void bindItem(ToggleLayoutBinding binding, int position) {
        // Both flags are set on every bind, so a reused view takes this item's flags rather than
        // those of a previous item.
        binding.setSelected(this.selected);
        binding.setVisible(this.visible);
    }

    @Override
    protected ToggleLayoutBinding initializeViewBinding(View view) {
        return ToggleLayoutBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return ResourceIds2.toggleItemLayout;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        bindItem((ToggleLayoutBinding) viewBinding, position);
    }
}
