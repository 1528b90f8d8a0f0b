/*
 * Shows a titled horizontal row of publishers and keeps the recipe flags inside their DTOs
 * current. Favorite and shopping-list updates change the RecipeDto objects in place without
 * notifying any adapter. The changes appear on the next bind, which builds a new
 * PublisherItemGroup from the same list. Tapping the content area posts a list-check-all event on
 * the app-wide event bus rather than calling the publisher listener.
 */
package app.home.feed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.IdFlagCallback;
import app.callback.ListFlagCallback;

import app.binding.HomeFeedRowPublisherBinding;

import app.event.EventRelay;
import app.event.FlyerViewerEvent;

import app.home2.OnPublisherClickListener;
import app.home2.PublisherItemGroup;

import java.util.List;

import com.xwray.groupie.viewbinding.BindableItem;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.publishers.PublisherDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import androidx.viewbinding.ViewBinding;

public final class PublisherRowItem extends BindableItem implements IdFlagCallback,
    ListFlagCallback {
  private final String title;
  /**
   * Raw list whose entries are cast to PublisherDto on each use; the same list object is handed to
   * every adapter built in bind.
   */
  private final List publishers;
  private final OnPublisherClickListener homePublisherListener;

  public PublisherRowItem(
      @NotNull String title,
      @NotNull List publishers,
      @NotNull OnPublisherClickListener homePublisherItemListener
  ) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(publishers, "publishers");
    Intrinsics.checkNotNullParameter(homePublisherItemListener, "homePublisherItemListener");
    this.title = title;
    this.publishers = publishers;
    this.homePublisherListener = homePublisherItemListener;
  }

  @NotNull
  @Override
  protected HomeFeedRowPublisherBinding initializeViewBinding(@NotNull View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    HomeFeedRowPublisherBinding binding = HomeFeedRowPublisherBinding.bind(view);
    Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
    return binding;
  }

  @Override
  public void bind(@NotNull ViewBinding viewBinding, int position) {
    bindView((HomeFeedRowPublisherBinding) viewBinding, position);
  }

  @Override
  public void updateInShoppingList(@NotNull List recipeIds, boolean inShoppingList) {
    Intrinsics.checkNotNullParameter(recipeIds, "recipeIds");
    for (Object publisher : publishers) {
      PublisherDto publisherDto = (PublisherDto) publisher;
      RecipeDto recipeDto = publisherDto.getRecipe();
      if (recipeDto != null) {
        final Iterable recipeIdList = recipeIds;

        for (Object element : recipeIdList) {
          final long recipeId = ((Number) element).longValue();
          if (recipeDto.getId() == recipeId) {
            recipeDto.setInShoppingList(inShoppingList);
          }
        }
      }
    }
  }

  @Override
  public void updateFavorite(long recipeId, boolean isFavorite) {
    for (Object publisher : publishers) {
      PublisherDto publisherDto = (PublisherDto) publisher;
      RecipeDto recipeDto = publisherDto.getRecipe();
      if (recipeDto != null && recipeDto.getId() == recipeId) {
        recipeDto.setFavorite(isFavorite);
      }
    }
  }

  public void bindView(@NotNull HomeFeedRowPublisherBinding viewBinding, int position) {
    Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    // A short-lived holder is made on each bind only to group the binding with the bind logic; it
    // is never given to a RecyclerView.
    PublisherRowItem.PublisherRowViewHolder viewHolder =
        new PublisherRowItem.PublisherRowViewHolder(viewBinding);

    viewHolder.bindPublishers(title, publishers);
  }

  @Override
  public int getLayout() {
    return R.layout.layout_home_feed_row_publisher;
  }

  private final class PublisherRowViewHolder extends RecyclerView.ViewHolder {
    private final HomeFeedRowPublisherBinding binding;

    public PublisherRowViewHolder(@NotNull HomeFeedRowPublisherBinding viewBinding) {
      super(viewBinding.getRoot());
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      binding = viewBinding;
    }

    public final void bindPublishers(@NotNull String title, @NotNull List publishers) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(publishers, "publishers");
      binding.followCountText.setText(title);
      // requestLayout after the text change makes the header measure itself again for the new
      // title.
      binding.followCountText.requestLayout();
      final RecyclerView recyclerView = binding.recyclerView;
      // A new adapter is built on every bind, so DTO changes made
      // since the last bind are picked up.
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
      recyclerView.setAdapter(new PublisherItemGroup(publishers, homePublisherListener));
      recyclerView.setFocusable(false);
      // The listener is replaced on each bind; whichever row is tapped, the same check-all event
      // is posted.
      binding.contentLayout.setOnClickListener(it -> {
        EventRelay.INSTANCE
            .getBus()
            .post(
                new FlyerViewerEvent("PUBLISHERS_LIST_CHECK_ALL")
            );
      });
    }
  }
}
