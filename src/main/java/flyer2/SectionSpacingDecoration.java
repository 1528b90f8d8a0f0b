/*
 * Puts spacing above every item of a Groupie list, and below as well when the item is a
 * ProductNotFoundItem.
 */
package flyer2;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.flyer.recommend.ProductNotFoundItem;

public final class SectionSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SectionSpacingDecoration(Resources resources, int spacingResId) {
        super();

        Intrinsics.checkNotNullParameter(resources, "resources");

        // Converted to whole pixels once, in the constructor.
        this.spacing = resources.getDimensionPixelSize(spacingResId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);

        // Holders that are not Groupie holders give a null item, which falls to the top-only
        // branch.
        com.xwray.groupie.GroupieViewHolder baseViewHolder = viewHolder instanceof com.xwray.groupie.GroupieViewHolder ? (com.xwray.groupie.GroupieViewHolder)viewHolder : null;

        com.xwray.groupie.Item baseItem = baseViewHolder != null ? baseViewHolder.getItem() : null;
        if (baseItem instanceof ProductNotFoundItem) {
            // With 12 px spacing the not-found item gets 12 px above and 12 px below; the next
            // item adds its own 12 px top, making 24 px between them.
            outRect.set(0, this.spacing, 0, this.spacing);
        }
        else {
            outRect.set(0, this.spacing, 0, 0);
        }
    }
}
