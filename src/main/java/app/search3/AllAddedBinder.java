/*
 * Groupie item for a fixed row built from the all-added category layout. bind casts the holder to
 * AllAddedViewHolder, which createViewHolder produced, and bindItem sets nothing, so the row shows
 * the layout as inflated.
 */
package app.search3;

import android.view.View;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class AllAddedBinder extends Item {
    @Override
    public int getLayout() {
        return R.layout.layout_category_all_added;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        // The cast holds because Groupie creates the holder through this item's createViewHolder.
        bindItem((AllAddedViewHolder) viewHolder, position);
    }

    public void bindItem(AllAddedViewHolder allAddedViewHolder, int position) {
        Intrinsics.checkNotNullParameter(allAddedViewHolder, "viewHolder");
    }

    @Override
    public AllAddedViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        return new AllAddedViewHolder(view);
    }

    public static final class AllAddedViewHolder extends GroupieViewHolder {
        public AllAddedViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }
}
