/*
 * Groupie item for the fixed not-found row of search results. createViewHolder makes a
 * NotFoundViewHolder, bind casts back to it, and bindItem sets nothing, so the row shows the
 * not-found layout as inflated.
 */
package app.search3;

import android.view.View;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class NotFoundBinder extends Item {
    @Override
    public int getLayout() {
        return R.layout.layout_search_not_found;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        // The cast holds because Groupie builds this item's holder through createViewHolder.
        bindItem((NotFoundViewHolder) viewHolder, position);
    }

    public void bindItem(NotFoundViewHolder notFoundViewHolder, int position) {
        Intrinsics.checkNotNullParameter(notFoundViewHolder, "viewHolder");
    }

    @Override
    public NotFoundViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        return new NotFoundViewHolder(view);
    }

    public static final class NotFoundViewHolder extends GroupieViewHolder {
        public NotFoundViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }
}
