/*
 * Abstract data-binding class for the recipe card item layout, exposing its four image views and
 * three text views as public fields. Both bind overloads route through ViewDataBinding's static
 * bind with the item_recipe_card layout id, and the returned binding is cast to this type.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import tv.every.delishkitchen.R;

public abstract class ItemRecipeCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatTextView textThree;

  protected ItemRecipeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageOne, AppCompatTextView textOne, AppCompatImageView imageTwo,
      AppCompatTextView textTwo, AppCompatImageView imageThree, AppCompatImageView imageFour,
      AppCompatTextView textThree) {
    // Hands the binding component, root and local field count to ViewDataBinding, then stores the
    // child views it was given.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.textOne = textOne;
    this.imageTwo = imageTwo;
    this.textTwo = textTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.textThree = textThree;
  }

  @NonNull
  public static ItemRecipeCardBinding bind(@NonNull View view) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecipeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for item_recipe_card is a subclass of this class.
    return (ItemRecipeCardBinding)bind(component, view, R.layout.item_recipe_card);
  }
}
