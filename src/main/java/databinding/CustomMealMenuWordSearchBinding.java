/*
 * Binds the custom_meal_menu_word_search layout through seven required child views, among them a
 * SearchView, a ChipGroup, a RecyclerView and a FrameLayout. Both inflate overloads end in bind,
 * which resolves the children in a fixed order. bind fails on the first absent child with a
 * NullPointerException carrying that id's resource name. A returned binding therefore has every
 * field filled, and getRoot gives the LinearLayout that the caller places on screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import tv.every.delishkitchen.R;

/**
 * View binding for custom_meal_menu_word_search.xml.
 */
public final class CustomMealMenuWordSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, like emptyView, so callers get no subclass methods without their own cast.
   */
  @NonNull
  public final View bannerView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final FrameLayout suggestionContainer;

  private CustomMealMenuWordSearchBinding(@NonNull LinearLayout rootView, @NonNull View bannerView, @NonNull ChipGroup chipGroup, @NonNull TextView emptyMessage, @NonNull View emptyView, @NonNull RecyclerView recyclerView, @NonNull SearchView searchView, @NonNull FrameLayout suggestionContainer) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.chipGroup = chipGroup;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.suggestionContainer = suggestionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMealMenuWordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMealMenuWordSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets bind work on the
    // layout's own root. If inflate attached the view itself, it would return parent instead.
    View root = inflater.inflate(R.layout.custom_meal_menu_word_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMealMenuWordSearchBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error. If both chipGroup and searchView were missing, the message
    // would name chipGroup because it is checked first.
    missingId: {
      id = R.id.bannerView;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.suggestionContainer;
      FrameLayout suggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestionContainer == null) {
        break missingId;
      }

      return new CustomMealMenuWordSearchBinding((LinearLayout) rootView, bannerView, chipGroup, emptyMessage, emptyView, recyclerView, searchView, suggestionContainer);
    }
    // id still holds the value set just before the failed lookup, so the reported name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
