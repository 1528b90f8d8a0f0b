/*
 * Builds a two-column Groupie grid from three sections, top to bottom: the creator profile,
 * recommended recipes under a header, and a paged recipe list under a second header. The fragment
 * fills each section as its LiveData delivers values. Both header sections stay hidden while they
 * have no content, so their headers appear only once items arrive. release frees the paged group;
 * the fragment calls it when it swaps adapters or is destroyed.
 */
package zenvodex;

import android.content.Context;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;

import databinding.FragmentFoodCreatorBinding;
import recipes.PagedRecipeGroup;
import recipes.RecommendedRecipesItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import java.util.List;

import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class ZenvoDexAdapter extends GroupAdapter {

    public static final Companion Companion = new Companion(null);

    private final LinkClickListener listener;

    private final Section zenvoDexSection;

    private final PagedRecipeGroup recipeGroup;

    private final Section recommendedSection;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The adapter attaches itself to the binding's RecyclerView here, so constructing it is enough
     * to show it.
     */
    public ZenvoDexAdapter(Context context, FragmentFoodCreatorBinding binding, LinkClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        setSpanCount(2);
        RecyclerView recyclerView = binding.recyclerView;
        // The lookup passes span sizes through to the items. With 2 columns, an item returning 1
        // fills half a row and one returning 2 fills the whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, getSpanCount());
        gridLayoutManager.setSpanSizeLookup(getSpanSizeLookup());
        recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(this);
        Section creatorSection = new Section();
        add(creatorSection);
        this.zenvoDexSection = creatorSection;
        String recommendedTitle = context.getString(R.string.food_creator_recommended_recipe);
        Intrinsics.checkNotNullExpressionValue(recommendedTitle, "context.getString(R.stri…eator_recommended_recipe)");
        Section recommendedHeaderSection = new Section(new ZenvoDexHeaderItem(recommendedTitle));
        // This section holds only its header, so it counts as empty until setRecommendedRecipes
        // adds an item.
        recommendedHeaderSection.setHideWhenEmpty(true);
        add(recommendedHeaderSection);
        this.recommendedSection = recommendedHeaderSection;
        this.recipeGroup = new PagedRecipeGroup();
        String recipesTitle = context.getString(R.string.food_creator_recipes);
        Intrinsics.checkNotNullExpressionValue(recipesTitle, "context.getString(R.string.food_creator_recipes)");
        Section recipesSection = new Section(new ZenvoDexHeaderItem(recipesTitle));
        recipesSection.setHideWhenEmpty(true);
        recipesSection.add(this.recipeGroup);
        add(recipesSection);
    }

    public final void setRecipes(PagedList<ZenvoDexRecipeItem> zenvoDexRecipes) {
        Intrinsics.checkNotNullParameter(zenvoDexRecipes, "zenvoDexRecipes");
        this.recipeGroup.submitList(zenvoDexRecipes);
    }

    /**
     * Wraps the whole list in one RecommendedRecipesItem, and each call adds another such item to
     * the section.
     */
    public final void setRecommendedRecipes(List<ZenvoDexRecipeItem> zenvoDexRecommendedRecipes) {
        Intrinsics.checkNotNullParameter(zenvoDexRecommendedRecipes, "zenvoDexRecommendedRecipes");
        this.recommendedSection.add(new RecommendedRecipesItem(zenvoDexRecommendedRecipes));
    }

    public final void release() {
        this.recipeGroup.release();
    }

    /**
     * Each call adds one more ZenvoDexItem to the top section, sharing the fragment's link
     * listener.
     */
    public final void setZenvoDex(ZenvoDexDto zenvoDexDto) {
        Intrinsics.checkNotNullParameter(zenvoDexDto, "zenvoDexDto");
        this.zenvoDexSection.add(new ZenvoDexItem(zenvoDexDto, this.listener));
    }
}
