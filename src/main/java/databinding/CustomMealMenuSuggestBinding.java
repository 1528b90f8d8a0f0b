/*
 * Gives typed access to the close button and the RecyclerView of the custom_meal_menu_suggest
 * layout. Inflation goes through bind, which requires both children. bind throws a
 * NullPointerException naming the first missing id, and closeButton is checked before
 * recyclerView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for custom_meal_menu_suggest.xml.
 */
public final class CustomMealMenuSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  private CustomMealMenuSuggestBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMealMenuSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached binding with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMealMenuSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here the parent only supplies layout params. When attachToParent is true, parent must not be
    // null because it receives the root below.
    View root = inflater.inflate(R.layout.custom_meal_menu_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMealMenuSuggestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is by id under rootView. A view of another class under this id would fail the
      // cast to Button when the result is assigned.
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The cast requires the layout's top
      // element to be a LinearLayout.
      return new CustomMealMenuSuggestBinding((LinearLayout) rootView, closeButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
