/*
 * Decorates a RecyclerView with a divider drawable between items. getItemOffsets reserves a bottom
 * gap as tall as the drawable, and onDraw paints the drawable into that gap. Both consult
 * hasDividerBelow with the adapter's current item count, so the reserved space and the drawing
 * stay in step.
 */
package app.ixdalin.viewmodel;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecipeDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable drawable;

    /**
     * Reused for each child's bounds in onDraw, so no Rect is allocated while drawing.
     */
    private final Rect tempBounds;

    public RecipeDividerDecoration(Drawable drawable) {
        this.drawable = drawable;
        this.tempBounds = new Rect();
    }

    // Every item except the last one gets a divider below it.
    private final boolean hasDividerBelow(int position, int itemCount) {
        // -1 is RecyclerView.NO_POSITION, returned for views without an adapter position. Example:
        // itemCount 3 gives dividers under positions 0 and 1; itemCount 0, or no adapter, gives
        // none.
        return position != -1 && position < itemCount - 1;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        if (hasDividerBelow(recyclerView.getChildAdapterPosition(view), itemCount)) {
            rect.set(0, 0, 0, this.drawable.getIntrinsicHeight());
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int save = canvas.save();
        int paddingLeft = recyclerView.getPaddingLeft();
        int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
        // Clips to the padded area so dividers never draw over the padding; restoreToCount at the
        // end removes the clip again.
        canvas.clipRect(paddingLeft, recyclerView.getPaddingTop(), width, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            int i = 0;
            while (true) {
                int nextIndex = i + 1;
                View child = recyclerView.getChildAt(i);
                if (hasDividerBelow(recyclerView.getChildAdapterPosition(child), itemCount)) {
                    recyclerView.getDecoratedBoundsWithMargins(child, this.tempBounds);
                    // Adding translationY keeps the divider attached to its child while the child
                    // animates.
                    int bottom = this.tempBounds.bottom + Math.round(child.getTranslationY());
                    this.drawable.setBounds(paddingLeft, bottom - this.drawable.getIntrinsicHeight(), width, bottom);
                    this.drawable.draw(canvas);
                }
                if (nextIndex >= childCount) {
                    break;
                }
                i = nextIndex;
            }
        }
        canvas.restoreToCount(save);
    }
}
