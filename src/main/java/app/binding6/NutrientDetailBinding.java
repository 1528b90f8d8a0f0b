/*
 * Binds a large ConstraintLayout-rooted layout, with no inflate method, to seventeen children: six
 * nutrient item views, five text views, two images, two linear layouts, a nested constraint
 * container and a divider. bind fills them in a fixed order that interleaves the nutrient views
 * with texts and layouts, and the constructor takes them in that same order. The first lookup that
 * returns null aborts with that view's resource name. Extra views in the layout are ignored, but
 * removing or renaming any of these seventeen ids makes every bind call throw.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NutrientDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * titleText is bound to Id.header_text, whereas textThree further down takes Id.title_text, so
   * the field names do not follow the ids.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecipeDescNutrientItemView nutrientOne;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final RecipeDescNutrientItemView nutrientTwo;

  @NonNull
  public final RecipeDescNutrientItemView nutrientThree;

  /**
   * containerLayout is a ConstraintLayout found below the root, so it is a separate view from
   * rootView and from what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecipeDescNutrientItemView nutrientFour;

  @NonNull
  public final RecipeDescNutrientItemView nutrientFive;

  @NonNull
  public final RecipeDescNutrientItemView nutrientSix;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView shapeImageView;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatTextView textFour;

  /**
   * Parameter order matches the argument order in bind, which follows the lookup sequence rather
   * than grouping by type; since several parameters share a type, swapping two of them would still
   * compile and assign each view to the wrong field.
   */
  private NutrientDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull RecipeDescNutrientItemView nutrientOne,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull RecipeDescNutrientItemView nutrientTwo,
      @NonNull RecipeDescNutrientItemView nutrientThree,
      @NonNull ConstraintLayout containerLayout,
      @NonNull RecipeDescNutrientItemView nutrientFour,
      @NonNull RecipeDescNutrientItemView nutrientFive,
      @NonNull RecipeDescNutrientItemView nutrientSix, @NonNull View divider,
      @NonNull ShapeableImageView shapeImageView, @NonNull AppCompatTextView textThree,
      @NonNull LinearLayout linearLayout2, @NonNull AppCompatTextView textFour) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.nutrientOne = nutrientOne;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.nutrientTwo = nutrientTwo;
    this.nutrientThree = nutrientThree;
    this.containerLayout = containerLayout;
    this.nutrientFour = nutrientFour;
    this.nutrientFive = nutrientFive;
    this.nutrientSix = nutrientSix;
    this.divider = divider;
    this.shapeImageView = shapeImageView;
    this.textThree = textThree;
    this.linearLayout2 = linearLayout2;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutrientDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = Id.header_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The nutrient views are not fetched together: first_nutrient comes here, second and third
      // after the detail texts, and fourth to sixth after nutrient_container, so failures are
      // reported in this sequence.
      id = Id.first_nutrient;
      RecipeDescNutrientItemView nutrientOne = ViewBindings.findChildViewById(rootView, id);
      if (nutrientOne == null) {
        break missingId;
      }

      id = Id.detail_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = Id.detail_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = Id.first_detail_text;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = Id.second_detail_text;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = Id.second_nutrient;
      RecipeDescNutrientItemView nutrientTwo = ViewBindings.findChildViewById(rootView, id);
      if (nutrientTwo == null) {
        break missingId;
      }

      id = Id.third_nutrient;
      RecipeDescNutrientItemView nutrientThree = ViewBindings.findChildViewById(rootView, id);
      if (nutrientThree == null) {
        break missingId;
      }

      id = Id.nutrient_container;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = Id.fourth_nutrient;
      RecipeDescNutrientItemView nutrientFour = ViewBindings.findChildViewById(rootView, id);
      if (nutrientFour == null) {
        break missingId;
      }

      id = Id.fifth_nutrient;
      RecipeDescNutrientItemView nutrientFive = ViewBindings.findChildViewById(rootView, id);
      if (nutrientFive == null) {
        break missingId;
      }

      id = Id.sixth_nutrient;
      RecipeDescNutrientItemView nutrientSix = ViewBindings.findChildViewById(rootView, id);
      if (nutrientSix == null) {
        break missingId;
      }

      // The divider is kept as a plain View, so any view class with this id passes the lookup.
      id = Id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = Id.shapeable_image;
      ShapeableImageView shapeImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageView == null) {
        break missingId;
      }

      // textThree takes Id.title_text and must be a text view; the header text above is a separate
      // view with its own id.
      id = Id.title_text;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = Id.footer_layout;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = Id.footer_text;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // With all seventeen views resolved, the cast of rootView to ConstraintLayout is the last
      // check, so a root of another layout type throws ClassCastException only after every lookup
      // has succeeded.
      return new NutrientDetailBinding((ConstraintLayout) rootView, titleText, nutrientOne,
          imageView, linearLayout, textOne, textTwo, nutrientTwo, nutrientThree, containerLayout,
          nutrientFour, nutrientFive, nutrientSix, divider, shapeImageView, textThree, linearLayout2,
          textFour);
    }
    // If several ids are missing, only the first in lookup order is reported: with header_text
    // present but first_nutrient and divider missing, id holds Id.first_nutrient when the block
    // exits, and the divider lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
