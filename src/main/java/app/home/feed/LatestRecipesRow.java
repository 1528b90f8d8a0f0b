/*
 * Shows the latest recipes as a titled horizontal card list whose "more" area starts the activity
 * returned by AppRouter.createHomeIntent. bind wraps the binding in a LatestRecipesHolder, which
 * builds the layout manager and adapter, adds spacing on tablets and attaches the caller's shared
 * view pool. unbind removes the adapter and layout manager so the recycled view holds none of this
 * row's data. updateFavorite and updateInShoppingList change flags in place on the list's
 * RecipeDto objects, and a later bind shows them through a new adapter.
 */
package app.home.feed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecipeRecyclerRowBinding;
import app.callback.IdFlagCallback;
import app.callback.ListFlagCallback;
import app.home2.HomeFeedItem;
import app.home2.RecipeAdapter;
import app.menu.RecipeListType;
import util.ScreenUtils;
import app.widget.SpacingItemDecoration;

import com.xwray.groupie.viewbinding.BindableItem;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

import java.util.List;

import navigation.AppRouter;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class LatestRecipesRow extends BindableItem<RecipeRecyclerRowBinding> implements IdFlagCallback, ListFlagCallback, HomeFeedItem {

    private final String title;

    private final List<RecipeDto> recipes;

    private final AppRouter router;

    private final RecyclerView.RecycledViewPool viewPool;

    public LatestRecipesRow(String title, List<RecipeDto> recipes, AppRouter router, RecyclerView.RecycledViewPool viewPool) {
        this.title = title;
        this.recipes = recipes;
        this.router = router;
        this.viewPool = viewPool;
    }

    @Override
    protected RecipeRecyclerRowBinding initializeViewBinding(View view) {
        RecipeRecyclerRowBinding bind = RecipeRecyclerRowBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_home_feed_row;
    }

    @Override
    public void bind(RecipeRecyclerRowBinding recipeRecyclerRowBinding, int position) {
        // The holder is new on every bind and only wraps the binding, so nothing carries over
        // between binds.
        new LatestRecipesHolder(recipeRecyclerRowBinding).bindRecipes(this.title, this.recipes);
    }

    public final RecyclerView.RecycledViewPool getViewPool() {
        return this.viewPool;
    }

    @Override
    public void unbind(GroupieViewHolder holder) {
        super.unbind(holder);
        RecyclerView recyclerView = ((RecipeRecyclerRowBinding) holder.binding).recipeRecycler;
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
    }

    @Override
    public void updateInShoppingList(List list, boolean inShoppingList) {
        for (RecipeDto recipeDto : this.recipes) {
            for (Object next : list) {
                if (recipeDto.getId() == ((Number) next).longValue()) {
                    recipeDto.setInShoppingList(inShoppingList);
                }
            }
        }
    }

    @Override
    public void updateFavorite(long recipeId, boolean isFavorite) {
        for (RecipeDto recipe : this.recipes) {
            if (recipe.getId() == recipeId) {
                recipe.setFavorite(isFavorite);
            }
        }
    }

    private final class LatestRecipesHolder extends RecyclerView.ViewHolder {
        private final RecipeRecyclerRowBinding binding;

        /**
         * This is the root view's context. It is used both to start the activity and to build the
         * intent.
         */
        private final Context context;

        public LatestRecipesHolder(RecipeRecyclerRowBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
            View root = viewBinding.getRoot();
            this.context = root.getContext();
        }

        private final void openLatestRecipes(View it) {
            Context holderContext = this.context;
            AppRouter router = LatestRecipesRow.this.router;
            Context intentContext = this.context;
            // No options bundle is passed, so the activity starts with default options.
            ContextCompat.startActivity(holderContext, router.createHomeIntent(intentContext), null);
        }

        public final void bindRecipes(String title, List<RecipeDto> recipes) {
            RecyclerView recyclerView = this.binding.recipeRecycler;
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            // Cards return to the shared pool when the list is detached from its window.
            layoutManager.setRecycleChildrenOnDetach(true);
            recyclerView.setLayoutManager(layoutManager);
            Context adapterContext = recyclerView.getContext();
            recyclerView.setAdapter(new RecipeAdapter(adapterContext, recipes, RecipeListType.LATEST_RECIPES, null, 8, null));
            Context recyclerContext = recyclerView.getContext();
            // Spacing is added only on tablets and only when none is present, so rebinding does
            // not stack decorations. This row's unbind does not remove it.
            if (ScreenUtils.isTablet(recyclerContext) && recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpacingItemDecoration(R.dimen.spacing_8dp));
            }
            recyclerView.setRecycledViewPool(LatestRecipesRow.this.getViewPool());
            recyclerView.setFocusable(false);
            recyclerView.setMotionEventSplittingEnabled(false);

            TextView textView = this.binding.rowTitle;
            textView.setText(title);
            this.binding.rowTitle.requestLayout();

            // Each bind replaces the listener, so only one click handler is active.
            this.binding.moreLayout.setOnClickListener(view -> openLatestRecipes(view));
        }
    }
}
