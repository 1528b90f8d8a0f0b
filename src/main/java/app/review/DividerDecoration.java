/*
 * RecyclerView item decoration that draws a drawable as a divider below every item except the
 * adapter's last. getItemOffsets reserves space under each qualifying item equal to the drawable's
 * intrinsic height, and onDraw paints the drawable inside that reserved strip. Both rely on
 * isNotLastItem, so the spacing and the drawn divider stay aligned. A single Rect is reused for
 * every child's bounds.
 */
package app.review;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable drawable;
    /**
     * Scratch rect refilled for each child in onDraw instead of allocating one per child per
     * frame.
     */
    private final Rect bounds;

    public DividerDecoration(Drawable drawable) {
        super();
        this.drawable = drawable;
        this.bounds = new Rect();
    }

    private boolean isNotLastItem(int index, int itemCount) {
        // -1 is RecyclerView.NO_POSITION, returned for views being removed; such views get no
        // divider. With itemCount 5, positions 0 to 3 qualify and 4 does not; with itemCount 0
        // nothing qualifies.
        return index != -1 && index < itemCount - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A missing adapter counts as zero items, so no view gets an offset.
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        if (isNotLastItem(parent.getChildAdapterPosition(view), itemCount)) {
            outRect.set(0, 0, 0, this.drawable.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    // Draws the divider at the bottom of every child except the last item.
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int restoreCount = canvas.save();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        // Clipping to the padded area keeps dividers off the padding while items scroll partly out
        // of view.
        canvas.clipRect(left, top, right, bottom);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isNotLastItem(parent.getChildAdapterPosition(child), itemCount)) {
                parent.getDecoratedBoundsWithMargins(child, this.bounds);
                // Adding translationY makes the divider follow items animating by translation,
                // e.g. bounds.bottom 300 with translationY 12.4 gives 312.
                int dividerBottom = this.bounds.bottom + Math.round(child.getTranslationY());
                // The divider fills the bottom intrinsic-height strip of the decorated bounds,
                // which is the space reserved in getItemOffsets.
                int dividerTop = dividerBottom - this.drawable.getIntrinsicHeight();
                this.drawable.setBounds(left, dividerTop, right, dividerBottom);
                this.drawable.draw(canvas);
            }
        }
        // Restores the saved state so the clip does not affect later drawing on this canvas.
        canvas.restoreToCount(restoreCount);
    }
}
