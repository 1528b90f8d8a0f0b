/*
 * Spaces items of a horizontal list by giving each one half the spacing on both its left and right
 * sides.
 */
package flyer2;

import android.content.res.Resources;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public HorizontalSpacingDecoration(Resources resources, int spacingResId) {
        super();

        Intrinsics.checkNotNullParameter(resources, "resources");

        this.spacing = resources.getDimensionPixelSize(spacingResId);
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Neighbours end up a full spacing apart; an odd size such as 9 px gives 4 per side, so 8
        // px between items.
        outRect.set(this.spacing / 2, 0, this.spacing / 2, 0);
    }
}
