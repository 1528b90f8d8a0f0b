/*
 * Shows one ranked recipe by handing all of its data to the column list item view at the root of
 * its layout. The ranking entry, ranking date and two listeners are fixed at construction. Each
 * bind passes them unchanged to the view's bindRankingItem.
 */
package ranking;

import android.view.View;

import app.binding.RecipeColumnItemBinding;
import app.curation2.RecipeDetailListener;

import io.ResIdsQuad;

import com.xwray.groupie.viewbinding.BindableItem;

import tv.every.delishkitchen.core.model.ranking.RankingItemDto;
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView;

import androidx.viewbinding.ViewBinding;

public final class RankingRecipeItem extends BindableItem {
    private final RankingItemDto data;
    private final String rankingDate;
    private final RecipeOnColumnListItemView.RankingClickListener recipeClickListener;
    private final RecipeDetailListener recipeFavoriteClickListener;

    @Override
    public int getLayout() {
        // The layout must have a RecipeOnColumnListItemView root, since RecipeColumnItemBinding's
        // getRoot is typed as that view.
        return ResIdsQuad.fourthId;
    }

    @Override

    public void bind(ViewBinding viewBinding, int position) {
        // The cast assumes the binding is the one initializeViewBinding builds.
        bindRecipeItem((RecipeColumnItemBinding)viewBinding, position);
    }

    public void bindRecipeItem(RecipeColumnItemBinding recipeColumnItemBinding, int position) {
        RecipeOnColumnListItemView recipeOnColumnListItemView = recipeColumnItemBinding.getRoot();
        // false is the default for withMargins
        recipeOnColumnListItemView.bindRankingItem(this.data, this.rankingDate, this.recipeClickListener, false, this.recipeFavoriteClickListener);
    }

    @Override

    protected RecipeColumnItemBinding initializeViewBinding(View view) {
        RecipeColumnItemBinding recipeColumnItemBinding = RecipeColumnItemBinding.bind(view);
        return recipeColumnItemBinding;
    }

    /**
     * The two listeners go to bindRankingItem in a fixed order: the ranking click listener before
     * the margin flag, the detail listener last.
     */
    public RankingRecipeItem(RankingItemDto data, String rankingDate, RecipeOnColumnListItemView.RankingClickListener recipeClickListener, RecipeDetailListener recipeFavoriteClickListener) {
        super();
        this.data = data;
        this.rankingDate = rankingDate;
        this.recipeClickListener = recipeClickListener;
        this.recipeFavoriteClickListener = recipeFavoriteClickListener;
    }
}
