/*
 * Provides a tappable row on the viewAllItem layout whose only behavior is forwarding a container
 * tap to the listener.
 */
package app.dashboard.items;

import android.view.View;

import app.binding3.ImageTextPairBinding;
import app.myrecipe2.MyRecipeListener;
import app.res.LayoutIds;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.viewbinding.BindableItem;

/**
 * Row with static content from the viewAllItem layout. Binding only wires a tap on the container
 * to refreshHistory on the listener.
 */
public final class ViewAllItem extends BindableItem<ImageTextPairBinding> {
    private final MyRecipeListener listener;

    /**
     * The listener is required because every bind attaches a click that calls it.
     */
    public ViewAllItem(MyRecipeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return LayoutIds.viewAllItem;
    }

    @Override
    public void bind(ImageTextPairBinding viewBinding, int position) {
        bindView(viewBinding, position);
    }

    public void bindView(ImageTextPairBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // No text or images are set, and the click is reattached on each bind so recycled views
        // point at this item.
        viewBinding.container.setOnClickListener(v -> handleClick(this, v));
    }

    protected ImageTextPairBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageTextPairBinding bind = ImageTextPairBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    /**
     * The View argument is ignored; only refreshHistory on the stored listener runs.
     */
    private static final void handleClick(ViewAllItem this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.refreshHistory();
    }
}
