/*
 * Holds the views of the ingredient_group layout. inflate inflates the layout and hands its root
 * to bind. bind finds the group name text and throws a NullPointerException that names the id when
 * that view is missing. The root must be a LinearLayout, because bind casts it.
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
 * View binding for ingredient_group.xml.
 */
public final class IngredientGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupNameText;

  private IngredientGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView groupNameText) {
    this.rootView = rootView;
    this.groupNameText = groupNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that inflate returns the layout's own root, not the parent, which
    // bind needs. The root is added to the parent afterwards only when asked.
    View root = inflater.inflate(R.layout.ingredient_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labelled block with id still holding that view's id, so the
    // exception names the view that failed.
    int id;
    missingId: {
      id = R.id.groupNameText;
      TextView groupNameText = ViewBindings.findChildViewById(rootView, id);
      if (groupNameText == null) {
        break missingId;
      }

      return new IngredientGroupBinding((LinearLayout) rootView, groupNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
