/*
 * Row for a recipe whose state equals the DELETE code. It binds a simple card and shows none of
 * the recipe's data. A tap on the card raises onRecipeClick, and a tap on the frame layout opens a
 * popup menu whose edit entry raises onRecipeEdit.
 */
package app.ixdalin;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import binding2.SimpleCardBinding;

import kotlin.jvm.internal.Intrinsics;

import app.review.ReviewLayoutIds;
import app.review.ReviewMenuIds;
import app.review.ReviewStringIds;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

public final class DeletedRecipeItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final IxdaLinRecipeWithReportDto recipe;
    private final CookedRecipeListener listener;

    public DeletedRecipeItem(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto, CookedRecipeListener listener) {
        // The entry's id becomes the Groupie item id that the adapter's diff uses. getId is read
        // before the null checks below, so a null entry fails on that call rather than in the
        // checks.
        super(ixdaLinRecipeWithReportDto.getId());
        Intrinsics.checkNotNullParameter(ixdaLinRecipeWithReportDto, "ixdaLinRecipeWithReportDto");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.recipe = ixdaLinRecipeWithReportDto;
        this.listener = listener;
    }

    private final void onMenuClick(Context context, View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        showPopupMenu(context, it);
    }

    /**
     * A new PopupMenu is built on every tap and anchored to the tapped view, so no menu state is
     * kept between taps.
     */
    private final void showPopupMenu(final Context context, View view) {
        final PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(ReviewStringIds.textId, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> showPopupMenu$lambda$1(this, menuItem));
        popupMenu.show();
    }

    /**
     * Returns true for every menu entry, so the click counts as handled even when the entry is not
     * the edit id and nothing is called.
     */
    private static final boolean showPopupMenu$lambda$1(DeletedRecipeItem this$0, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (menuItem.getItemId() == ReviewMenuIds.editId) {
            this$0.listener.onRecipeEdit(this$0.recipe);
        }
        return true;
    }

    private static final void bindView$lambda$0(DeletedRecipeItem this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onRecipeClick(this$0.recipe);
    }

    @Override
    protected SimpleCardBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        SimpleCardBinding simpleCardBindingBind = SimpleCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(simpleCardBindingBind, "bind(view)");
        return simpleCardBindingBind;
    }

    @Override
    public int getLayout() {
        return ReviewLayoutIds.simpleCardLayoutId;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        bindItem((SimpleCardBinding) viewBinding, position);
    }

    /**
     * Only click listeners are set here. Groupie may bind a recycled view at any time, so the
     * listeners are set again on each bind to point at this item.
     */
    public void bindItem(SimpleCardBinding simpleCardBinding, int position) {
        Intrinsics.checkNotNullParameter(simpleCardBinding, "viewBinding");
        final Context context = simpleCardBinding.getRoot().getContext();
        simpleCardBinding.getRoot().setOnClickListener(view -> bindView$lambda$0(this, view));
        // The context is taken from the root view at bind time and is kept by this lambda for
        // anchoring the popup later.
        simpleCardBinding.frameLayout.setOnClickListener(view -> onMenuClick(context, view));
    }
}
