/*
 * Binds a recipe action bar laid out in a ConstraintLayout. It has cooked, favorite and shopping
 * list groups, each a container with an image and a text, a custom-meal MaterialButton, and two
 * optional views, background and border. bind checks the ten required ids in field order and
 * throws a NullPointerException naming the first one it cannot find; the two optional views stay
 * null when the layout lacks them. No inflate method is offered, so a caller binds a root it has
 * already inflated.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

public final class RecipeActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the bound layout has no background view, so callers must check it before use.
   */
  @Nullable
  public final View background;

  /**
   * Can be null like background; bind does not require it.
   */
  @Nullable
  public final View border;

  @NonNull
  public final ConstraintLayout cookedContainer;

  @NonNull
  public final AppCompatImageView cookedImage;

  @NonNull
  public final AppCompatTextView cookedText;

  @NonNull
  public final MaterialButton customMeal;

  @NonNull
  public final ConstraintLayout favoriteContainer;

  @NonNull
  public final AppCompatImageView favoriteImage;

  @NonNull
  public final AppCompatTextView favoriteText;

  @NonNull
  public final ConstraintLayout shoppingListContainer;

  @NonNull
  public final AppCompatImageView shoppingListImage;

  @NonNull
  public final AppCompatTextView shoppingListText;

  private RecipeActionBarBinding(@NonNull ConstraintLayout rootView, @Nullable View background,
      @Nullable View border, @NonNull ConstraintLayout cookedContainer,
      @NonNull AppCompatImageView cookedImage, @NonNull AppCompatTextView cookedText,
      @NonNull MaterialButton customMeal, @NonNull ConstraintLayout favoriteContainer,
      @NonNull AppCompatImageView favoriteImage, @NonNull AppCompatTextView favoriteText,
      @NonNull ConstraintLayout shoppingListContainer,
      @NonNull AppCompatImageView shoppingListImage,
      @NonNull AppCompatTextView shoppingListText) {
    this.rootView = rootView;
    this.background = background;
    this.border = border;
    this.cookedContainer = cookedContainer;
    this.cookedImage = cookedImage;
    this.cookedText = cookedText;
    this.customMeal = customMeal;
    this.favoriteContainer = favoriteContainer;
    this.favoriteImage = favoriteImage;
    this.favoriteText = favoriteText;
    this.shoppingListContainer = shoppingListContainer;
    this.shoppingListImage = shoppingListImage;
    this.shoppingListText = shoppingListText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works on a root inflated elsewhere and neither inflates nor attaches anything.
   */
  @NonNull
  public static RecipeActionBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // background and border are optional in this layout
      View background = ViewBindings.findChildViewById(rootView, R.id.background);

      // The two optional lookups leave id untouched, because a null result is accepted and never
      // reported.
      View border = ViewBindings.findChildViewById(rootView, R.id.border);

      // id is updated before every required lookup so the message after a break names the view
      // that was not found; with cooked_image and favorite_text both absent, cooked_image is
      // reported because it is checked first.
      id = R.id.cooked_container;
      ConstraintLayout cookedContainer = ViewBindings.findChildViewById(rootView, id);
      if (cookedContainer == null) {
        break missingId;
      }

      id = R.id.cooked_image;
      AppCompatImageView cookedImage = ViewBindings.findChildViewById(rootView, id);
      if (cookedImage == null) {
        break missingId;
      }

      id = R.id.cooked_text;
      AppCompatTextView cookedText = ViewBindings.findChildViewById(rootView, id);
      if (cookedText == null) {
        break missingId;
      }

      id = R.id.custom_meal;
      // The generic lookup casts its result to MaterialButton, so a view of another class under
      // custom_meal throws ClassCastException here.
      MaterialButton customMeal = ViewBindings.findChildViewById(rootView, id);
      if (customMeal == null) {
        break missingId;
      }

      id = R.id.favorite_container;
      ConstraintLayout favoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteContainer == null) {
        break missingId;
      }

      id = R.id.favorite_image;
      AppCompatImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.favorite_text;
      AppCompatTextView favoriteText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.shopping_list_container;
      ConstraintLayout shoppingListContainer = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListContainer == null) {
        break missingId;
      }

      id = R.id.shopping_list_image;
      AppCompatImageView shoppingListImage = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListImage == null) {
        break missingId;
      }

      id = R.id.shopping_list_text;
      AppCompatTextView shoppingListText = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new RecipeActionBarBinding((ConstraintLayout) rootView, background, border,
          cookedContainer, cookedImage, cookedText, customMeal, favoriteContainer, favoriteImage,
          favoriteText, shoppingListContainer, shoppingListImage, shoppingListText);
    }
    // Reached only after a break, so id here is always the id of a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
