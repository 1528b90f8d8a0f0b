/*
 * Groupie row showing a static header layout that needs no data binding.
 */
package app.recipe.adapter;

import android.content.Context;
import android.view.View;

import app.binding.recipe.LayoutBinding;
import app.param.ResourceIds2;

public final class HeaderItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final Context context;

    public HeaderItem(Context context) {
        // The Groupie item id is the context's hash code, so two items created with the same
        // context share an id.
        super(context.hashCode());
        this.context = context;
    }

    // The layout is static, so there is nothing to bind.
    public void bindItem(LayoutBinding layoutBinding, int position) {
    }

    @Override
    protected LayoutBinding initializeViewBinding(View view) {
        return LayoutBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return ResourceIds2.headerItemLayout;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        // Casts to LayoutBinding, the type initializeViewBinding produces.
        bindItem((LayoutBinding) viewBinding, position);
    }
}
