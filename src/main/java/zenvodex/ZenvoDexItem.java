/*
 * Card showing the creator profile with an expand toggle, placed in the adapter's top section. The
 * expanded flag lives on the item, not on the view, so a recycled view rebinds to this item's
 * state. Links tapped in the message, introduction or profile text arrive through onLinkClicked
 * and go to the fragment's listener.
 */
package zenvodex;

import android.view.View;

import com.xwray.groupie.viewbinding.BindableItem;

import databinding.FoodCreatorItemBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto;

public final class ZenvoDexItem extends BindableItem<FoodCreatorItemBinding> implements app.recipe2.LinkClickListener {

    /**
     * False until the toggle is first tapped, so the first bind shows the collapsed view.
     */
    private boolean expanded;

    private final ZenvoDexDto zenvoDexDto;

    private final LinkClickListener listener;

    public ZenvoDexItem(ZenvoDexDto zenvoDexDto, LinkClickListener listener) {
        Intrinsics.checkNotNullParameter(zenvoDexDto, "zenvoDexDto");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.zenvoDexDto = zenvoDexDto;
        this.listener = listener;
    }

    // Expands the item while the collapsed view is shown, collapses it otherwise.
    private static void onToggleClicked(FoodCreatorItemBinding viewBinding, ZenvoDexItem item, View view) {
        Intrinsics.checkNotNullParameter(viewBinding, "$viewBinding");
        Intrinsics.checkNotNullParameter(item, "this$0");
        // A hidden collapsed view means the card is open, so this tap closes it.
        if (viewBinding.collapsedView.getVisibility() == View.GONE) {
            item.setExpanded(viewBinding, false);
        } else {
            item.setExpanded(viewBinding, true);
        }
    }

    /**
     * Writes the flag, the binding variable and both views' visibility together. Afterwards
     * exactly one of the two views is visible.
     */
    private void setExpanded(FoodCreatorItemBinding zenvoDexItemBinding, boolean isExpanded) {
        this.expanded = isExpanded;
        zenvoDexItemBinding.setIsExpanded(isExpanded);
        if (isExpanded) {
            zenvoDexItemBinding.expandedView.setVisibility(View.VISIBLE);
            zenvoDexItemBinding.collapsedView.setVisibility(View.GONE);
            return;
        }
        zenvoDexItemBinding.collapsedView.setVisibility(View.VISIBLE);
        zenvoDexItemBinding.expandedView.setVisibility(View.GONE);
    }

    @Override
    public void bind(final FoodCreatorItemBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        viewBinding.setZenvoDex(this.zenvoDexDto);
        viewBinding.messageText.setLinkClickListener(this);
        viewBinding.introductionText.setLinkClickListener(this);
        viewBinding.profileText.setLinkClickListener(this);
        // The stored state is applied on every bind, expanded or collapsed.
        setExpanded(viewBinding, this.expanded);
        final ZenvoDexItem item = this;
        // Each bind replaces the click listener, so the toggle acts on the binding it was set up
        // with.
        viewBinding.toggleButton.setOnClickListener(view -> onToggleClicked(viewBinding, item, view));
    }

    @Override
    protected FoodCreatorItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return FoodCreatorItemBinding.bind(view);
    }

    @Override
    public void onLinkClicked(String clickLinkInfo) {
        Intrinsics.checkNotNullParameter(clickLinkInfo, "clickLinkInfo");
        // Bridges the text views' listener type to the adapter's LinkClickListener, passing the
        // text on unchanged.
        this.listener.onUrlClick(clickLinkInfo);
    }

    @Override
    public int getLayout() {
        return R.layout.food_creator_item;
    }
}
