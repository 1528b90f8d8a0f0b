/*
 * RecyclerView adapter for a ranking list with one view type. Each holder is sized to nearly the
 * full screen width when it is created. When bound, a holder gets its own ranking item, the
 * recipes of every ranking in the list and the shared listener. A tap on a recipe goes through
 * TopRecipeClickListener, which posts an event with the whole recipe list and the tapped recipe's
 * position. The list passed to the constructor is read on every bind, so changes to it show up on
 * the next bind.
 */
package app.home2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecipeColumnItemBinding;
import app.curation2.RecipeDetailListener;
import util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.ranking.RankingItemDto;
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView;

public final class RankingAdapter extends RecyclerView.Adapter {
    private final List<RankingItemDto> dataSet;
    /**
     * Passed unchanged to each row's bindRankingItem call.
     */
    private final RecipeDetailListener recipeFavoriteClickListener;

    public RankingAdapter(List<RankingItemDto> dataSet, RecipeDetailListener recipeDetailListener) {
        this.dataSet = dataSet;
        this.recipeFavoriteClickListener = recipeDetailListener;
    }

    public static final class RankingViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion(null);
        /**
         * Bound once in the constructor, so each bind reuses the same child views.
         */
        private RecipeColumnItemBinding binding;

        public static final class Companion {
            private Companion() {
            }

            public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Inflates against the parent without attaching it, then fixes the width from the
             * screen. For example, a 1080 px screen with a 32 px side margin and 16 px for
             * spacing_8dp gives 1080 − 48 = 1032 px.
             */
            public final RankingViewHolder create(ViewGroup viewGroup) {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_home_feed_ranking_item, viewGroup, false);
                Context context = viewGroup.getContext();
                float screenWidth = ScreenUtils.screenWidth(context);
                Context context2 = viewGroup.getContext();
                // The item spans the screen minus the side margins
                float itemWidth = screenWidth - (context2.getResources().getDimension(R.dimen.spacing_home_side_margin) + viewGroup.getContext().getResources().getDimension(R.dimen.spacing_8dp));
                ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
                layoutParams.width = (int) itemWidth;
                inflate.setLayoutParams(layoutParams);
                RankingViewHolder rankingViewHolder = new RankingViewHolder(inflate);
                return rankingViewHolder;
            }
        }

        public RankingViewHolder(View view) {
            super(view);
            RecipeColumnItemBinding bind = RecipeColumnItemBinding.bind(view);
            this.binding = bind;
        }

        /**
         * The recipe list is rebuilt from all rankings on every bind, which costs time in
         * proportion to the list length. It keeps ranking order, so an index in it matches the
         * ranking position.
         */
        public final void bindRanking(RankingItemDto rankingItemDto, List<RankingItemDto> rankings, RecipeDetailListener recipeDetailListener) {
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(rankings, 10));
            for (RankingItemDto item : rankings) {
                arrayList.add(item.getRecipe());
            }
            RecipeOnColumnListItemView recipeOnColumnListItemView = this.binding.getRoot();
            recipeOnColumnListItemView.bindRankingItem(rankingItemDto, null, null, true, recipeDetailListener);
            // A new listener is made on each bind, holding the recipes of the whole list and not
            // only this row's.
            recipeOnColumnListItemView.setRecipeClickListener(new TopRecipeClickListener(arrayList));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return RankingViewHolder.Companion.create(viewGroup);
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankingViewHolder rankingViewHolder = (RankingViewHolder) holder;
        RankingItemDto rankingItemDto = this.dataSet.get(position);
        // The whole list is passed so the click listener can post every ranked recipe and the
        // tapped position.
        List<RankingItemDto> rankings = this.dataSet;
        RecipeDetailListener recipeDetailListener = this.recipeFavoriteClickListener;
        rankingViewHolder.bindRanking(rankingItemDto, rankings, recipeDetailListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a layout id as the only view type, so all rows share one pool of recycled
        // holders.
        return R.layout.layout_home_feed_ranking_item;
    }
}
