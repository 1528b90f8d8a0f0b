/*
 * Gives typed access to the item_meal_menu_top layout: a FrameLayout root holding a title
 * TextView, a RecyclerView list and transparentView. The static inflate methods create the layout
 * and pass the root to bind. bind resolves the three children in order and fails fast with
 * NullPointerException on the first one missing, so a returned binding never holds a null view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for item_meal_menu_top.xml.
 */
public final class ItemMealMenuTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View transparentView;

  private ItemMealMenuTopBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText, @NonNull RecyclerView itemList, @NonNull View transparentView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.itemList = itemList;
    this.transparentView = transparentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealMenuTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealMenuTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; with attach false the inflater returns the new root
    // itself, so bind gets the right view.
    View root = inflater.inflate(R.layout.item_meal_menu_top, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealMenuTopBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check makes a null root fail here
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Lookups run in field order; the first failing one throws, and the lookups after it are never
    // made.
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleText)));
    }
    RecyclerView itemList = ViewBindings.findChildViewById(rootView, R.id.itemList);
    if (itemList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.itemList)));
    }
    View transparentView = ViewBindings.findChildViewById(rootView, R.id.transparentView);
    if (transparentView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.transparentView)));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ItemMealMenuTopBinding((FrameLayout) rootView, titleText, itemList, transparentView);
  }
}
