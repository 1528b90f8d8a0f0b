/*
 * RecyclerView decoration that spaces the items of a GridLayoutManager with half the spacing on
 * each inner edge. getItemOffsets reads the orientation and span count from the layout manager and
 * works out where the item sits within its line and among the lines. It then sets offsets by
 * orientation; for any other layout manager it leaves outRect untouched.
 */
package app.di2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        super();
        this.spacing = spacing;
    }

    private final GridLayoutManager findGridLayoutManager(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return (GridLayoutManager) layoutManager;
        }
        return null;
    }

    // Gives every inner edge half the spacing, so neighbouring items end up a full spacing apart;
    // the outer edges of the grid get none. The axes swap with the layout orientation.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // GridLayoutManager extends LinearLayoutManager, so the grid manager found here also
        // supplies the orientation.
        LinearLayoutManager layoutManager = findGridLayoutManager(parent);
        Integer orientation = layoutManager != null ? Integer.valueOf(layoutManager.getOrientation()) : null;
        GridLayoutManager gridLayoutManager = findGridLayoutManager(parent);
        Integer spanCount = gridLayoutManager != null ? Integer.valueOf(gridLayoutManager.getSpanCount()) : null;
        int itemCount = state.getItemCount();
        if (orientation != null && spanCount != null) {
            // Integer division drops odd pixels: a spacing of 9 gives 4 per side and gaps of 8.
            int halfSpacing = this.spacing / 2;
            int position = parent.getChildAdapterPosition(view);
            boolean atSpanStart = position % spanCount.intValue() == 0;
            // With fewer items than the span, only the final item ends a line; otherwise the last
            // slot does, e.g. with span 3, position 5 gives 3 - 5 % 3 = 1.
            boolean atSpanEnd = itemCount < spanCount.intValue() && itemCount - position == 1
                    || itemCount >= spanCount.intValue() && spanCount.intValue() - position % spanCount.intValue() == 1;
            boolean inFirstLine = position < spanCount.intValue();
            // The line holding the final position counts as the last line: with 5 items and a span
            // of 2 that is position 4 alone.
            boolean inLastLine = position / spanCount.intValue() == (itemCount - 1) / spanCount.intValue();
            // 0 is GridLayoutManager.HORIZONTAL, so lines are columns: span position maps to top
            // and bottom, and line position to left and right. With span 1, 3 items and spacing
            // 16, item 0 gets right 8, item 1 gets left and right 8, and item 2 gets left 8.
            if (orientation.intValue() == 0) {
                if (!atSpanStart) {
                    outRect.top = halfSpacing;
                }
                if (!inLastLine) {
                    outRect.right = halfSpacing;
                }
                if (!atSpanEnd) {
                    outRect.bottom = halfSpacing;
                }
                if (!inFirstLine) {
                    outRect.left = halfSpacing;
                }
            } else {
                if (!inFirstLine) {
                    outRect.top = halfSpacing;
                }
                if (!atSpanEnd) {
                    outRect.right = halfSpacing;
                }
                if (!inLastLine) {
                    outRect.bottom = halfSpacing;
                }
                if (!atSpanStart) {
                    outRect.left = halfSpacing;
                }
            }
        }
    }
}
