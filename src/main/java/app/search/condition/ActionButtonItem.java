/*
 * A Groupie list row that runs a no-argument callback when its container is tapped. Groupie wraps
 * the row view through initializeViewBinding and then calls bind, which casts to FrameTextBinding.
 * Each bind sets a new click listener, which replaces any listener left on a recycled row.
 */
package app.search.condition;

import android.view.View;

import binding.FrameTextBinding;
import app.res.LayoutIds;

public final class ActionButtonItem extends com.xwray.groupie.viewbinding.BindableItem {

    private final kotlin.jvm.functions.Function0 clickListener;

    public ActionButtonItem(kotlin.jvm.functions.Function0 clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindActionButton((FrameTextBinding) binding, position);
    }

    public void bindActionButton(FrameTextBinding viewBinding, int position) {
        // The callback is read from the field at click time, so every tap invokes the function
        // given to the constructor.
        viewBinding.container.setOnClickListener(view -> clickListener.invoke());
    }

    @Override
    protected FrameTextBinding initializeViewBinding(View view) {
        return FrameTextBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return LayoutIds.selectRecipeAdd;
    }
}
