/*
 * Binds a layout with a LinearLayout root holding a ChipGroup, an AppCompatEditText and a
 * TextView. The inflate overloads inflate the layout and pass the root to bind, which looks the
 * three views up in a fixed order. The first absent view stops the search and becomes a
 * NullPointerException naming its id. Only when all three are found is the binding built.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import com.google.android.material.chip.ChipGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for ingredient_input.xml.
 */
public final class IngredientInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipContainer;

  @NonNull
  public final AppCompatEditText ingredientAreaEditText;

  @NonNull
  public final TextView limitText;

  private IngredientInputBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipContainer, @NonNull AppCompatEditText ingredientAreaEditText, @NonNull TextView limitText) {
    this.rootView = rootView;
    this.chipContainer = chipContainer;
    this.ingredientAreaEditText = ingredientAreaEditText;
    this.limitText = limitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false keeps the inflater from attaching, so the result is the layout root that bind
    // expects. parent is still used for layout params.
    View root = inflater.inflate(R.layout.ingredient_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup. If chipContainer is found but
    // ingredientAreaEditText is not, the break leaves id at ingredientAreaEditText and the message
    // names that one.
    missingId: {
      id = R.id.chipContainer;
      ChipGroup chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.ingredientAreaEditText;
      AppCompatEditText ingredientAreaEditText = ViewBindings.findChildViewById(rootView, id);
      if (ingredientAreaEditText == null) {
        break missingId;
      }

      id = R.id.limitText;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a LinearLayout.
      return new IngredientInputBinding((LinearLayout) rootView, chipContainer, ingredientAreaEditText, limitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
