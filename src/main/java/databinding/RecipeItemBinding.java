/*
 * Resolves the recipe item layout's five required child views into final fields on a holder whose
 * root is a CardView. Both inflate overloads create the view tree and pass it to bind, which looks
 * up each ID in turn and throws on the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import tv.every.delishkitchen.R;

/**
 * View binding for recipe_item_databinding.xml.
 */
public final class RecipeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FloatingActionButton favoriteButton;

  @NonNull
  public final ImageView padlockIcon;

  @NonNull
  public final ImageView recipeImage;

  /**
   * Declared as plain View, so any widget class carrying this ID passes the lookup, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View recommendItemPr;

  @NonNull
  public final TextView titleText;

  private RecipeItemBinding(@NonNull CardView rootView, @NonNull FloatingActionButton favoriteButton, @NonNull ImageView padlockIcon, @NonNull ImageView recipeImage, @NonNull View recommendItemPr, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.padlockIcon = padlockIcon;
    this.recipeImage = recipeImage;
    this.recommendItemPr = recommendItemPr;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, shapes the root's layout parameters. The view joins the parent only
    // through the addView call when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recipe_item_databinding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favoriteButton;
      // findChildViewById is generic, so the cast to FloatingActionButton happens at this
      // assignment; a view with this ID of another class throws ClassCastException rather than
      // yielding null.
      FloatingActionButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.padlockIcon;
      ImageView padlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (padlockIcon == null) {
        break missingId;
      }

      id = R.id.recipeImage;
      ImageView recipeImage = ViewBindings.findChildViewById(rootView, id);
      if (recipeImage == null) {
        break missingId;
      }

      id = R.id.recommendItemPr;
      View recommendItemPr = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemPr == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root to CardView is what lets getRoot return CardView; a different root class
      // throws ClassCastException here.
      return new RecipeItemBinding((CardView) rootView, favoriteButton, padlockIcon, recipeImage, recommendItemPr, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
