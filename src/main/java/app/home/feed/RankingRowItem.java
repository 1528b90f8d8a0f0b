/*
 * Shows the first ranking entries as a horizontally paged grid under a header. The constructor
 * fixes the displayed slice. Each bind builds a fresh RankingAdapter and stores it in adapter, and
 * unbind detaches it and clears that field. Favorite updates change recipe DTOs in place and
 * refresh the adapter only while one is bound. Shopping-list updates change the DTOs but leave
 * redrawing to the next bind.
 */
package app.home.feed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.callback.IdFlagCallback;
import app.callback.ListFlagCallback;

import app.binding.HomeFeedRankingRowBinding;

import app.home2.RankingAdapter;

import java.util.List;

import com.xwray.groupie.viewbinding.BindableItem;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

import org.jetbrains.annotations.NotNull;

import app.curation2.RecipeDetailListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.ranking.RankingDto;
import tv.every.delishkitchen.core.model.ranking.RankingItemDto;

import androidx.viewbinding.ViewBinding;

public final class RankingRowItem extends BindableItem implements IdFlagCallback,
    ListFlagCallback {
  public static final RankingRowItemCompanion Companion = new RankingRowItemCompanion(null);
  private final String title;
  private final RankingDto ranking;
  private final RankingRowListener listener;
  private final RecipeDetailListener favoriteClickListener;
  /**
   * Pool supplied by the caller and set on the inner list, so card views can be taken from and
   * returned to it.
   */
  private final RecyclerView.RecycledViewPool viewPool;
  /**
   * Non-null only between bind and unbind; updateFavorite uses it to refresh the visible cards.
   */
  private RankingAdapter adapter;
  private final int displayCount;
  private final List items;

  public RankingRowItem(
      @NotNull String title,
      @NotNull RankingDto ranking,
      @NotNull RankingRowListener listener,
      @NotNull RecipeDetailListener recipeFavoriteClickListener,
      @NotNull RecyclerView.RecycledViewPool viewPool
  ) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(ranking, "ranking");
    Intrinsics.checkNotNullParameter(listener, "listener");
    Intrinsics.checkNotNullParameter(recipeFavoriteClickListener, "recipeFavoriteClickListener");
    Intrinsics.checkNotNullParameter(viewPool, "viewPool");
    this.title = title;
    this.ranking = ranking;
    this.listener = listener;
    this.favoriteClickListener = recipeFavoriteClickListener;
    this.viewPool = viewPool;

    // At most nine ranking entries are shown in the row
    displayCount = Math.min(ranking.getItems().size(), 9);
    // subList is a view over the ranking's list, so changes made through getItems() show through
    // items. E.g. 12 entries give displayCount 9 and items 0 to 8, while 4 entries give all 4.
    items = ranking.getItems().subList(0, displayCount);
  }

  @NotNull
  @Override
  protected HomeFeedRankingRowBinding initializeViewBinding(@NotNull View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    HomeFeedRankingRowBinding binding =
        HomeFeedRankingRowBinding.bind(view);
    (new PagerSnapHelper()).attachToRecyclerView(binding.rankingList);
    Intrinsics.checkNotNullExpressionValue(binding, "bind(view).apply {\n     …rankingRecyclerRow)\n    }");
    return binding;
  }

  @Override
  public void bind(@NotNull ViewBinding viewBinding, int position) {
    bindRanking((HomeFeedRankingRowBinding) viewBinding, position);
  }

  public void releaseViewHolder(@NotNull GroupieViewHolder viewHolder) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    // Clearing the adapter and layout manager lets the inner list hand its children back. Nulling
    // adapter stops updateFavorite from notifying a list that is no longer shown.
    super.unbind(viewHolder);
    RecyclerView recyclerView = ((HomeFeedRankingRowBinding) viewHolder.binding).rankingList;
    recyclerView.setAdapter(null);
    adapter = null;
    recyclerView.setLayoutManager(null);
  }

  @Override
  public void updateInShoppingList(@NotNull List recipeIds, boolean inShoppingList) {
    Intrinsics.checkNotNullParameter(recipeIds, "recipeIds");

    // Walks the full ranking, not only the displayed slice, so entries beyond the ninth get the
    // flag too.
    for (Object rankingItem : ranking.getItems()) {
      final RankingItemDto dto = (RankingItemDto) rankingItem;
      for (Object element : recipeIds) {
        long recipeId = ((Number) element).longValue();
        if (dto.getRecipe().getId() == recipeId) {
          dto.getRecipe().setInShoppingList(inShoppingList);
        }
      }
    }

  }

  @Override
  public void updateFavorite(long recipeId, boolean isFavorite) {
    for (Object rankingItem : ranking.getItems()) {
      RankingItemDto dto = (RankingItemDto) rankingItem;
      if (dto.getRecipe().getId() == recipeId) {
        dto.getRecipe().setFavorite(isFavorite);
        RecyclerView.Adapter adapter2 = adapter;
        if (adapter2 != null) {
          // Runs once per matching entry and redraws every card each time.
          adapter2.notifyDataSetChanged();
        }
      }
    }
  }

  public void bindRanking(@NotNull HomeFeedRankingRowBinding viewBinding, int position) {
    Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    final RecyclerView recyclerView = viewBinding.rankingList;
    // Three rows laid out horizontally (orientation 0): nine entries make three columns of three,
    // and the snap helper pages between columns.
    LinearLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), 3, 0, false);
    // Children go back to the recycled pool when the list is detached, so the supplied pool can
    // reuse them.
    manager.setRecycleChildrenOnDetach(true);
    recyclerView.setLayoutManager(manager);
    adapter = new RankingAdapter(items, favoriteClickListener);
    recyclerView.setAdapter(adapter);
    recyclerView.setRecycledViewPool(viewPool);
    recyclerView.setFocusable(false);
    viewBinding.textView.setText(title);
    viewBinding.textView.requestLayout();
    // The header tap always reports the HEADER section.
    viewBinding.rankingLayout.setOnClickListener(view -> listener.onHeaderClick(RankingSection.HEADER));
  }

  @Override
  public int getLayout() {
    return R.layout.layout_home_feed_ranking_row;
  }

  @Override
  public void unbind(com.xwray.groupie.GroupieViewHolder viewHolder) {
    releaseViewHolder((GroupieViewHolder) viewHolder);
  }

  public interface RankingRowListener {
    void onHeaderClick(@NotNull RankingRowItem.RankingSection section);
  }

  public static enum RankingSection {
    HEADER,
    ITEM
  }

  public static final class RankingRowItemCompanion {
    public RankingRowItemCompanion(DefaultConstructorMarker marker) {
      this();
    }

    private RankingRowItemCompanion() {
    }
  }
}
