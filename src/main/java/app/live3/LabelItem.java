/*
 * Groupie row showing a section label. bind sets the text from a string resource id and shows or
 * hides the card view depending on showTag. The layout comes from LayoutIds2.labelItem and is
 * bound through CardTextBinding.
 */
package app.live3;

import android.view.View;

import app.live.binding.CardTextBinding;

import app.livechat.LayoutIds2;

import kotlin.jvm.internal.Intrinsics;

public final class LabelItem extends com.xwray.groupie.viewbinding.BindableItem {

    private final int labelRes;
    private final boolean showTag;

    public LabelItem(int labelRes, boolean showTag) {
        this.labelRes = labelRes;
        this.showTag = showTag;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        // Groupie passes the generic binding; the cast holds because initializeViewBinding returns
        // a CardTextBinding.
        this.bindLabel((CardTextBinding) viewBinding, position);
    }

    public void bindLabel(CardTextBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        viewBinding.text.setText(this.labelRes);
        View liveTag = viewBinding.card;
        Intrinsics.checkNotNullExpressionValue(liveTag, "viewBinding.card");
        int visibility;
        // Only the streaming label passes true from LiveListAdapter.
        if (this.showTag) {
            visibility = View.VISIBLE;
        } else {
            // GONE rather than INVISIBLE, so a hidden tag takes no space in the layout.
            visibility = View.GONE;
        }

        liveTag.setVisibility(visibility);
    }

    @Override
    protected CardTextBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CardTextBinding binding = CardTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public int getLayout() {
        return LayoutIds2.labelItem;
    }
}
