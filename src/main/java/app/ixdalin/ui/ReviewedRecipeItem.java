/*
 * A Groupie row that the adapter builds for recipes in the delete state. Its bind sets only a
 * click handler, which sends the record to the listener's onReportClick, and the layout comes from
 * LayoutIds.reviewedRecipeItem. The record id serves as the item id, so rows for the same record
 * are matched across list updates.
 */
package app.ixdalin.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.binding3.ReviewedRecipeItemBinding;

import app.res.LayoutIds;

import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto;

public final class ReviewedRecipeItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final IxdaLinRecipeWithReportDto recipeWithReport;
    private final RecipeActionListener listener;

    public ReviewedRecipeItem(
        IxdaLinRecipeWithReportDto ixdaLinRecipeWithReportDto,
        RecipeActionListener recipeCardActionListener
    ) {
        super(ixdaLinRecipeWithReportDto.getId());
        this.recipeWithReport = ixdaLinRecipeWithReportDto;
        this.listener = recipeCardActionListener;
    }

    private static final void onItemClick(ReviewedRecipeItem item, View view) {
        item.listener.onReportClick(item.recipeWithReport);
    }

    @Override
    public void bind(ViewBinding binding, int position) {
        bindReviewedItem((ReviewedRecipeItemBinding) binding, position);
    }

    public void bindReviewedItem(ReviewedRecipeItemBinding viewBinding, int position) {
        viewBinding.getRoot().getContext();
        // A new listener replaces the previous one on each bind, so a recycled row always reports
        // the record it currently shows.
        viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReviewedRecipeItem.onItemClick(ReviewedRecipeItem.this, view);
            }
        });
    }

    @Override
    protected ReviewedRecipeItemBinding initializeViewBinding(View view) {
        ReviewedRecipeItemBinding binding = ReviewedRecipeItemBinding.bind(view);
        return binding;
    }

    @Override
    public int getLayout() {
        // Used by Groupie both to inflate the row and, by default, as its view type.
        return LayoutIds.reviewedRecipeItem;
    }
}
