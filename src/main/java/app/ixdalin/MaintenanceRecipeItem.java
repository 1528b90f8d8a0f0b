/*
 * Row for a recipe whose state equals the MAINTENANCE code. It shows the recipe poster, title and
 * the user's cooking report: rating, comment, like count and any reply. Flags on the recipe choose
 * which badge and overlay views show. A tap on the card raises onRecipeClick, and a tap on the
 * frame layout opens a popup whose edit entry raises onRecipeEdit.
 */
package app.ixdalin;

import android.content.Context;
import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import binding2.QuavoNixBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.core.BitmapUtils;
import app.core.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import app.review.ReviewLayoutIds;
import app.review.ReviewMenuIds;
import app.review.ReviewResourceIds;
import app.review.ReviewStringIds;
import app.review.ReviewTextIds;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;
import tv.every.delishkitchen.core.model.quavonix.QuavoNixDto;
import tv.every.delishkitchen.core.model.quavonix.QuavoNixReplyDto;

public final class MaintenanceRecipeItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final IxdaLinRecipeWithReportDto recipe;
    private final CookedRecipeListener listener;

    public MaintenanceRecipeItem(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto, CookedRecipeListener listener) {
        // The entry's id is the Groupie item id used for diffing. It is read before the null
        // checks, so a null entry fails on getId.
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

    private final void showPopupMenu(final Context context, View view) {
        final PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(ReviewStringIds.textId, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> showPopupMenu$lambda$2(this, menuItem));
        popupMenu.show();
    }

    /**
     * Every menu click is reported as handled; only the edit id leads to a callback.
     */
    private static final boolean showPopupMenu$lambda$2(MaintenanceRecipeItem this$0, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (menuItem.getItemId() == ReviewMenuIds.editId) {
            this$0.listener.onRecipeEdit(this$0.recipe);
        }
        return true;
    }

    private static final void bindView$lambda$0(MaintenanceRecipeItem this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onRecipeClick(this$0.recipe);
    }

    @Override
    protected QuavoNixBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        QuavoNixBinding quavoNixBindingBind = QuavoNixBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(quavoNixBindingBind, "bind(view)");
        return quavoNixBindingBind;
    }

    @Override
    public int getLayout() {
        return ReviewLayoutIds.quavoNixLayoutId;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        bindItem((QuavoNixBinding) viewBinding, position);
    }

    public void bindItem(QuavoNixBinding quavoNixBinding, int position) {
        Intrinsics.checkNotNullParameter(quavoNixBinding, "viewBinding");
        final Context context = quavoNixBinding.getRoot().getContext();
        // With no report the method returns at once, so none of the views below are set and
        // neither are the click listeners at the end.
        QuavoNixDto report = this.recipe.getReport();
        if (report == null) {
            return;
        }
        // The poster URL gets a width parameter for a medium image, and the placeholder icon shows
        // until Glide finishes loading.
        String posterUrl = this.recipe.getRecipe().getSquareVideo().getPosterUrl();
        ((RequestBuilder) Glide.with(context).load(BitmapUtils.Companion.addWidthParameter(posterUrl, BitmapUtils.ImageWidth.MEDIUM)).placeholder(ReviewResourceIds.iconId)).into(quavoNixBinding.seventhImageView);
        if (this.recipe.getRecipe().isPublicRecipe()) {
            // The badge image shows only for non-public recipes.
            quavoNixBinding.sixthImageView.setVisibility(View.GONE);
        } else {
            quavoNixBinding.sixthImageView.setVisibility(View.VISIBLE);
        }
        // The overlay frame shows only for recipes flagged as blocked for free users.
        if (this.recipe.getRecipe().isBlockedFreeUser()) {
            quavoNixBinding.secondFrameLayout.setVisibility(View.VISIBLE);
        } else {
            quavoNixBinding.secondFrameLayout.setVisibility(View.GONE);
        }
        // Lead and title fill the two placeholders of one format string, with lead first.
        TextView textView = quavoNixBinding.lastText;
        Resources resources = context.getResources();
        Object[] objArr = new Object[2];
        objArr[0] = this.recipe.getRecipe().getLead();
        objArr[1] = this.recipe.getRecipe().getTitle();
        textView.setText(resources.getString(ReviewTextIds.leadTitleId, objArr));
        if (this.recipe.getRecipe().getCanQuavoNix()) {
            quavoNixBinding.secondConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            // The area keeps its space, so rows line up whether or not a
            // cooking report is allowed.
            quavoNixBinding.secondConstraintLayout.setVisibility(View.INVISIBLE);
        }
        quavoNixBinding.rateView.setRate(report.getRate());
        // An empty comment switches the header text to its empty-state string and hides the
        // comment area. A blank but non-empty comment still counts as present.
        quavoNixBinding.sixthText.setText(report.getComment().length() == 0 ? ReviewTextIds.commentEmptyTextId : ReviewTextIds.commentTextId);
        quavoNixBinding.constraintLayout.setVisibility(report.getComment().length() == 0 ? View.GONE : View.VISIBLE);
        quavoNixBinding.firstText.setText(report.getComment());
        // The like count is boxed and passed as the format argument; for example, 3 likes give the
        // format string filled with 3.
        quavoNixBinding.secondText.setText(context.getResources().getString(ReviewTextIds.likesCountId, Integer.valueOf(report.getLikesCount())));
        // The reply group shows only when a reply exists. The reply text below is null when there
        // is none, so no text from a recycled view remains.
        quavoNixBinding.group.setVisibility(report.getReply() != null ? View.VISIBLE : View.GONE);
        TextView textView2 = quavoNixBinding.thirdText;
        QuavoNixReplyDto reply = report.getReply();
        // The reply line joins the replier's account name with the reply's update time, parsed as
        // ISO 8601 and shown as year/month/day.
        textView2.setText(reply != null ? context.getResources().getString(ReviewTextIds.replyFormatId, reply.getAccount().getName(), DateUtils.instance.formatDate(DateUtils.instance.parseIso8601(reply.getUpdatedAt()), "yyyy/MM/dd")) : null);
        // The root view opens the recipe; the frame layout opens the edit menu.
        quavoNixBinding.getRoot().setOnClickListener(view -> bindView$lambda$0(this, view));
        quavoNixBinding.frameLayout.setOnClickListener(view -> onMenuClick(context, view));
    }
}
