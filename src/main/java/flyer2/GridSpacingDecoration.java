/*
 * Adds equal spacing around grid items, except that items in the first row get no top spacing.
 */
package flyer2;

import android.content.res.Resources;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;
    public GridSpacingDecoration(Resources resources, int spanCount, int spacingResId) {
        super();

        Intrinsics.checkNotNullParameter(resources, "resources");
        this.spanCount = spanCount;
        this.spacing = resources.getDimensionPixelSize(spacingResId);
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(parent, "parent");

        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter or no items, outRect is left as it came in.
        int n = adapter != null ? adapter.getItemCount() : 0;
        if (n == 0) {
            return;
        }

        // Only rows after the first get a top offset
        int top = position / this.spanCount != 0 ? this.spacing : 0;

        // Example: spanCount 3 puts positions 0 to 2 in row 0 with top 0 and position 3 in row 1
        // with top spacing. spanCount must be nonzero or the division throws.
        outRect.set(this.spacing, top, this.spacing, this.spacing);
    }
}
