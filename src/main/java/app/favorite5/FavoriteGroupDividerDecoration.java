/*
 * Draws a horizontal divider under each visible RecyclerView row. getItemOffsets reserves a strip
 * below every row as tall as the drawable's intrinsic height, and onDraw paints the drawable into
 * that strip, clipped to the list's padded area. The single bounds rect is reused for every child
 * on every draw instead of being allocated each time.
 */
package app.favorite5;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteGroupDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final Rect bounds;


    public FavoriteGroupDividerDecoration(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        divider = drawable;
        bounds = new Rect();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only the bottom offset is set, so the divider takes space beneath each row and none
        // above or beside it.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The saved count lets restoreToCount undo the clip at the end, so drawing after this
        // decoration is not clipped.
        int save = canvas.save();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        canvas.clipRect(left, parent.getPaddingTop(), right,
                parent.getHeight() - parent.getPaddingBottom());
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            Rect rect = bounds;
            parent.getDecoratedBoundsWithMargins(child, rect);
            // Adding the child's translationY makes the divider follow a row while it animates;
            // e.g. a decorated bottom of 200 with translation -10.4 gives 190, and a 2px divider
            // then spans 188 to 190.
            int bottom = rect.bottom + Math.round(child.getTranslationY());
            int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restoreToCount(save);
    }
}
