/*
 * Recycler row for a recipe whose state is DELETE, inflated from the frame card layout.
 * IxdaLinAdapter creates it with the recipe and a shared click listener. Groupie calls
 * initializeViewBinding to wrap the inflated view and then bind for each display. Binding only
 * installs a click handler that hands the recipe back to the listener, and it shows no recipe
 * data.
 */
package app.ui.ixdalin;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.viewbinding.BindableItem;

import app.res.LayoutIds;

import app.binding3.FrameCardBinding;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

import androidx.viewbinding.ViewBinding;

public final class DeletedRecipeItem extends BindableItem {
    private final IxdaLinRecipeWithReportDto recipe;

    private final OnRecipeClickListener listener;

    public DeletedRecipeItem(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto, OnRecipeClickListener onRecipeClickListener) {
        // The recipe id becomes the Groupie item id, so getId runs before the null checks below.
        super(ixdaLinRecipeWithReportDto.getId());
        Intrinsics.checkNotNullParameter(ixdaLinRecipeWithReportDto, "ixdaLinRecipeWithReportDto");
        Intrinsics.checkNotNullParameter(onRecipeClickListener, "listener");
        this.recipe = ixdaLinRecipeWithReportDto;
        this.listener = onRecipeClickListener;
    }

    /**
     * Static helper used by the click handler; it forwards this item's recipe to the listener.
     */
    private static final void onItemClick(DeletedRecipeItem deletedRecipeItem, View view) {
        Intrinsics.checkNotNullParameter(deletedRecipeItem, "this$0");
        deletedRecipeItem.listener.onRecipeClick(deletedRecipeItem.recipe);
    }

    @Override // com.xwray.groupie.viewbinding.BindableItem
    public void bind(ViewBinding viewBinding, int i) {
        // The cast holds because initializeViewBinding always produces a FrameCardBinding for this
        // item.
        bindItem((FrameCardBinding) viewBinding, i);
    }

    public void bindItem(FrameCardBinding frameCardBinding, int i) {
        Intrinsics.checkNotNullParameter(frameCardBinding, "viewBinding");
        // The handler is reset on every bind, so a recycled view always reports the recipe of the
        // item currently bound to it.
        frameCardBinding.c().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DeletedRecipeItem.onItemClick(DeletedRecipeItem.this, view);
            }
        });
    }

    @Override // com.xwray.groupie.viewbinding.BindableItem
    protected FrameCardBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FrameCardBinding frameCardBinding = FrameCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(frameCardBinding, "bind(view)");
        return frameCardBinding;
    }

    @Override // com.xwray.groupie.viewbinding.BindableItem
    public int getLayout() {
        // Layout Groupie inflates for this item; it must contain the views FrameCardBinding.bind
        // expects.
        return LayoutIds.deletedRecipeItem;
    }
}
