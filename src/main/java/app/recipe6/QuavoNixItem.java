/*
 * Non-clickable cooking-report section of a recipe page. bind fills the rating summary and report
 * count from CookingReportsDto, fills up to three report slots, sets separator borders between
 * them, and shows the add or post button according to the recipe's cooked and reported flags. Each
 * tap goes to a method of the shared RecipeActionListener with this item's recipe. The section
 * binding is created anew from the root view on every bind.
 */
package app.recipe6;

import android.content.Context;
import android.view.View;

import app.binding.QuavoNixItemBinding2;
import app.binding.QuavoNixSectionBinding;

import kotlin.collections.CollectionsKt;

import recipe.detail.RecipeActionListener;

import java.util.Iterator;
import java.util.List;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.quavonix.QuavoNixDto;
import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public final class QuavoNixItem extends Item {
    /**
     * Companion is empty; it only exists as a shared static instance.
     */
    public static final Companion Companion = new Companion();
    private final RecipeDto recipe;
    private final CookingReportsDto cookingReports;
    private final RecipeActionListener listener;

    public QuavoNixItem(RecipeDto recipeDto, CookingReportsDto cookingReportsDto, RecipeActionListener listener) {
        // Every instance uses id 0.
        super(0L);
        recipe = recipeDto;
        cookingReports = cookingReportsDto;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.item_recipe_description_cooking_report;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int listPosition) {
        QuavoNixItem thisItem = this;
        Context context = viewHolder.getRoot().getContext();
        // The section binding is made fresh from the holder's root view on each bind, not cached.
        QuavoNixSectionBinding binding = QuavoNixSectionBinding.bind(viewHolder.getRoot());

        // The average rate is only shown once at least 3 reports exist
        boolean hasEnoughRate = cookingReports.getTotalReportCount() >= 3;
        // A null list and an empty list both count as having no reports.
        List<QuavoNixDto> reports = cookingReports.getList();
        boolean hasReports = reports != null && !reports.isEmpty();

        // For example, with 2 total reports the rate view shows 0, the average shows the "none"
        // text, and the cannot-calculate message is visible.
        binding.quavoNixRateView.setRate(hasEnoughRate ? cookingReports.getStar() : 0.0f);
        binding.moreLayout.setVisibility(hasReports ? View.VISIBLE : View.GONE);
        binding.quavoNixRateAverageTextView.setText(hasEnoughRate ? context.getResources().getString(R.string.recipe_description_cooking_report_item_rate_average_format, new Object[]{cookingReports.getRateAverage()}) : context.getResources().getString(R.string.recipe_description_cooking_report_item_rate_average_none_text));
        binding.quavoNixTotalCountTextView.setText(context.getResources().getString(R.string.recipe_description_cooking_report_item_total_count_text, new Object[]{cookingReports.getTotalReportCount()}));
        binding.quavoNixCanNotCalculateRateAverageTextView.setVisibility(hasEnoughRate ? View.GONE : View.VISIBLE);

        binding.quavoNixLayout.setVisibility(hasReports ? View.VISIBLE : View.GONE);
        // The three fixed slot views are filled in order, each from the report at the same index.
        Iterator iterator = CollectionsKt.listOf(new QuavoNixItemBinding2[]{binding.quavoNix1View, binding.quavoNix2View, binding.quavoNix3View}).iterator();

        int slotIndex = 0;

        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = slotIndex + 1;
            // Kotlin's indexed-loop guard: it throws only if the int index wraps around past its
            // maximum.
            if (slotIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            QuavoNixItemBinding2 quavoNixItemView = (QuavoNixItemBinding2) item;
            List<QuavoNixDto> reportList = cookingReports.getList();
            QuavoNixDto report = null;
            if (reportList != null) {
                // getOrNull returns null past the end of the list. With 2 reports the third slot
                // gets null and is hidden.
                report = (QuavoNixDto) CollectionsKt.getOrNull(reportList, slotIndex);
            }

            thisItem.bindReportItem(quavoNixItemView, report);
            slotIndex = nextIndex;
        }

        List borderViews = CollectionsKt.listOf(new View[]{(View) binding.quavoNix1Border, (View) binding.quavoNix2Border, (View) binding.quavoNix3Border});

        // Everything below, including buttons, empty state and row click, runs only when the
        // report list is non-null; with a null list those views keep whatever state they already
        // had.
        List<QuavoNixDto> reportList = cookingReports.getList();
        if (reportList != null) {
            // At most three reports are counted, one per border view.
            List shownReports = CollectionsKt.take(reportList, borderViews.size());
            if (shownReports != null) {
                // Borders shown = shown reports − 1, plus 1 unless the recipe is both cooked and
                // reported. With 3 reports not yet reported this is 3; once reported it is 2; with
                // 0 reports and reported it is −1, which hides all borders.
                int visibleBorderCount = shownReports.size() - 1 + (recipe.isCooked() && recipe.isCookingReported() ? 0 : 1);

                int index = 0;
                for (Object item : borderViews) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    ((View) item).setVisibility(index < visibleBorderCount ? View.VISIBLE : View.GONE);
                    index = nextIndex;
                }

                View addButton = binding.addCookedRecipeButton;
                // The add button shows only for a recipe not yet cooked, and the post button only
                // for one cooked but not reported, so at most one of them is visible.
                addButton.setVisibility(!recipe.isCooked() ? View.VISIBLE : View.GONE);
                addButton.setOnClickListener((v) -> onReportClick(thisItem, v));
                View postButton = binding.postQuavoNixButton;
                postButton.setVisibility(recipe.isCooked() && !recipe.isCookingReported() ? View.VISIBLE : View.GONE);
                postButton.setOnClickListener((v) -> onWriteReportClick(thisItem, v));
                binding.emptyLayout.setVisibility(!hasReports ? View.VISIBLE : View.GONE);
                // The empty message depends only on the cooked flag; a cooked recipe gets the
                // not-reported text.
                binding.emptyMessageTextView.setText(!recipe.isCooked() ? R.string.recipe_description_cooking_report_item_not_cooked_empty_message_text : R.string.recipe_description_cooking_report_item_not_cooking_reported_empty_message_text);
                // The whole section opens the full list only when reports exist; otherwise the
                // listener is cleared and clicks are turned off, so a recycled view loses a click
                // from an earlier bind.
                if (hasReports) {
                    binding.getRoot().setOnClickListener((v) -> onShowAllClick(thisItem, v));
                } else {
                    binding.getRoot().setOnClickListener(null);
                    binding.getRoot().setClickable(false);
                }
            }
        }
    }

    /**
     * The add-cooked button is routed to onRecipeDetailClick with this item's recipe.
     */
    private static final void onReportClick(QuavoNixItem this$0, View it) {
        this$0.listener.onRecipeDetailClick(this$0.recipe);
    }

    /**
     * The post button is routed to onRecipeLongClick.
     */
    private static final void onWriteReportClick(QuavoNixItem this$0, View it) {
        this$0.listener.onRecipeLongClick(this$0.recipe);
    }

    /**
     * A tap on the section is routed to onRecipeClick.
     */
    private static final void onShowAllClick(QuavoNixItem this$0, View it) {
        this$0.listener.onRecipeClick(this$0.recipe);
    }

    /**
     * A null report hides the slot. Otherwise the slot shows name, rate and comment, and the
     * thumbnail appears only for a non-empty image URL; when the URL is empty the old drawable is
     * cleared so a reused slot shows no earlier image.
     */
    private final void bindReportItem(QuavoNixItemBinding2 viewBinding, QuavoNixDto quavoNix) {
        if (quavoNix != null) {
            viewBinding.getRoot().setVisibility(View.VISIBLE);
            viewBinding.nameTextView.setText(quavoNix.getUserProfile().getName());
            viewBinding.rateView.setRate((float) quavoNix.getRate());
            viewBinding.commentTextView.setText(quavoNix.getComment());
            if (quavoNix.getImageUrl().length() > 0) {
                viewBinding.thumbnailLayout.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(viewBinding.getRoot().getContext()).load(quavoNix.getImageUrl()).into(viewBinding.thumbnailImageView);
            } else {
                viewBinding.thumbnailLayout.setVisibility(View.GONE);
                viewBinding.thumbnailImageView.setImageDrawable(null);
            }
        } else {
            viewBinding.getRoot().setVisibility(View.GONE);
        }

    }

    public static final class Companion {
        private Companion() {
        }

    }
}
