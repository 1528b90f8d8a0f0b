package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given dimension between the items of a horizontal list: every item but the first is
 * moved that far from the one before it.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacingRes;

    public SpacingItemDecoration(int spacingRes) {
        this.spacingRes = spacingRes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = parent.getResources().getDimensionPixelSize(spacingRes);
        }
    }
}
