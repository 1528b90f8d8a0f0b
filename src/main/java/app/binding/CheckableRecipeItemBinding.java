/*
 * Holds typed references to the six child views of a checkable recipe row whose root is a
 * ConstraintLayout, so callers use fields instead of repeated view lookups. bind takes a root that
 * is already inflated and looks up each id in a fixed order, stopping at the first one that is
 * absent. The id held at that moment is turned into its resource name and reported in a
 * NullPointerException, so a binding object exists only when every view was found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import org.altbeacon.beacon.R;

public final class CheckableRecipeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout infoClickArea;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemServing;

  @NonNull
  public final AppCompatImageView usedRecipeIcon;

  private CheckableRecipeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull View divider,
      @NonNull ConstraintLayout infoClickArea, @NonNull TextView itemName,
      @NonNull TextView itemServing, @NonNull AppCompatImageView usedRecipeIcon) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.divider = divider;
    this.infoClickArea = infoClickArea;
    this.itemName = itemName;
    this.itemServing = itemServing;
    this.usedRecipeIcon = usedRecipeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableRecipeItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id of
    // the view that was not found; for example, if checkbox and divider exist but
    // info_click_area_layout does not, the exception names that third id.
    int id;
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = tv.every.delishkitchen.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = tv.every.delishkitchen.R.id.info_click_area_layout;
      ConstraintLayout infoClickArea = ViewBindings.findChildViewById(rootView, id);
      if (infoClickArea == null) {
        break missingId;
      }

      id = tv.every.delishkitchen.R.id.item_name_text_view;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = tv.every.delishkitchen.R.id.item_serving_text_view;
      TextView itemServing = ViewBindings.findChildViewById(rootView, id);
      if (itemServing == null) {
        break missingId;
      }

      id = tv.every.delishkitchen.R.id.used_recipe_icon_image_view;
      AppCompatImageView usedRecipeIcon = ViewBindings.findChildViewById(rootView, id);
      if (usedRecipeIcon == null) {
        break missingId;
      }

      // The cast expects the root passed in to be a ConstraintLayout itself; a root of another
      // type fails here with a ClassCastException instead of the missing-view exception.
      return new CheckableRecipeItemBinding((ConstraintLayout) rootView, checkBox, divider,
          infoClickArea, itemName, itemServing, usedRecipeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
