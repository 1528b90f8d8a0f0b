/*
 * Groupie list item that renders a list of shops in the same horizontal layout and with the same
 * binding steps as FollowingShopsItem, except that it takes the layout manager's context from the
 * binding root. Every bind rebuilds the layout manager and FlyerListAdapter from the constructor's
 * list and show-more flag.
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

public final class FollowingShopsListItem extends BindableItem<ListDescBinding> {

    private final List dataSet;
    private final boolean showMore;

    /**
     * The list reference is stored as given, so changes the caller makes to that list after
     * construction are seen on the next bind.
     */
    public FollowingShopsListItem(List dataSet, boolean showMore) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        this.dataSet = dataSet;
        this.showMore = showMore;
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

    @Override
    public void bind(ListDescBinding viewBinding, int positionStart) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Context context = viewBinding.getRoot().getContext();
        // Orientation 0 is horizontal, and false leaves the item order unreversed.
        LinearLayoutManager manager = new LinearLayoutManager(context, 0, false);
        RecyclerView recyclerView = viewBinding.recyclerView;
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter((RecyclerView.Adapter) (new FlyerListAdapter(dataSet, this.showMore)));
        // Only the first bind of a view adds the spacing; later binds of the same recycled view
        // reuse it instead of stacking another decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            Resources res = recyclerView.getResources();
            Intrinsics.checkNotNullExpressionValue(res, "resources");
            recyclerView.addItemDecoration((RecyclerView.ItemDecoration) (new HorizontalSpacingDecoration(res, R.dimen.spacing_8dp)));
        }

        // Focus, split touches and the scroll bar are switched off on every bind, even when a
        // recycled view already has these settings.
        recyclerView.setFocusable(false);
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);

    }

}
