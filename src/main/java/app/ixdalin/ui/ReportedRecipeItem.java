/*
 * A Groupie row that the adapter builds for recipes in the maintenance state. It binds a
 * thumbnail, visibility badges and a formatted title from the recipe and, when a report is
 * attached, its rating, comment, likes count and reply header. bind casts the binding made by
 * initializeViewBinding from the layout named in getLayout and hands it to bindReportedItem, which
 * sets each view on every bind so a recycled row keeps nothing from its previous record. With a
 * report present, a tap on the row sends the record to the listener's onReportClick.
 */
package app.ixdalin.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.binding3.ReportedRecipeItemBinding;

import app.core.BitmapUtils;
import app.core.DateUtils;

import app.res.DrawableIds;
import app.res.ErrorMessage;
import app.res.LayoutIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;
import tv.every.delishkitchen.core.model.quavonix.QuavoNixDto;
import tv.every.delishkitchen.core.model.quavonix.QuavoNixReplyDto;

public final class ReportedRecipeItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final IxdaLinRecipeWithReportDto recipeWithReport;
    private final RecipeActionListener listener;

    public ReportedRecipeItem(
        IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto,
        RecipeActionListener recipeActionListener
    ) {
        // The record id becomes the item id, so the adapter treats rows with equal record ids as
        // the same row when the list is replaced.
        super(ixdaLinRecipeWithReportDto.getId());
        this.recipeWithReport = ixdaLinRecipeWithReportDto;
        this.listener = recipeActionListener;
    }

    /**
     * Static target of the row's click lambda; it reads the record and listener from the item it
     * is given.
     */
    private static final void onItemClick(ReportedRecipeItem reportedRecipeItem, View view) {
        reportedRecipeItem.listener.onReportClick(reportedRecipeItem.recipeWithReport);
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        bindReportedItem((ReportedRecipeItemBinding) viewBinding, position);
    }

    public void bindReportedItem(ReportedRecipeItemBinding binding, int position) {
        Context context = binding.getRoot().getContext();
        QuavoNixDto quavoNixDto = this.recipeWithReport.getReport();

        // The poster URL is first turned into a medium-width image URL, and the placeholder
        // drawable shows until the load finishes.
        String imageUrl = BitmapUtils.Companion.getImageUrl(
            this.recipeWithReport.getRecipe().getSquareVideo().getPosterUrl(),
            BitmapUtils.ImageWidth.MEDIUM
        );
        ((RequestBuilder) Glide
            .t(context)
            .s(imageUrl)
            .placeholder(DrawableIds.placeholder))
            .into(binding.thumbnail);

        // Both branches set the visibility so a recycled row never keeps a badge from an earlier
        // recipe; the blocked badge below follows the same rule.
        if (this.recipeWithReport.getRecipe().isPublicRecipe()) {
            binding.privateBadge.setVisibility(View.GONE);
        } else {
            binding.privateBadge.setVisibility(View.VISIBLE);
        }

        if (this.recipeWithReport.getRecipe().isBlockedFreeUser()) {
            binding.blockedBadge.setVisibility(View.VISIBLE);
        } else {
            binding.blockedBadge.setVisibility(View.GONE);
        }

        binding.titleText.setText(
            context.getResources().getString(
                ErrorMessage.recipeTitleFormat,
                recipeWithReport.getRecipe().getLead(),
                recipeWithReport.getRecipe().getTitle()
            )
        );

        // With no report, the report views are hidden or cleared and no click listener is kept.
        if (quavoNixDto == null) {
            binding.ratingBar.setVisibility(View.GONE);
            binding.commentLayout.setVisibility(View.GONE);
            binding.likesCountText.setText(null);
            binding.replyLayout.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(null);
            return;
        }

        binding.ratingBar.setVisibility(View.VISIBLE);
        binding.ratingBar.setRate(quavoNixDto.getRate());

        // An empty comment hides the comment block, but the text is still set. getComment must not
        // be null here, because length() is called on it.
        binding.commentLayout.setVisibility(quavoNixDto.getComment().length() == 0 ? View.GONE : View.VISIBLE);

        binding.commentText.setText(quavoNixDto.getComment());

        // The likes count is the single format argument; for example, a count of 12 is inserted
        // into likesCountFormat as 12.
        binding.likesCountText.setText(
            context.getResources().getString(
                ErrorMessage.likesCountFormat,
                quavoNixDto.getLikesCount()
            )
        );

        binding.replyLayout.setVisibility(quavoNixDto.getReply() != null ? View.VISIBLE : View.GONE);

        TextView replyTextView = binding.replyText;
        QuavoNixReplyDto quavoNixReplyDto = quavoNixDto.getReply();
        String replyText = null;

        // The reply header takes two arguments: the replier's account name and updatedAt, parsed
        // as ISO 8601 and re-rendered with the pattern yyyy/MM/dd.
        if (quavoNixReplyDto != null) {
            Resources resources = context.getResources();
            int resId = ErrorMessage.replyHeaderFormat;
            Object[] formatArgs = new Object[2];
            formatArgs[0] = quavoNixReplyDto.getAccount().getName();
            DateUtils dateUtilsInstance = DateUtils.instance;
            formatArgs[1] = dateUtilsInstance.formatDate(
                dateUtilsInstance.parseIso8601(quavoNixReplyDto.getUpdatedAt()),
                "yyyy/MM/dd"
            );

            replyText = resources.getString(resId, formatArgs);
        }

        // With no reply the text is set to null, which clears a header left from an earlier bind.
        replyTextView.setText(replyText);

        // This point is reached only when a report exists, so only rows with a report respond to
        // taps.
        binding.getRoot().setOnClickListener(
            v -> onItemClick(this, v)
        );
    }

    @Override
    protected ReportedRecipeItemBinding initializeViewBinding(View view) {
        ReportedRecipeItemBinding binding = ReportedRecipeItemBinding.bind(view);
        return binding;
    }

    @Override
    public int getLayout() {
        // Groupie inflates the row from this id and, by default, also uses it as the row's view
        // type.
        return LayoutIds.reportedRecipeItem;
    }
}
