/*
 * Draws a divider drawable under each row except the first and last adapter positions.
 * getItemOffsets reserves the divider's intrinsic height below each qualifying child, and onDraw
 * paints the divider into that space, clipped to the RecyclerView's padded area. Both use
 * shouldDrawDivider, so the space reserved and the dividers painted always match.
 */
package app.favorite2;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    /**
     * Reused for every child in onDraw instead of allocating a Rect per row.
     */
    private final Rect bounds;

    public GroupDividerDecoration(Drawable drawable) {
        super();
        this.divider = drawable;
        this.bounds = new Rect();
    }

    /**
     * -1 is RecyclerView's no-position value for detached views; with 5 items only positions 1, 2
     * and 3 qualify, and with 2 or fewer items none do.
     */
    private final boolean shouldDrawDivider(int position, int itemCount) {
        return position != -1 && position > 0 && position < itemCount - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        int position = parent.getChildAdapterPosition(view);
        if (this.shouldDrawDivider(position, count)) {
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The saved count is restored at the end so the clip does not leak into later drawing on
        // this canvas.
        int count = canvas.save();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        canvas.clipRect(left, parent.getPaddingTop(), right,
                parent.getHeight() - parent.getPaddingBottom());
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (this.shouldDrawDivider(position, itemCount)) {
                parent.getDecoratedBoundsWithMargins(view, this.bounds);
                // Adding translationY makes the divider follow a row during item animation; top
                // then spans exactly the offset height reserved in getItemOffsets.
                int bottom = this.bounds.bottom + Math.round(view.getTranslationY());
                int top = bottom - this.divider.getIntrinsicHeight();
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
        }

        canvas.restoreToCount(count);
    }
}
