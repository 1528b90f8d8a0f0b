/*
 * Wraps the fragment_custom_meal_menu_conditions layout: a LinearLayout root with a RecyclerView
 * and a search Button, exposed as typed fields. Both inflate overloads inflate without attaching,
 * add the root to the parent only on request, and then call bind. bind searches for the list and
 * then the button; a missing child ends the labelled block so that the exception can name it.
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
 * View binding for fragment_custom_meal_menu_conditions.xml.
 */
public final class FragmentCustomMealMenuConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button searchButton;

  /**
   * Private, so every instance comes from bind after both children have been found.
   */
  private FragmentCustomMealMenuConditionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Button searchButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomMealMenuConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomMealMenuConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_meal_menu_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomMealMenuConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is rewritten before each lookup so that, after a break, it names the view that was
      // missing rather than one that was found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; any other type throws ClassCastException.
      return new FragmentCustomMealMenuConditionsBinding((LinearLayout) rootView, recyclerView, searchButton);
    }
    // Runs only after a break, putting the resource name of the missing id into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
