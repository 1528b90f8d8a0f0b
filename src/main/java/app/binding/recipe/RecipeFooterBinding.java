/*
 * Wraps a recipe footer layout whose root is a ConstraintLayout and gives typed access to eleven
 * child views, including two buttons, a card and a footer row. Callers inflate it, with or without
 * a parent, or bind an existing view. Both paths end in bind, which resolves every child by
 * resource ID and throws naming the first missing view. Several fields are filled from
 * footer-prefixed IDs rather than IDs matching their field names.
 */
package app.binding.recipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.param.ResourceIds;
import resources.ResourceLayouts;

public final class RecipeFooterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found by the footerCardView ID rather than being the root; the constructor receives it as
   * cardView2.
   */
  public final CardView cardView;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView headerText;

  public final MaterialButton firstButton;

  public final FrameLayout buttonFrame;

  public final MaterialButton secondButton;

  public final TextView footerText;

  public final AppCompatImageView iconImage;

  public final Space spacer;

  public final LinearLayout footerLayout;

  public final AppCompatTextView actionText;

  /**
   * Argument order does not follow field order: cardView2 and contentLayout come after
   * footerLayout, and bind must pass them in exactly this sequence.
   */
  private RecipeFooterBinding(ConstraintLayout rootView, AppCompatTextView headerText,
      MaterialButton firstButton, FrameLayout buttonFrame, MaterialButton secondButton,
      TextView footerText, AppCompatImageView iconImage, Space spacer,
      LinearLayout footerLayout, CardView cardView2, ConstraintLayout contentLayout,
      AppCompatTextView actionText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.firstButton = firstButton;
    this.buttonFrame = buttonFrame;
    this.secondButton = secondButton;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.spacer = spacer;
    this.footerLayout = footerLayout;
    this.cardView = cardView2;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is never
   * attached.
   */
  public static RecipeFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout root, then attaches it to parent only
   * when asked; attachToParent true with a null parent throws a NullPointerException at addView.
   */
  public static RecipeFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceLayouts.recipeFooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eleven children in order and breaks out at the first null so id names the missing
   * view; only after all lookups succeed is the root cast to ConstraintLayout and the binding
   * built.
   */
  public static RecipeFooterBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.buttonFrame;
      FrameLayout buttonFrame = ViewBindings.findChildViewById(rootView, id);
      if (buttonFrame == null) {
        break missingId;
      }

      id = ResourceIds.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The iconImage field is filled from the footerIconImage ID, and cardView and contentLayout
      // below follow the same pattern.
      id = ResourceIds.footerIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.footerCardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.footerContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new RecipeFooterBinding((ConstraintLayout) rootView, headerText, firstButton,
          buttonFrame, secondButton, footerText, iconImage, spacer, footerLayout, cardView,
          contentLayout, actionText);
    }
    // Reached only via a break; the message ends with the full resource name of the ID held in id,
    // for example the footerText entry if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
