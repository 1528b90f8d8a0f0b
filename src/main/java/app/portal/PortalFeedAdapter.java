/*
 * Renders the paged premium portal feed, one section per PortalFeedDto. getItemViewType maps each
 * feed's type string to a ViewType ordinal, and onCreateViewHolder maps that ordinal back to a
 * section holder. onBindViewHolder then fills that holder's nested recycler view with a grid, a
 * horizontal recipe list or a publisher list. Recipes in bound recipe sections are appended to the
 * view model's shared recipe list, and the same view model serves as click handler for the grid
 * and the meal-menu header.
 */
package app.portal;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PortalFeedBinding;
import app.binding.PortalFeedBinding2;
import app.binding.PortalFeedItemBinding;
import app.home2.OnPublisherClickListener;
import app.home2.PublisherItemGroup;
import util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import model.type.HomeSectionType;

import tv.every.delishkitchen.core.model.premium.PortalFeedDto;
import tv.every.delishkitchen.core.model.publishers.PublisherDto;
import tv.every.delishkitchen.core.model.ranking.RankingItemDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class PortalFeedAdapter extends androidx.paging.PagedListAdapter {
  public static final Creator CREATOR = new Creator(null);

  private final Context context;
  private final OnPublisherClickListener homePublisherItemListener;
  /**
   * Used both as the store of recipes seen so far and as the TopPremiumEventListener and handler
   * passed to child views.
   */
  private final PremiumTopViewModel viewModel;

  public PortalFeedAdapter(
      Context context,
      PremiumTopViewModel viewModel,
      OnPublisherClickListener homePublisherItemListener) {
    // The diff callback lets the paged list animate changes between feed pages instead of
    // redrawing every section.
    super(PortalFeedDiffCallback.INSTANCE);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    Intrinsics.checkNotNullParameter(homePublisherItemListener, "homePublisherItemListener");
    this.context = context;
    this.viewModel = viewModel;
    this.homePublisherItemListener = homePublisherItemListener;
  }

  @Override
  public int getItemViewType(int position) {
    // getItem returns null for a page slot that has not loaded yet.
    PortalFeedDto feed = (PortalFeedDto) getItem(position);
    String type = feed != null ? feed.getType() : null;
    // A null feed or an unmatched type falls through to LATEST_RECIPES, ordinal 0. A feed whose
    // type equals HomeSectionType.RANKING's value gives RANKING's ordinal 1, which
    // onCreateViewHolder turns into a PopularListViewHolder.
    return Intrinsics.areEqual(type, HomeSectionType.RANKING.getValue()) ?
        ViewType.RANKING.ordinal() :
        Intrinsics.areEqual(type, HomeSectionType.PUBLISHERS_RANKING.getValue()) ?
            ViewType.PUBLISHERS_RANKING.ordinal() :
            Intrinsics.areEqual(type, HomeSectionType.FEATURED_RECIPES.getValue()) ?
                ViewType.FEATURED_RECIPES.ordinal() :
                Intrinsics.areEqual(type, HomeSectionType.FEATURES_PUBLISHERS.getValue()) ?
                    ViewType.FEATURES_PUBLISHERS.ordinal() :
                    Intrinsics.areEqual(type, HomeSectionType.MEAL_MENU.getValue()) ?
                        ViewType.MEAL_MENU.ordinal() : ViewType.LATEST_RECIPES.ordinal();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup viewGroup, int viewType) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    // Must cover the same ordinals as getItemViewType. Any other value, including 0, builds the
    // recipe grid holder.
    return viewType == ViewType.RANKING.ordinal() ? PopularListViewHolder.CREATOR.create(viewGroup) :
        viewType == ViewType.PUBLISHERS_RANKING.ordinal() ? PublishersViewHolder.CREATOR.create(viewGroup) :
            viewType == ViewType.FEATURED_RECIPES.ordinal() ? PremiumPopularListViewHolder.FACTORY.create(
                viewGroup) :
                viewType == ViewType.FEATURES_PUBLISHERS.ordinal() ? PublishersRowViewHolder.FACTORY.create(
                    viewGroup) :
                    viewType == ViewType.MEAL_MENU.ordinal() ? TopPremiumMealMenuHeaderViewHolder.FACTORY.create(
                        viewGroup) : RecipeGridListViewHolder.CREATOR.create(viewGroup);
  }

  /**
   * Appends each recipe not already held by the view model. Matching uses reference identity (==),
   * so an equal but separate RecipeDto object is appended again. The inner scan makes each call
   * cost the number of new recipes times the list's size.
   */
  private void addRecipes(List<RecipeDto> recipes) {
    for (RecipeDto recipe : recipes) {
      boolean added = false;
      for (RecipeDto r : viewModel.getRecipes()) {
        if (r == recipe) added = true;
      }
      if (!added) viewModel.getRecipes().add(recipe);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    Intrinsics.checkNotNullParameter(viewHolder, "holder");
    PortalFeedDto feed = (PortalFeedDto) getItem(position);
    // A placeholder slot leaves the recycled holder showing whatever it last displayed.
    if (feed != null) {
      if (viewHolder instanceof RecipeGridListViewHolder) {
        List<RecipeDto> recipes = feed.getRecipes();
        if (recipes == null) {
          return;
        }

        // A rebind appends only the recipes not yet in the view model's list.
        addRecipes(recipes);
        // A phone gets 2 columns, a tablet 3 and a large tablet 4.
        int spanCount = !ScreenUtils.isTablet(context)
            ? 2
            : ScreenUtils.isLargeTablet(context) ? 4 : 3;

        RecyclerView recyclerView = ((RecipeGridListViewHolder) viewHolder).getBinding().recyclerView;
        Context context = recyclerView.getContext();
        // A new layout manager and adapter are set on every bind, which drops the nested list's
        // previous scroll state.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.setAdapter(new TopRecipeAdapter(recipes, viewModel));
      } else if (viewHolder instanceof PopularListViewHolder) {
        List<RankingItemDto> ranking = feed.getRanking();
        if (ranking == null) {
          return;
        }
        // Keeps ranking order. A ranking item's null recipe would be added as null.
        List<RecipeDto> list = new ArrayList();
        for (RankingItemDto rankingItemDto : ranking) {
          list.add(rankingItemDto.getRecipe());
        }
        addRecipes(list);

        PortalFeedBinding bind = ((PopularListViewHolder) viewHolder).getBinding();
        bind.setFeed(feed);
        RecyclerView recyclerView = bind.recyclerView;
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        Context context1 = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "context");
        // The true flag makes RecipeListAdapter build its grid-style cells, even though this list
        // scrolls horizontally.
        recyclerView.setAdapter(new RecipeListAdapter(context1, list, true));
        recyclerView.setFocusable(false);
      } else if (viewHolder instanceof PublishersViewHolder) {
        List<PublisherDto> publishers = feed.getPublishers();
        if (publishers == null) {
          return;
        }

        PortalFeedBinding2 bind = ((PublishersViewHolder) viewHolder).getBinding();
        bind.setFeed(feed);
        RecyclerView recyclerView = bind.recyclerView;
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Publisher taps are sent to the listener passed to this adapter's constructor.
        recyclerView.setAdapter(new PublisherItemGroup(publishers, homePublisherItemListener));
        recyclerView.setFocusable(false);
      } else if (viewHolder instanceof PremiumPopularListViewHolder) {
        List<RecipeDto> recipes = feed.getRecipes();
        if (recipes == null) {
          return;
        }

        addRecipes(recipes);

        PortalFeedBinding bind = ((PremiumPopularListViewHolder) viewHolder).getBinding();
        bind.setFeed(feed);
        RecyclerView recyclerView = bind.recyclerView;
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        Context context1 = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "context");
        recyclerView.setAdapter(new RecipeListAdapter(context1, recipes, true));
        recyclerView.setFocusable(false);
      } else if (viewHolder instanceof PublishersRowViewHolder) {
        List<PublisherDto> publishers = feed.getPublishers();
        if (publishers == null) {
          return;
        }

        // Unlike the ranking-publishers branch, this row sets no feed on its binding.
        RecyclerView recyclerView = ((PublishersRowViewHolder) viewHolder).getBinding().recyclerView;
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new PublisherItemGroup(publishers, homePublisherItemListener));
        recyclerView.setFocusable(false);
      } else if (viewHolder instanceof TopPremiumMealMenuHeaderViewHolder) {
        PortalFeedItemBinding bind = ((TopPremiumMealMenuHeaderViewHolder) viewHolder).getBinding();
        bind.setFeed(feed);
        // The header gets the feed with no null-list check, because it shows no nested list.
        bind.setHandler(viewModel);
      }
    }
  }

  public static final class Creator {

    private Creator() {
    }

    public Creator(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  /**
   * The ordinal of each constant is the view type id, so reordering changes the ids, though both
   * mapping methods stay consistent with each other.
   */
  public enum ViewType {
    LATEST_RECIPES,
    RANKING,
    PUBLISHERS_RANKING,
    FEATURED_RECIPES,
    FEATURES_PUBLISHERS,
    MEAL_MENU
  }
}
