/*
 * Shows banners in a horizontal list. bind sets a horizontal layout manager, uses a
 * BannerItemGroup built from the router, preferences and banner list as the adapter, and adds
 * spacing once.
 */
package app.home.feed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecipeListBinding;
import app.history2.CommonPrefs;
import app.home2.BannerItemGroup;
import app.widget.SpacingItemDecoration;

import com.xwray.groupie.viewbinding.BindableItem;

import java.util.List;

import navigation.AppRouter;

import tv.every.delishkitchen.R;

public final class HomeBannerCarouselRow extends BindableItem<RecipeListBinding> {

    private final List banners;

    private final CommonPrefs commonPreference;

    private final AppRouter router;

    public HomeBannerCarouselRow(AppRouter router, CommonPrefs commonPreference, List list) {
        this.router = router;
        this.commonPreference = commonPreference;
        this.banners = list;
    }

    @Override
    protected RecipeListBinding initializeViewBinding(View view) {
        RecipeListBinding bind = RecipeListBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_home_carousel_banner_item;
    }

    @Override
    public void bind(RecipeListBinding recipeListBinding, int position) {
        Context context = recipeListBinding.getRoot().getContext();
        RecyclerView recyclerView = recipeListBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new BannerItemGroup(this.router, this.commonPreference, this.banners));
        // The count guard means a view that is bound again keeps a single spacing decoration
        // instead of gaining one per bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration(R.dimen.spacing_8dp));
        }
        recyclerView.setFocusable(false);
        // Touches are not split across banners, so two fingers cannot press two banners at once.
        recyclerView.setMotionEventSplittingEnabled(false);
    }
}
