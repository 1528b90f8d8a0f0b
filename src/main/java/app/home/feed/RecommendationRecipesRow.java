/*
 * Shows recommended recipes as a labelled horizontal card list; this row sets no click listener.
 * bind wraps the binding in a RecommendationRecipesHolder, which sets a horizontal layout manager,
 * a RecipeAdapter over the recipe list and the caller's shared view pool, then writes the title
 * into the label. unbind removes the adapter and layout manager so the recycled view keeps nothing
 * from this row. updateFavorite and updateInShoppingList edit the list's RecipeDto objects in
 * place, and the next bind passes them to a new adapter.
 */
package app.home.feed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecommendationRowBinding;
import app.callback.IdFlagCallback;
import app.callback.ListFlagCallback;
import app.home2.RecipeAdapter;
import app.menu.RecipeListType;

import com.xwray.groupie.viewbinding.BindableItem;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

import java.util.List;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecommendationRecipesRow extends BindableItem<RecommendationRowBinding> implements IdFlagCallback, ListFlagCallback {

    private final String title;

    private final List<RecipeDto> recipes;

    private final RecyclerView.RecycledViewPool viewPool;

    public RecommendationRecipesRow(String title, List<RecipeDto> recipes, RecyclerView.RecycledViewPool viewPool) {
        this.title = title;
        this.recipes = recipes;
        this.viewPool = viewPool;
    }

    @Override
    protected RecommendationRowBinding initializeViewBinding(View view) {
        RecommendationRowBinding bind = RecommendationRowBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_home_feed_row_recommendation;
    }

    @Override
    public void bind(RecommendationRowBinding recommendationRowBinding, int position) {
        new RecommendationRecipesHolder(recommendationRowBinding).bindRecipes(this.title, this.recipes);
    }

    public final RecyclerView.RecycledViewPool getViewPool() {
        return this.viewPool;
    }

    @Override
    public void unbind(GroupieViewHolder holder) {
        super.unbind(holder);
        RecyclerView recyclerView = ((RecommendationRowBinding) holder.binding).recyclerView;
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

    private final class RecommendationRecipesHolder extends RecyclerView.ViewHolder {
        private final RecommendationRowBinding binding;

        public RecommendationRecipesHolder(RecommendationRowBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        public final void bindRecipes(String title, List<RecipeDto> recipes) {
            RecyclerView recyclerView = this.binding.recyclerView;
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            // Cards go back to the shared pool when the list is detached from the window, so other
            // rows can reuse them.
            layoutManager.setRecycleChildrenOnDetach(true);
            recyclerView.setLayoutManager(layoutManager);
            Context context = recyclerView.getContext();
            recyclerView.setAdapter(new RecipeAdapter(context, recipes, RecipeListType.RECOMMENDATION, null, 8, null));
            recyclerView.setRecycledViewPool(RecommendationRecipesRow.this.getViewPool());
            // Only focus is turned off here; motion-event splitting stays at its default.
            recyclerView.setFocusable(false);

            TextView textView = this.binding.label;
            textView.setText(title);
            this.binding.label.requestLayout();
        }
    }
}
