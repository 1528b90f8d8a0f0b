/*
 * Row for a recipe whose state equals the OPEN code. It binds the same report data as the
 * maintenance row onto its own layout, and it adds the entry's update date and a title format that
 * differs on tablets. Besides the card tap and the edit menu, the bottom frame raises
 * onReviewClick and the comment area raises onCommentClick.
 */
package app.ixdalin;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import binding2.QuavoNixBinding2;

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

import util.ScreenUtils;

public final class OpenRecipeItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final IxdaLinRecipeWithReportDto recipe;
    private final CookedRecipeListener listener;

    public OpenRecipeItem(IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto, CookedRecipeListener listener) {
        // The Groupie item id comes from the entry's id. getId runs before the null checks, so a
        // null entry fails there.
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
     * Returns true for every menu click; only the edit id calls the listener.
     */
    private static final boolean showPopupMenu$lambda$2(OpenRecipeItem this$0, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (menuItem.getItemId() == ReviewMenuIds.editId) {
            this$0.listener.onRecipeEdit(this$0.recipe);
        }
        return true;
    }

    private static final void bindView$lambda$0(OpenRecipeItem this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onRecipeClick(this$0.recipe);
    }

    private static final void bindView$lambda$1(OpenRecipeItem this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onReviewClick(this$0.recipe);
    }

    private static final void bindView$lambda$3(OpenRecipeItem this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onCommentClick(this$0.recipe);
    }

    @Override
    protected QuavoNixBinding2 initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        QuavoNixBinding2 quavoNixBinding2Bind = QuavoNixBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(quavoNixBinding2Bind, "bind(view)");
        return quavoNixBinding2Bind;
    }

    @Override
    public int getLayout() {
        return ReviewLayoutIds.quavoNix2LayoutId;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        bindItem((QuavoNixBinding2) viewBinding, position);
    }

    public void bindItem(QuavoNixBinding2 quavoNixBinding2, int position) {
        Intrinsics.checkNotNullParameter(quavoNixBinding2, "viewBinding");
        final Context context = quavoNixBinding2.getRoot().getContext();
        QuavoNixDto report = this.recipe.getReport();
        // Returns before any binding, including the four click listeners, when the entry has no
        // report.
        if (report == null) {
            return;
        }
        String posterUrl = this.recipe.getRecipe().getSquareVideo().getPosterUrl();
        ((RequestBuilder) Glide.with(context).load(BitmapUtils.Companion.addWidthParameter(posterUrl, BitmapUtils.ImageWidth.MEDIUM)).placeholder(ReviewResourceIds.iconId)).into(quavoNixBinding2.avatarImage);
        // The badge shows only for non-public recipes, and the right frame only for recipes
        // blocked for free users.
        if (this.recipe.getRecipe().isPublicRecipe()) {
            quavoNixBinding2.badgeImage.setVisibility(View.GONE);
        } else {
            quavoNixBinding2.badgeImage.setVisibility(View.VISIBLE);
        }
        if (this.recipe.getRecipe().isBlockedFreeUser()) {
            quavoNixBinding2.rightFrame.setVisibility(View.VISIBLE);
        } else {
            quavoNixBinding2.rightFrame.setVisibility(View.GONE);
        }
        // Tablets use the alternative format string. Both formats take lead first and title
        // second.
        quavoNixBinding2.footerText.setText(context.getResources().getString(!ScreenUtils.isTablet(context) ? ReviewTextIds.leadTitleId : ReviewTextIds.leadTitleAltId, this.recipe.getRecipe().getLead(), this.recipe.getRecipe().getTitle()));
        // The entry's own update time is parsed as ISO 8601 and shown as year/month/day.
        quavoNixBinding2.valueText.setText(DateUtils.instance.formatDate(DateUtils.instance.parseIso8601(this.recipe.getUpdatedAt()), "yyyy/MM/dd"));
        if (this.recipe.getRecipe().getCanQuavoNix()) {
            quavoNixBinding2.bottomFrame.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the bottom frame's space when the recipe cannot take a report, so
            // the row height does not change.
            quavoNixBinding2.bottomFrame.setVisibility(View.INVISIBLE);
        }
        quavoNixBinding2.rateView.setRate(report.getRate());
        // An empty comment picks the empty-state caption and hides the comment area, which also
        // carries the comment-click listener.
        quavoNixBinding2.captionText.setText(report.getComment().length() == 0 ? ReviewTextIds.commentEmptyTextId : ReviewTextIds.commentTextId);
        quavoNixBinding2.contentLayout.setVisibility(report.getComment().length() == 0 ? View.GONE : View.VISIBLE);
        quavoNixBinding2.titleText.setText(report.getComment());
        quavoNixBinding2.subtitleText.setText(context.getResources().getString(ReviewTextIds.likesCountId, Integer.valueOf(report.getLikesCount())));
        // The info group shows only with a reply. When there is none, the description is set to
        // null so recycled text is cleared.
        quavoNixBinding2.infoGroup.setVisibility(report.getReply() != null ? View.VISIBLE : View.GONE);
        TextView textView = quavoNixBinding2.descriptionText;
        QuavoNixReplyDto reply = report.getReply();
        textView.setText(reply != null ? context.getResources().getString(ReviewTextIds.replyFormatId, reply.getAccount().getName(), DateUtils.instance.formatDate(DateUtils.instance.parseIso8601(reply.getUpdatedAt()), "yyyy/MM/dd")) : null);
        // Each tap target maps to one callback: root to recipe, bottom frame to review, comment
        // area to comment, left frame to the edit menu.
        quavoNixBinding2.getRoot().setOnClickListener(view -> bindView$lambda$0(this, view));
        quavoNixBinding2.bottomFrame.setOnClickListener(view -> bindView$lambda$1(this, view));
        quavoNixBinding2.contentLayout.setOnClickListener(view -> bindView$lambda$3(this, view));
        quavoNixBinding2.leftFrame.setOnClickListener(view -> onMenuClick(context, view));
    }
}
