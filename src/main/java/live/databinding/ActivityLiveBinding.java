/*
 * Holds the fifteen child views of the activity_live layout, found once by id under a
 * ConstraintLayout root: the player surface, the comment input and list, overlays, carousels,
 * brand detail, like view, button and images. The inflate overloads inflate the layout, optionally
 * attach it and pass the root to bind. bind looks the views up in a fixed order and builds the
 * binding only when all are present. The first missing view ends the search and is named in the
 * thrown exception.
 */
package live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.SurfaceView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;
import tv.every.delishkitchen.features.live.widget.LikeFloatingView;
import tv.every.delishkitchen.features.live.widget.LiveBrandDetailView;
import tv.every.delishkitchen.features.live.widget.LiveProductCarouselView;
import tv.every.delishkitchen.features.live.widget.LiveRecipeCarouselView;

/**
 * View binding for activity_live.xml.
 */
public final class ActivityLiveBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, typed as ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * brandDetailView, likeView and both carousels are the live feature's own widget classes, so the
   * layout must declare those classes or subclasses for bind's lookups to hold.
   */
  @NonNull
  public final LiveBrandDetailView brandDetailView;

  @NonNull
  public final TextView commentOverlay;

  /**
   * dividerView and ended are typed as plain View, so their lookups accept a view of any class
   * with those ids.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View ended;

  @NonNull
  public final EditText inputComment;

  @NonNull
  public final LikeFloatingView likeView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout overlay;

  /**
   * The layout must declare a SurfaceView or a subclass for this id, or bind throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final SurfaceView playerView;

  @NonNull
  public final LiveProductCarouselView productCarousel;

  @NonNull
  public final Button recipeButton;

  @NonNull
  public final LiveRecipeCarouselView recipeCarousel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * Private, so bind is the one way to get an instance, and each instance has all fifteen views
   * set non-null.
   */
  private ActivityLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage, @NonNull LiveBrandDetailView brandDetailView, @NonNull TextView commentOverlay, @NonNull View dividerView, @NonNull View ended, @NonNull EditText inputComment, @NonNull LikeFloatingView likeView, @NonNull ProgressBar loading, @NonNull FrameLayout overlay, @NonNull SurfaceView playerView, @NonNull LiveProductCarouselView productCarousel, @NonNull Button recipeButton, @NonNull LiveRecipeCarouselView recipeCarousel, @NonNull RecyclerView recyclerView, @NonNull ImageView thumbnailImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.brandDetailView = brandDetailView;
    this.commentOverlay = commentOverlay;
    this.dividerView = dividerView;
    this.ended = ended;
    this.inputComment = inputComment;
    this.likeView = likeView;
    this.loading = loading;
    this.overlay = overlay;
    this.playerView = playerView;
    this.productCarousel = productCarousel;
    this.recipeButton = recipeButton;
    this.recipeCarousel = recipeCarousel;
    this.recyclerView = recyclerView;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as bind received it, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the root is added below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure, so a layout lacking both
      // avatarImage and thumbnailImage throws naming avatarImage only.
      id = R.id.avatarImage;
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      // Its generic result is cast to the local's type, so a view of the wrong class throws
      // ClassCastException here rather than breaking out.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.brandDetailView;
      LiveBrandDetailView brandDetailView = ViewBindings.findChildViewById(rootView, id);
      if (brandDetailView == null) {
        break missingId;
      }

      id = R.id.commentOverlay;
      TextView commentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (commentOverlay == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.ended;
      View ended = ViewBindings.findChildViewById(rootView, id);
      if (ended == null) {
        break missingId;
      }

      id = R.id.inputComment;
      EditText inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.likeView;
      LikeFloatingView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.playerView;
      // A view with this id that is not a SurfaceView fails here with ClassCastException, not with
      // the missing-view message.
      SurfaceView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.productCarousel;
      LiveProductCarouselView productCarousel = ViewBindings.findChildViewById(rootView, id);
      if (productCarousel == null) {
        break missingId;
      }

      id = R.id.recipeButton;
      Button recipeButton = ViewBindings.findChildViewById(rootView, id);
      if (recipeButton == null) {
        break missingId;
      }

      id = R.id.recipeCarousel;
      LiveRecipeCarouselView recipeCarousel = ViewBindings.findChildViewById(rootView, id);
      if (recipeCarousel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new ActivityLiveBinding((ConstraintLayout) rootView, avatarImage, brandDetailView, commentOverlay, dividerView, ended, inputComment, likeView, loading, overlay, playerView, productCarousel, recipeButton, recipeCarousel, recyclerView, thumbnailImage);
    }
    // getResourceName expands the failed id, so a missing loading view gives a message ending in
    // the app package followed by ":id/loading".
    String missingId = rootView.getResources().getResourceName(id);
    // inflate passes this exception on, so a layout that lost a required view fails at inflation
    // rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
