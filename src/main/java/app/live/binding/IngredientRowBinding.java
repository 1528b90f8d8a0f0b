/*
 * Holds the two text views of the ingredient_row layout: the name and the servings. inflate
 * inflates the layout and passes its root to bind. bind looks both views up and throws a
 * NullPointerException that names the first id it cannot find. The root is cast to LinearLayout,
 * so the layout's top view must be one.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for ingredient_row.xml.
 */
public final class IngredientRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView servingsText;

  private IngredientRowBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView servingsText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.servingsText = servingsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout's root itself. Only after that is it added to the
    // parent, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.ingredient_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientRowBinding bind(@NonNull View rootView) {
    // The name is looked up before the servings, and the first one missing ends the block. A
    // layout that lacks both therefore reports only nameText.
    int id;
    missingId: {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.servingsText;
      TextView servingsText = ViewBindings.findChildViewById(rootView, id);
      if (servingsText == null) {
        break missingId;
      }

      return new IngredientRowBinding((LinearLayout) rootView, nameText, servingsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
