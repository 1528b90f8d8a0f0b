/*
 * Groupie list item that shows its list of shops as a nested horizontal RecyclerView backed by
 * FlyerListAdapter. Each bind creates a new layout manager and adapter from the item's list and
 * show-more flag. The spacing decoration is added only once per view.
 */
package app.flyer.recommend;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListDescBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import flyer2.FlyerListAdapter;
import flyer2.HorizontalSpacingDecoration;
import com.xwray.groupie.viewbinding.BindableItem;

public final class FollowingShopsItem extends BindableItem<ListDescBinding> {

    private final List dataSet;
    private final boolean showMore;

    public FollowingShopsItem(List dataSet, boolean showMore) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        this.dataSet = dataSet;
        this.showMore = showMore;
    }

    @Override
    public void bind(ListDescBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        RecyclerView recyclerView = viewBinding.recyclerView;
        Context context = recyclerView.getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false leaves the layout unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        // A fresh adapter on each bind means a recycled view always shows this item's list rather
        // than the one previously bound to it.
        recyclerView.setAdapter(new FlyerListAdapter(FollowingShopsItem.this.dataSet, FollowingShopsItem.this.showMore));
        // Recycled views keep their decorations, so without this check each rebind would add
        // another 8dp spacing decoration and the gaps would keep growing.
        if (recyclerView.getItemDecorationCount() == 0) {
            Resources res = recyclerView.getResources();
            Intrinsics.checkNotNullExpressionValue(res, "resources");
            recyclerView.addItemDecoration(new HorizontalSpacingDecoration(res, R.dimen.spacing_8dp));
        }

        // These settings keep the nested list from taking focus, stop touches from being split
        // across several cards at once, and hide the horizontal scroll bar.
        recyclerView.setFocusable(false);
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);

    }

    @Override
    protected ListDescBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ListDescBinding binding = ListDescBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_zenvera_top_following_shops_flyer;
    }


}
