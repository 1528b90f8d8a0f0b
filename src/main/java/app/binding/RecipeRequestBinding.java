/*
 * Binds a ConstraintLayout root holding an icon, a LinearLayout and a text view, all required.
 * bind looks them up in order and, through the labeled block, throws a NullPointerException naming
 * the first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.altbeacon.beacon.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecipeRequestBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView icon;

  public final LinearLayout recipeRequestLayout;

  public final TextView text;

  private RecipeRequestBinding(ConstraintLayout rootView, AppCompatImageView icon,
      LinearLayout recipeRequestLayout, TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.recipeRequestLayout = recipeRequestLayout;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecipeRequestBinding bind(View rootView) {
    int id;
    missingId: {
      // The icon and text ids come from the imported org.altbeacon.beacon R class, while
      // recipe_request_layout is qualified with tv.every.delishkitchen.R. Each lookup matches
      // whatever integer the chosen class holds.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = tv.every.delishkitchen.R.id.recipe_request_layout;
      LinearLayout recipeRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipeRequestLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RecipeRequestBinding((ConstraintLayout) rootView, icon, recipeRequestLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
