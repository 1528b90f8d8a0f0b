/*
 * Binds a recipe step screen rooted at a ConstraintLayout: a PlayerView, a still image, a
 * ScrollView, the step description, and a point section made of a title, a text and its own
 * ConstraintLayout. Callers either inflate fragment_recipe_step through inflate or pass an
 * existing view to bind, and both paths end in bind. bind checks seven ids in order and throws
 * NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class RecipeStepBinding implements ViewBinding {
  /**
   * The root and stepPointView are both ConstraintLayouts; getRoot returns the outer one, which
   * bind gets by casting, not by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView stepDescTextView;

  @NonNull
  public final AppCompatTextView stepPointTextView;

  @NonNull
  public final AppCompatTextView stepPointTitleTextView;

  @NonNull
  public final ConstraintLayout stepPointView;

  @NonNull
  public final AppCompatImageView videoImage;

  private RecipeStepBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView playerView,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView stepDescTextView,
      @NonNull AppCompatTextView stepPointTextView,
      @NonNull AppCompatTextView stepPointTitleTextView,
      @NonNull ConstraintLayout stepPointView, @NonNull AppCompatImageView videoImage) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.scrollView = scrollView;
    this.stepDescTextView = stepDescTextView;
    this.stepPointTextView = stepPointTextView;
    this.stepPointTitleTextView = stepPointTitleTextView;
    this.stepPointView = stepPointView;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params derived from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but with attachToRoot false gives the root layout params from the
    // parent without adding it; addView then attaches it only on request, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_recipe_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the view attached to the parent.
    return bind(root);
  }

  @NonNull
  public static RecipeStepBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported below.
    int id;
    missingId: {
      // If player_view is absent, later ids such as step_desc_text_view are never searched for,
      // even when they are also absent.
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.step_desc_text_view;
      AppCompatTextView stepDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepDescTextView == null) {
        break missingId;
      }

      id = R.id.step_point_text_view;
      AppCompatTextView stepPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepPointTextView == null) {
        break missingId;
      }

      id = R.id.step_point_title_text_view;
      AppCompatTextView stepPointTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepPointTitleTextView == null) {
        break missingId;
      }

      id = R.id.step_point_view;
      ConstraintLayout stepPointView = ViewBindings.findChildViewById(rootView, id);
      if (stepPointView == null) {
        break missingId;
      }

      // The field videoImage is found under video_img; because the names differ, search by id when
      // tracing it in layouts.
      id = R.id.video_img;
      AppCompatImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      return new RecipeStepBinding((ConstraintLayout) rootView, playerView, scrollView,
          stepDescTextView, stepPointTextView, stepPointTitleTextView, stepPointView, videoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
