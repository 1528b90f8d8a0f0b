package advertiser;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import ads.dfp.DfpAdGroupieItem;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Grid spacing for RecipeAdapter. The pixel size is resolved once from the dimension resource when
 * this is constructed.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;

    private final int spacingPx;

    private final int spacingRes;

    public SpaceItemDecoration(Context context, int spanCount, int spacingRes) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.spanCount = spanCount;
        this.spacingRes = spacingRes;
        this.spacingPx = context.getResources().getDimensionPixelSize(spacingRes);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecipeAdapter recipeAdapter;
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // An empty or missing adapter gets no offsets.
        if ((adapter != null ? adapter.getItemCount() : 0) == 0) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
        if (adapter2 instanceof RecipeAdapter) {
            recipeAdapter = (RecipeAdapter) adapter2;
        } else {
            recipeAdapter = null;
        }
        // Offsets apply only with RecipeAdapter, and ad items get none.
        if (recipeAdapter == null || (recipeAdapter.getItem(position) instanceof DfpAdGroupieItem)) {
            return;
        }
        int span = this.spanCount;
        // The adapter position is used as the grid index, so every item before this one is assumed
        // to take one span. Example: span 2, spacing 16, position 3 gives column 1 (last) and row
        // 1, so left is 8, right 16 and bottom 16. The two halves meet as a 16px gap. Odd spacing
        // loses a pixel: 15 gives halves of 7. With span 1, column 0 is also the last column, so
        // the first branch applies and right gets only half.
        int column = position % span;
        boolean firstRow = position / span == 0;
        int lastColumn = span - 1;
        if (firstRow) {
            // Only the first row gets top spacing. Lower rows are separated by the bottom spacing
            // of the row above.
            rect.top = this.spacingPx;
        }
        // outer edges get full spacing, gaps between columns are split in half
        if (column == 0) {
            int spacing = this.spacingPx;
            rect.left = spacing;
            rect.right = spacing / 2;
            rect.bottom = spacing;
        } else if (column == lastColumn) {
            int spacing = this.spacingPx;
            rect.left = spacing / 2;
            rect.right = spacing;
            rect.bottom = spacing;
        } else {
            int spacing = this.spacingPx;
            rect.left = spacing / 2;
            rect.right = spacing / 2;
            rect.bottom = spacing;
        }
    }
}
