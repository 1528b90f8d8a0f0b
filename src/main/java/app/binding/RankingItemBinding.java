/*
 * Holds the views of a ranking item: two ShapeableImageViews, a FrameLayout and a TextView under a
 * ConstraintLayout root. This class has no inflate method, so callers inflate the layout
 * themselves and pass its root to bind. bind searches for the four views in order and throws with
 * the name of the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tv.every.delishkitchen.R;

public final class RankingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView rankingIconImageView;

  @NonNull
  public final FrameLayout rankingLayout;

  @NonNull
  public final TextView rankingTextView;

  @NonNull
  public final ShapeableImageView recipeImageView;

  private RankingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView rankingIconImageView, @NonNull FrameLayout rankingLayout,
      @NonNull TextView rankingTextView, @NonNull ShapeableImageView recipeImageView) {
    this.rootView = rootView;
    this.rankingIconImageView = rankingIconImageView;
    this.rankingLayout = rankingLayout;
    this.rankingTextView = rankingTextView;
    this.recipeImageView = recipeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // A null result breaks out of this labelled block, so the constructor runs only when all four
    // views were found.
    missingId: {
      // Example: if ranking_text_view is absent, the first two lookups succeed, id holds
      // R.id.ranking_text_view when the block exits, and recipe_image_view is never searched.
      id = R.id.ranking_icon_image_view;
      ShapeableImageView rankingIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (rankingIconImageView == null) {
        break missingId;
      }

      id = R.id.ranking_layout;
      FrameLayout rankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingLayout == null) {
        break missingId;
      }

      id = R.id.ranking_text_view;
      TextView rankingTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankingTextView == null) {
        break missingId;
      }

      id = R.id.recipe_image_view;
      ShapeableImageView recipeImageView = ViewBindings.findChildViewById(rootView, id);
      if (recipeImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new RankingItemBinding((ConstraintLayout) rootView, rankingIconImageView,
          rankingLayout, rankingTextView, recipeImageView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
