/*
 * Adds top and bottom spacing only around certain Groupie row types in a RecyclerView. The two
 * spacings are resolved to pixels once, in the constructor. Each time RecyclerView asks for a
 * child's offsets, the child's Groupie item is looked up and its type checked. Any other row, or a
 * holder that is not Groupie's, is left with the offsets it was given.
 */
package app.home2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.feed.PrCurationCarouselItem;
import app.home.feed.RecommendationRecipesRow;
import app.home.feed.ZenveraFlyerRow;
import app.home.feed.TrendIngredientsItem;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int topSpacing;
    private final int bottomSpacing;

    public SpacingItemDecoration(Context context, int topSpacingRes, int bottomSpacingRes) {
        // getDimensionPixelSize rounds to whole pixels, and a non-zero size becomes at least 1 px.
        this.topSpacing = context.getResources().getDimensionPixelSize(topSpacingRes);
        this.bottomSpacing = context.getResources().getDimensionPixelSize(bottomSpacingRes);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
        com.xwray.groupie.Item item = null;
        // Holders from non-Groupie adapters give a null item, and the instanceof checks below then
        // all fail.
        com.xwray.groupie.GroupieViewHolder itemViewHolder = childViewHolder instanceof com.xwray.groupie.GroupieViewHolder ? (com.xwray.groupie.GroupieViewHolder) childViewHolder : null;
        if (itemViewHolder != null) {
            item = itemViewHolder.getItem();
        }
        // Only these row types get vertical spacing
        if ((item instanceof HomeFeedItem) || (item instanceof RecommendationRecipesRow) || (item instanceof ZenveraFlyerRow) || (item instanceof TrendIngredientsItem) || (item instanceof PrCurationCarouselItem)) {
            // Only vertical space is added. The left and right offsets are set to 0.
            rect.set(0, this.topSpacing, 0, this.bottomSpacing);
        }
    }
}
