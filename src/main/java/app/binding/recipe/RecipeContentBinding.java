/*
 * Wraps a recipe content layout whose root is a ConstraintLayout and gives typed access to its
 * nineteen child views. Callers either inflate the layout, which then binds it, or bind a view
 * they already have. bind resolves each child by resource ID and either returns a complete binding
 * or throws. Every child field in a returned binding came from a successful lookup, because the
 * constructor runs only after all nineteen lookups succeed.
 */
package app.binding.recipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.param.ResourceIds;
import resources.ResourceLayouts;

public final class RecipeContentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept as is and returned by getRoot; it is distinct from
   * contentLayout, which is a child found by ID.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView iconImage;

  public final View divider;

  public final AppCompatImageView chevronImage;

  public final FrameLayout firstFrame;

  public final TextView firstText;

  public final FrameLayout secondFrame;

  public final FrameLayout thirdFrame;

  public final AppCompatImageView thirdImage;

  public final FrameLayout fourthFrame;

  public final AppCompatImageView fourthImage;

  public final FrameLayout fifthFrame;

  public final TextView fifthText;

  public final CardView cardView;

  public final AppCompatImageView cardImage;

  public final TextView cardTitle;

  public final FrameLayout cardFrame;

  public final TextView cardSubtitle;

  public final TextView bottomText;

  /**
   * Parameter order differs from field order, with contentLayout last; bind passes its arguments
   * in this parameter order, so the two must change together.
   */
  private RecipeContentBinding(ConstraintLayout rootView, AppCompatImageView iconImage,
      View divider, AppCompatImageView chevronImage,
      FrameLayout firstFrame, TextView firstText,
      FrameLayout secondFrame, FrameLayout thirdFrame,
      AppCompatImageView thirdImage, FrameLayout fourthFrame,
      AppCompatImageView fourthImage, FrameLayout fifthFrame,
      TextView fifthText, CardView cardView, AppCompatImageView cardImage,
      TextView cardTitle, FrameLayout cardFrame, TextView cardSubtitle,
      TextView bottomText, ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.divider = divider;
    this.chevronImage = chevronImage;
    this.firstFrame = firstFrame;
    this.firstText = firstText;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.thirdImage = thirdImage;
    this.fourthFrame = fourthFrame;
    this.fourthImage = fourthImage;
    this.fifthFrame = fifthFrame;
    this.fifthText = fifthText;
    this.cardView = cardView;
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
    this.cardFrame = cardFrame;
    this.cardSubtitle = cardSubtitle;
    this.bottomText = bottomText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the layout root is returned rather than the parent, then
   * adds it to parent only on request; attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  public static RecipeContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build layout params for the root
    // from that parent.
    View root = inflater.inflate(ResourceLayouts.recipeContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first missing one, so the
   * constructor is reached only when all nineteen are found. The root is cast to ConstraintLayout
   * at the return, so a root of any other type throws ClassCastException there.
   */
  public static RecipeContentBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so a break leaves id pointing at the
      // exact missing view; for example, if divider is absent, id equals ResourceIds.divider when
      // control reaches the throw.
      id = ResourceIds.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.chevronImage;
      AppCompatImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = ResourceIds.firstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = ResourceIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.secondFrame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = ResourceIds.thirdFrame;
      FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      id = ResourceIds.thirdImage;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ResourceIds.fourthFrame;
      FrameLayout fourthFrame = ViewBindings.findChildViewById(rootView, id);
      if (fourthFrame == null) {
        break missingId;
      }

      id = ResourceIds.fourthImage;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = ResourceIds.fifthFrame;
      FrameLayout fifthFrame = ViewBindings.findChildViewById(rootView, id);
      if (fifthFrame == null) {
        break missingId;
      }

      id = ResourceIds.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ResourceIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.cardImage;
      AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = ResourceIds.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = ResourceIds.cardFrame;
      FrameLayout cardFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = ResourceIds.cardSubtitle;
      TextView cardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // contentLayout is looked up last even though the constructor stores it second; lookup order
      // only decides which ID is reported when several views are missing.
      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new RecipeContentBinding((ConstraintLayout) rootView,
          iconImage, divider, chevronImage, firstFrame, firstText, secondFrame, thirdFrame,
          thirdImage, fourthFrame, fourthImage, fifthFrame, fifthText, cardView, cardImage,
          cardTitle, cardFrame, cardSubtitle, bottomText, contentLayout);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its resource name for the
    // message, and would itself throw Resources.NotFoundException for an ID the resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
