/*
 * Shows a shop's recommended recipes as a horizontal card list, with a footer that posts a
 * ShopFollowBusEvent carrying the shop and whether the screen is a tablet. bind wraps the binding
 * in a FlyerRecipesHolder, which sets the layout manager, the adapter and the shared pool. On
 * tablets it also fills the shop thumbnail, the icon and the subtitle. unbind removes the adapter
 * and layout manager so the recycled view keeps no reference to this row's data. updateFavorite
 * and updateInShoppingList change flags on the RecipeDto objects in recipesMin, which the next
 * bind hands to a new adapter.
 */
package app.home.feed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FlyerRecommendationRowBinding;
import com.squareup.otto.Bus;
import app.callback.IdFlagCallback;
import app.callback.ListFlagCallback;
import app.event.EventRelay;
import app.event.ShopFollowBusEvent;
import app.home2.RecipeAdapter;
import app.menu.RecipeListType;
import util.ScreenUtils;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.xwray.groupie.viewbinding.BindableItem;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

import java.util.List;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class FlyerRecipesRow extends BindableItem<FlyerRecommendationRowBinding> implements IdFlagCallback, ListFlagCallback {

    private final FlyerShopDto flyerShop;

    private final List<RecipeDto> recipesMin;

    private final String title;

    private final RecyclerView.RecycledViewPool viewPool;

    public FlyerRecipesRow(String title, List<RecipeDto> recipesMin, FlyerShopDto flyerShop, RecyclerView.RecycledViewPool viewPool) {
        this.title = title;
        this.recipesMin = recipesMin;
        this.flyerShop = flyerShop;
        this.viewPool = viewPool;
    }

    @Override
    protected FlyerRecommendationRowBinding initializeViewBinding(View view) {
        FlyerRecommendationRowBinding bind = FlyerRecommendationRowBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_home_feed_row_zenvera_recommendation;
    }

    @Override
    public void bind(FlyerRecommendationRowBinding viewBinding, int position) {
        // flyerShop must not be null: bindRecipes reads its id for the adapter, and the footer
        // event carries it.
        new FlyerRecipesHolder(viewBinding).bindRecipes(this.title, this.recipesMin, this.flyerShop);
    }

    public final RecyclerView.RecycledViewPool getViewPool() {
        return this.viewPool;
    }

    @Override
    public void unbind(GroupieViewHolder holder) {
        super.unbind(holder);
        RecyclerView recyclerView = ((FlyerRecommendationRowBinding) holder.binding).recyclerView;
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
    }

    @Override
    public void updateInShoppingList(List list, boolean inShoppingList) {
        for (RecipeDto recipeDto : this.recipesMin) {
            for (Object next : list) {
                if (recipeDto.getId() == ((Number) next).longValue()) {
                    recipeDto.setInShoppingList(inShoppingList);
                }
            }
        }
    }

    @Override
    public void updateFavorite(long recipeId, boolean isFavorite) {
        for (RecipeDto recipe : this.recipesMin) {
            if (recipe.getId() == recipeId) {
                recipe.setFavorite(isFavorite);
            }
        }
    }

    private final class FlyerRecipesHolder extends RecyclerView.ViewHolder {
        private final FlyerRecommendationRowBinding binding;

        /**
         * This is the root view's context, read once. It drives the tablet checks and the tablet
         * flag in the click event.
         */
        private final Context context;

        public FlyerRecipesHolder(FlyerRecommendationRowBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
            View root = viewBinding.getRoot();
            this.context = root.getContext();
        }

        private final void openFlyerMore(FlyerShopDto flyerShop, View it) {
            Bus bus = EventRelay.INSTANCE.getBus();
            Context holderContext = this.context;
            // The tablet flag is computed at click time from the holder's context, not stored at
            // bind.
            bus.post(new ShopFollowBusEvent("HOME_ZENVERA_RECOMMEND_MORE_CLICK", flyerShop, ScreenUtils.isTablet(holderContext)));
        }

        public final void bindRecipes(String title, List<RecipeDto> recipesMin, FlyerShopDto flyerShop) {
            RecyclerView recyclerView = this.binding.recyclerView;
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            // Lets the cards go back to the shared pool when the list leaves the window.
            layoutManager.setRecycleChildrenOnDetach(true);
            recyclerView.setLayoutManager(layoutManager);
            Context adapterContext = recyclerView.getContext();
            recyclerView.setAdapter(new RecipeAdapter(adapterContext, recipesMin, RecipeListType.FLYER_RECOMMEND_RECIPES, flyerShop.getId()));
            recyclerView.setRecycledViewPool(FlyerRecipesRow.this.getViewPool());
            recyclerView.setFocusable(false);
            Context holderContext = this.context;
            // On phones this block is skipped, so the thumbnail, icon and subtitle stay as the
            // layout defines them, and the title passed in is not shown.
            if (ScreenUtils.isTablet(holderContext)) {
                // The icon is only shown while the shop has no image.
                View view = this.binding.icon;
                // These null checks let binding go on when the inflated layout lacks these views.
                if (view != null) {
                    view.setVisibility(flyerShop.getImageUrl() != null ? View.GONE : View.VISIBLE);
                }
                ImageView imageView = this.binding.thumbnailImage;
                if (imageView != null) {
                    String imageUrl = flyerShop.getImageUrl();
                    ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                    Context imageContext = imageView.getContext();
                    ImageRequest.Builder builder = new ImageRequest.Builder(imageContext).data(imageUrl).target(imageView);
                    builder.crossfade(true);
                    builder.placeholder(R.drawable.bg_rounded_accent_primary);
                    // enqueue returns at once. Coil loads the image in the background, shows the
                    // placeholder until then, and fades the result in.
                    imageLoader.enqueue(builder.build());
                }

                TextView textView = this.binding.subtitleText;
                textView.setText(title);
                this.binding.subtitleText.requestLayout();
            }
            // Setting a new listener on each bind replaces the previous one, so a click always
            // posts this row's shop.
            this.binding.footerLayout.setOnClickListener(view -> openFlyerMore(flyerShop, view));
        }
    }
}
