/*
 * Shows one home-feed row: a title, a horizontal list of recipe cards, and a "more" area that
 * posts a FlyerViewerEvent on the app event bus. Groupie calls bind, which wraps the binding in a
 * DailyRecipesHolder that builds the list. unbind clears the adapter, the layout manager and, on
 * tablets, the row's decoration, so the recycled view carries nothing over. updateFavorite and
 * updateInShoppingList change flags on the same RecipeDto objects held here, and the next bind
 * hands them to a new adapter. The caller supplies the view pool, so card views can be shared with
 * other rows.
 */
package app.home.feed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecipeRecyclerRowBinding;
import app.callback.IdFlagCallback;
import app.callback.ListFlagCallback;
import app.event.EventRelay;
import app.event.FlyerViewerEvent;
import app.home2.HomeFeedItem;
import app.home2.RecipeAdapter;
import app.menu.RecipeListType;
import util.ScreenUtils;
import app.widget.SpacingItemDecoration;

import com.xwray.groupie.viewbinding.BindableItem;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

import java.util.List;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class DailyRecipesRow extends BindableItem<RecipeRecyclerRowBinding> implements IdFlagCallback, ListFlagCallback, HomeFeedItem {

    private final String title;

    private final List<RecipeDto> recipes;

    private final RecyclerView.RecycledViewPool viewPool;

    /**
     * There is one decoration per row instance. bind adds this exact object and unbind removes it
     * by identity, so both must use this field.
     */
    private final SpacingItemDecoration decoration = new SpacingItemDecoration(R.dimen.spacing_8dp);

    public DailyRecipesRow(String title, List<RecipeDto> recipes, RecyclerView.RecycledViewPool viewPool) {
        this.title = title;
        this.recipes = recipes;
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
        // A new holder is built on every bind; it only wraps the binding and keeps no state
        // between binds.
        new DailyRecipesHolder(recipeRecyclerRowBinding).bindRecipes(this.title, this.recipes);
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
        Context context = recyclerView.getContext();
        // The decoration instance is shared by this row, so detach it before the view is reused.
        if (ScreenUtils.isTablet(context)) {
            recyclerView.removeItemDecoration(this.decoration);
        }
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

    private final class DailyRecipesHolder extends RecyclerView.ViewHolder {
        private final RecipeRecyclerRowBinding binding;

        public DailyRecipesHolder(RecipeRecyclerRowBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        private final void openDailyRecipes(View it) {
            EventRelay.INSTANCE.getBus().post(new FlyerViewerEvent("HOME_RECOMMEND_MORE_DAILY"));
        }

        public final void bindRecipes(String title, List<RecipeDto> recipes) {
            RecyclerView recyclerView = this.binding.recipeRecycler;
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            // Returns the cards to the shared pool when the list is detached from the window, so
            // other rows can reuse them.
            layoutManager.setRecycleChildrenOnDetach(true);
            recyclerView.setLayoutManager(layoutManager);
            Context context = recyclerView.getContext();
            recyclerView.setAdapter(new RecipeAdapter(context, recipes, RecipeListType.DAILY_RECIPES, null, 8, null));
            recyclerView.setRecycledViewPool(DailyRecipesRow.this.getViewPool());
            Context context2 = recyclerView.getContext();
            // The count check stops a second copy of the decoration from being stacked when a view
            // that already has one is bound again.
            if (ScreenUtils.isTablet(context2) && recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(DailyRecipesRow.this.decoration);
            }
            recyclerView.setFocusable(false);
            recyclerView.setMotionEventSplittingEnabled(false);

            TextView textView = this.binding.rowTitle;
            textView.setText(title);
            this.binding.rowTitle.requestLayout();

            this.binding.moreLayout.setOnClickListener(view -> openDailyRecipes(view));
        }
    }
}
