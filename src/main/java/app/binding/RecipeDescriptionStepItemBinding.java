/*
 * Abstract data binding for a recipe step item with a title, a description, a point section
 * (title, text and its ConstraintLayout), an image, a PlayerView and a FrameLayout container.
 * Instances come from the static bind methods, which pass the view and the
 * item_recipe_description_step layout id to ViewDataBinding.bind and cast the result.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import tv.every.delishkitchen.R;

public abstract class RecipeDescriptionStepItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView pointText;

  @NonNull
  public final AppCompatTextView pointTitleText;

  @NonNull
  public final ConstraintLayout pointView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Receives the views ready-made; this class does no lookup of its own.
   */
  protected RecipeDescriptionStepItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, AppCompatTextView descriptionText,
      PlayerView playerView, AppCompatImageView imageView, AppCompatTextView pointText,
      AppCompatTextView pointTitleText, ConstraintLayout pointView,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.descriptionText = descriptionText;
    this.playerView = playerView;
    this.imageView = imageView;
    this.pointText = pointText;
    this.pointTitleText = pointTitleText;
    this.pointView = pointView;
    this.titleText = titleText;
  }

  @NonNull
  public static RecipeDescriptionStepItemBinding bind(@NonNull View view) {
    // Uses the default binding component from DataBindingUtil, so callers with no custom component
    // can use this overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecipeDescriptionStepItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast throws ClassCastException if the binding produced for the view belongs to another
    // class.
    return (RecipeDescriptionStepItemBinding)bind(_bindingComponent, view, R.layout.item_recipe_description_step);
  }
}
