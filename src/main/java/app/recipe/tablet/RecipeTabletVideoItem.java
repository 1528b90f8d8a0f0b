/*
 * Shows a recipe video and keeps the last view holder it was bound to, so the player can later be
 * paused or released from outside the list. The item id passed to the superclass is the recipe id.
 * Each bind hands the holder the recipe plus a flag that starts as isInitPlayerWhenReady and
 * becomes true once the first bind has run. Equality and hashing look only at the recipe and the
 * constructor flag, not at the holder or the mutable flag.
 */
package app.recipe.tablet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import recipe.detail2.VideoViewHolder;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public final class RecipeTabletVideoItem extends Item {
  private final boolean isInitPlayerWhenReady;
  /**
   * Null until the first bind; pauseVideo and releasePlayer do nothing while it is null.
   */
  private VideoViewHolder videoHolder;
  /**
   * Passed to bindRecipe before being set true. For example, an item constructed with false passes
   * false on its first bind and true on every later bind.
   */
  private boolean playerInitialized;
  private final RecipeDto recipe;

  @Override
  public int getLayout() {
    return R.layout.layout_recipe_video;
  }

  @Override
  public String toString() {
    return "RecipeTabletVideoItem(recipe=" + this.recipe + ", isInitPlayerWhenReady=" + this.isInitPlayerWhenReady + ")";
  }

  @Override
  public VideoViewHolder createViewHolder(View itemView) {
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    return new VideoViewHolder(itemView);
  }

  @Override
  public void bind(GroupieViewHolder viewHolder, int adapterPosition) {
    bindVideo((VideoViewHolder) viewHolder, adapterPosition);
  }

  public void bindVideo(VideoViewHolder videoViewHolder, int adapterPosition) {
    Intrinsics.checkNotNullParameter(videoViewHolder, "viewHolder");
    videoViewHolder.bindRecipe(this.recipe, this.playerInitialized);
    this.playerInitialized = true;
    // Remembered so the player controls below act on the holder that currently shows this item.
    this.videoHolder = videoViewHolder;
  }

  /**
   * Stops, then releases the player of the last bound holder; the holder reference stays set
   * afterwards.
   */
  public final void releasePlayer() {
    VideoViewHolder videoViewHolder = this.videoHolder;
    if (videoViewHolder != null) {
      videoViewHolder.stopPlayer();
      videoViewHolder.releasePlayer();
    }
  }

  /**
   * Only pauses, leaving the player in place for a later resume or release.
   */
  public final void pauseVideo() {
    VideoViewHolder videoViewHolder = this.videoHolder;
    if (videoViewHolder != null) {
      videoViewHolder.pausePlayer();
    }
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof RecipeTabletVideoItem)) return false;
    RecipeTabletVideoItem mediaData = (RecipeTabletVideoItem) object;
    if (!Intrinsics.areEqual(this.recipe, mediaData.recipe)) return false;
    if (!(this.isInitPlayerWhenReady == mediaData.isInitPlayerWhenReady)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = this.recipe.hashCode() * 31;
    int num = this.isInitPlayerWhenReady ? 1 : 0;
    return result + (num != 0 ? 1 : num);
  }

  /**
   * initPlayerWhenReady seeds both the equality flag and the first value passed to bindRecipe.
   */
  public RecipeTabletVideoItem(RecipeDto recipeDto, boolean initPlayerWhenReady) {
    super(recipeDto.getId());
    Intrinsics.checkNotNullParameter(recipeDto, "recipe");
    this.recipe = recipeDto;
    this.isInitPlayerWhenReady = initPlayerWhenReady;
    this.playerInitialized = this.isInitPlayerWhenReady;
  }
}
