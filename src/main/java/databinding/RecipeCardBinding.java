/*
 * Inflates or wraps the recipe card layout and resolves its seven required child views into final
 * public fields, so callers reach each widget without further lookups. Both inflate overloads end
 * in bind. bind searches below the root for each ID in a fixed alphabetical order, then either
 * builds the holder through the private constructor or throws naming the first ID it could not
 * find. The root view must be a LinearLayout, and getRoot returns that same instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for recipe_card_databinding.xml.
 */
public final class RecipeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ingredientsTextView;

  @NonNull
  public final FrameLayout padlockLayout;

  @NonNull
  public final ImageView posterImageView;

  @NonNull
  public final ImageView premiumRibbonIconImageView;

  @NonNull
  public final TextView primaryAnnotationChip;

  @NonNull
  public final ImageView publisherIconImageView;

  @NonNull
  public final TextView titleText;

  private RecipeCardBinding(@NonNull LinearLayout rootView, @NonNull TextView ingredientsTextView, @NonNull FrameLayout padlockLayout, @NonNull ImageView posterImageView, @NonNull ImageView premiumRibbonIconImageView, @NonNull TextView primaryAnnotationChip, @NonNull ImageView publisherIconImageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ingredientsTextView = ingredientsTextView;
    this.padlockLayout = padlockLayout;
    this.posterImageView = posterImageView;
    this.premiumRibbonIconImageView = premiumRibbonIconImageView;
    this.primaryAnnotationChip = primaryAnnotationChip;
    this.publisherIconImageView = publisherIconImageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout parameters, and attaching is
    // done by addView below. If attachToParent is true but parent is null, that addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.recipe_card_databinding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, with id still holding
    // the ID that failed; falling through to the return means all seven were found.
    missingId: {
      id = R.id.ingredientsTextView;
      TextView ingredientsTextView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsTextView == null) {
        break missingId;
      }

      id = R.id.padlockLayout;
      FrameLayout padlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (padlockLayout == null) {
        break missingId;
      }

      id = R.id.posterImageView;
      ImageView posterImageView = ViewBindings.findChildViewById(rootView, id);
      if (posterImageView == null) {
        break missingId;
      }

      id = R.id.premiumRibbonIconImageView;
      // Example: if the first three lookups succeed and this one returns null, the break leaves id
      // set to R.id.premiumRibbonIconImageView, so the message names that resource and the later
      // IDs are never checked.
      ImageView premiumRibbonIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (premiumRibbonIconImageView == null) {
        break missingId;
      }

      id = R.id.primaryAnnotationChip;
      TextView primaryAnnotationChip = ViewBindings.findChildViewById(rootView, id);
      if (primaryAnnotationChip == null) {
        break missingId;
      }

      id = R.id.publisherIconImageView;
      ImageView publisherIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (publisherIconImageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if every
      // child was found.
      return new RecipeCardBinding((LinearLayout) rootView, ingredientsTextView, padlockLayout, posterImageView, premiumRibbonIconImageView, primaryAnnotationChip, publisherIconImageView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
