/*
 * Binds the nutrient_item layout. inflate creates the view tree and bind looks up twelve children
 * by id: five TextViews, one ImageView and six views typed only as View. bind stores them beside
 * the LinearLayout root. The lookups run in alphabetical order, and the first missing id stops
 * binding with a NullPointerException naming it, so every field of a returned binding is non-null.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for nutrient_item.xml.
 */
public final class NutrientItemBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calorieText;

  /**
   * carbohydrateItem, dietaryFiberItem, lipidItem, proteinItem, saccharideItem and saltItem are
   * typed as plain View. A view of any class satisfies these lookups, and callers get only the
   * View API through these fields.
   */
  @NonNull
  public final View carbohydrateItem;

  @NonNull
  public final View dietaryFiberItem;

  @NonNull
  public final View lipidItem;

  @NonNull
  public final TextView nutrientAmountText;

  @NonNull
  public final ImageView nutrientImage;

  @NonNull
  public final TextView nutrientNameText;

  @NonNull
  public final View proteinItem;

  @NonNull
  public final View saccharideItem;

  @NonNull
  public final View saltItem;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  /**
   * Reached only from bind, with all twelve children already checked for null.
   */
  private NutrientItemBinding(@NonNull LinearLayout rootView, @NonNull TextView calorieText, @NonNull View carbohydrateItem, @NonNull View dietaryFiberItem, @NonNull View lipidItem, @NonNull TextView nutrientAmountText, @NonNull ImageView nutrientImage, @NonNull TextView nutrientNameText, @NonNull View proteinItem, @NonNull View saccharideItem, @NonNull View saltItem, @NonNull TextView titleText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.calorieText = calorieText;
    this.carbohydrateItem = carbohydrateItem;
    this.dietaryFiberItem = dietaryFiberItem;
    this.lipidItem = lipidItem;
    this.nutrientAmountText = nutrientAmountText;
    this.nutrientImage = nutrientImage;
    this.nutrientNameText = nutrientNameText;
    this.proteinItem = proteinItem;
    this.saccharideItem = saccharideItem;
    this.saltItem = saltItem;
    this.titleText = titleText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutrientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutrientItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is left false so the inflater hands back the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.nutrient_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutrientItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, and after a break it names the first view that was not
    // found.
    int id;
    // Each null result breaks to the throw below, and the return inside runs only when all twelve
    // views exist.
    missingId: {
      id = R.id.calorieText;
      // findChildViewById looks through rootView's descendants and does not match rootView itself.
      TextView calorieText = ViewBindings.findChildViewById(rootView, id);
      if (calorieText == null) {
        break missingId;
      }

      id = R.id.carbohydrateItem;
      // The View type here makes the lookup accept any class registered under this id.
      View carbohydrateItem = ViewBindings.findChildViewById(rootView, id);
      if (carbohydrateItem == null) {
        break missingId;
      }

      id = R.id.dietaryFiberItem;
      View dietaryFiberItem = ViewBindings.findChildViewById(rootView, id);
      if (dietaryFiberItem == null) {
        break missingId;
      }

      id = R.id.lipidItem;
      View lipidItem = ViewBindings.findChildViewById(rootView, id);
      if (lipidItem == null) {
        break missingId;
      }

      id = R.id.nutrientAmountText;
      TextView nutrientAmountText = ViewBindings.findChildViewById(rootView, id);
      if (nutrientAmountText == null) {
        break missingId;
      }

      id = R.id.nutrientImage;
      ImageView nutrientImage = ViewBindings.findChildViewById(rootView, id);
      if (nutrientImage == null) {
        break missingId;
      }

      id = R.id.nutrientNameText;
      TextView nutrientNameText = ViewBindings.findChildViewById(rootView, id);
      if (nutrientNameText == null) {
        break missingId;
      }

      id = R.id.proteinItem;
      View proteinItem = ViewBindings.findChildViewById(rootView, id);
      if (proteinItem == null) {
        break missingId;
      }

      id = R.id.saccharideItem;
      View saccharideItem = ViewBindings.findChildViewById(rootView, id);
      if (saccharideItem == null) {
        break missingId;
      }

      id = R.id.saltItem;
      View saltItem = ViewBindings.findChildViewById(rootView, id);
      if (saltItem == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // Every argument has been checked by this point, matching the @NonNull fields.
      return new NutrientItemBinding((LinearLayout) rootView, calorieText, carbohydrateItem, dietaryFiberItem, lipidItem, nutrientAmountText, nutrientImage, nutrientNameText, proteinItem, saccharideItem, saltItem, titleText, unitText);
    }
    // For example, if calorieText and carbohydrateItem are found but dietaryFiberItem is not, id
    // stays at R.id.dietaryFiberItem and the message ends in id/dietaryFiberItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
