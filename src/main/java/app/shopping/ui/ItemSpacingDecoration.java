/*
 * Adds horizontal spacing to RecyclerView items: each item after the first gets an 8dp-resource
 * left offset.
 */
package app.shopping.ui;

import android.content.Context;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final Context context;

    public ItemSpacingDecoration(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            int viewPosition,
            RecyclerView parent
    ) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(parent, "parent");

        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;

        // With no adapter or no items, the offsets stay as passed in.
        if (count == 0) {
            return;
        }

        // The first item keeps a zero left offset, so n items get n − 1 gaps. For example, three
        // items get gaps before positions 1 and 2.
        if (viewPosition > 0) {
            outRect.left = context.getResources()
                    .getDimensionPixelOffset(R.dimen.spacing_8dp);
        }
    }
}
