/*
 * Gives typed access to the chip group and header of the trending ingredients layout, whose root
 * must be a LinearLayout. Inflating builds the root with the parent's layout params, optionally
 * attaches it, then hands it to bind, which checks each required child before building the holder.
 */
package app.binding.recipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.chip.ChipGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for layout_search_trend_ingredients.xml.
 */
public final class TrendIngredientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipContainer;

  @NonNull
  public final TextView header;

  private TrendIngredientsBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipContainer, @NonNull TextView header) {
    this.rootView = rootView;
    this.chipContainer = chipContainer;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendIngredientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_trend_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendIngredientsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run chip container first, then header, and id is reassigned just before each; if
    // both are absent, the break at the first one leaves id as the chip container's, so only that
    // id is named.
    missingId: {
      id = R.id.chipContainer;
      ChipGroup chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new TrendIngredientsBinding((LinearLayout) rootView, chipContainer, header);
    }
    // getResourceName turns the numeric id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
