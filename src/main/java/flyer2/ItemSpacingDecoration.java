/*
 * Sets vertical gaps between Groupie list items by item type: footers get spacing above and below,
 * area setting items get none, and every other item gets spacing only above.
 */
package flyer2;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.flyer.recommend.FooterItem;
import app.flyer.recommend.MyAreaSettingItem;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int resId;
    /**
     * Pixel size read once from the dimension resource when the decoration is built.
     */
    private final int spacing;

    public ItemSpacingDecoration(Resources resources, int resId) {
        super();

        Intrinsics.checkNotNullParameter(resources, "resources");

        this.resId = resId;
        this.spacing = resources.getDimensionPixelSize(resId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);

        com.xwray.groupie.GroupieViewHolder baseViewHolder = viewHolder instanceof com.xwray.groupie.GroupieViewHolder ? (com.xwray.groupie.GroupieViewHolder)viewHolder : null;

        // A holder that is not a Groupie holder yields null here and so takes the default top-only
        // spacing.
        com.xwray.groupie.Item baseItem = baseViewHolder != null ? baseViewHolder.getItem() : null;
        // The area setting item gets no offsets
        if (baseItem instanceof MyAreaSettingItem) {
        }
        else if (baseItem instanceof FooterItem) {
            // Example: with 16 px spacing a footer gets 16 px above and 16 px below.
            outRect.set(0, this.spacing, 0, this.spacing);
        }
        else {
            outRect.set(0, this.spacing, 0, 0);
        }
    }
}
