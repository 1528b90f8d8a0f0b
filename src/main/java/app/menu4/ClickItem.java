/*
 * Makes the whole root view of a Groupie row clickable and forwards each tap to a listener with no
 * arguments. bind delegates to bindItem, which attaches the click handler to the root. The row
 * shows nothing item-specific, so binding only wires the click.
 */
package app.menu4;

import android.view.View;

import app.binding3.ClickItemBinding;
import app.res.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ClickItem extends BindableItem<ClickItemBinding> {

    private final ClickListener listener;

    /**
     * The listener must not be null; the check fails with an exception at construction instead of
     * at the first tap.
     */
    public ClickItem(ClickListener clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "listener");
        this.listener = clickListener;
    }

    @Override
    public int getLayout() {
        return LayoutIds.clickItem;
    }

    public void bindItem(ClickItemBinding clickItemBinding, int n) {
        Intrinsics.checkNotNullParameter(clickItemBinding, "viewBinding");
        // Replaced on every bind, so a recycled row reports to this item's listener; dispatchClick
        // ignores the clicked view.
        clickItemBinding.getRoot().setOnClickListener(this::dispatchClick);
    }

    @Override
    protected ClickItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ClickItemBinding clickItemBinding = ClickItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(clickItemBinding, "bind(view)");
        return clickItemBinding;
    }

    public interface ClickListener {
        public void onClick();
    }

    private void dispatchClick(View view) {
        Intrinsics.checkNotNullParameter(this, "this$0");
        this.listener.onClick();
    }

    @Override
    public void bind(ClickItemBinding clickItemBinding, int n) {
        this.bindItem(clickItemBinding, n);
    }
}
