/*
 * Inflates or wraps the favorite group item layout and exposes eighteen child views under a
 * LinearLayout root: four numbered sets each of delete icon, delete overlay, maintenance label and
 * recipe image, plus a group name and a recipe count. bind finds each view by id in a fixed order
 * and constructs the binding only when all exist. The first missing id ends the search and is
 * named in a NullPointerException. Both inflate overloads delegate to bind, so inflation and
 * wrapping an existing view pass the same checks.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for favorite_group_item.xml.
 */
public final class FavoriteGroupItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * deleteIcon1 to deleteIcon4 are typed AppCompatImageView, so the view under each id must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView deleteIcon1;

  @NonNull
  public final AppCompatImageView deleteIcon2;

  @NonNull
  public final AppCompatImageView deleteIcon3;

  @NonNull
  public final AppCompatImageView deleteIcon4;

  /**
   * deleteOverlay1 to deleteOverlay4 are FrameLayout containers; bind checks only that each exists
   * and has that type.
   */
  @NonNull
  public final FrameLayout deleteOverlay1;

  @NonNull
  public final FrameLayout deleteOverlay2;

  @NonNull
  public final FrameLayout deleteOverlay3;

  @NonNull
  public final FrameLayout deleteOverlay4;

  /**
   * groupName and the maintenance labels are TextViews, looked up and checked like the other
   * children.
   */
  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView maintenanceLabel1;

  @NonNull
  public final TextView maintenanceLabel2;

  @NonNull
  public final TextView maintenanceLabel3;

  @NonNull
  public final TextView maintenanceLabel4;

  @NonNull
  public final TextView recipeCount;

  /**
   * recipeImage1 to recipeImage4 share the AppCompatImageView type rule of the delete icons.
   */
  @NonNull
  public final AppCompatImageView recipeImage1;

  @NonNull
  public final AppCompatImageView recipeImage2;

  @NonNull
  public final AppCompatImageView recipeImage3;

  @NonNull
  public final AppCompatImageView recipeImage4;

  /**
   * Parameter order follows the lookup order in bind; values are stored unchanged with no further
   * checks.
   */
  private FavoriteGroupItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView deleteIcon1, @NonNull AppCompatImageView deleteIcon2, @NonNull AppCompatImageView deleteIcon3, @NonNull AppCompatImageView deleteIcon4, @NonNull FrameLayout deleteOverlay1, @NonNull FrameLayout deleteOverlay2, @NonNull FrameLayout deleteOverlay3, @NonNull FrameLayout deleteOverlay4, @NonNull TextView groupName, @NonNull TextView maintenanceLabel1, @NonNull TextView maintenanceLabel2, @NonNull TextView maintenanceLabel3, @NonNull TextView maintenanceLabel4, @NonNull TextView recipeCount, @NonNull AppCompatImageView recipeImage1, @NonNull AppCompatImageView recipeImage2, @NonNull AppCompatImageView recipeImage3, @NonNull AppCompatImageView recipeImage4) {
    this.rootView = rootView;
    this.deleteIcon1 = deleteIcon1;
    this.deleteIcon2 = deleteIcon2;
    this.deleteIcon3 = deleteIcon3;
    this.deleteIcon4 = deleteIcon4;
    this.deleteOverlay1 = deleteOverlay1;
    this.deleteOverlay2 = deleteOverlay2;
    this.deleteOverlay3 = deleteOverlay3;
    this.deleteOverlay4 = deleteOverlay4;
    this.groupName = groupName;
    this.maintenanceLabel1 = maintenanceLabel1;
    this.maintenanceLabel2 = maintenanceLabel2;
    this.maintenanceLabel3 = maintenanceLabel3;
    this.maintenanceLabel4 = maintenanceLabel4;
    this.recipeCount = recipeCount;
    this.recipeImage1 = recipeImage1;
    this.recipeImage2 = recipeImage2;
    this.recipeImage3 = recipeImage3;
    this.recipeImage4 = recipeImage4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached while taking layout params from parent, then attaches by hand;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.favorite_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so when a null result breaks out of this block, id still
    // holds the id that was not found and feeds the message below.
    missingId: {
      // Lookups run in alphabetical order of field name: if deleteIcon2 and recipeImage4 are both
      // missing, only deleteIcon2 is reported.
      id = R.id.deleteIcon1;
      AppCompatImageView deleteIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon1 == null) {
        break missingId;
      }

      id = R.id.deleteIcon2;
      AppCompatImageView deleteIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon2 == null) {
        break missingId;
      }

      id = R.id.deleteIcon3;
      AppCompatImageView deleteIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon3 == null) {
        break missingId;
      }

      id = R.id.deleteIcon4;
      AppCompatImageView deleteIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon4 == null) {
        break missingId;
      }

      id = R.id.deleteOverlay1;
      FrameLayout deleteOverlay1 = ViewBindings.findChildViewById(rootView, id);
      if (deleteOverlay1 == null) {
        break missingId;
      }

      id = R.id.deleteOverlay2;
      FrameLayout deleteOverlay2 = ViewBindings.findChildViewById(rootView, id);
      if (deleteOverlay2 == null) {
        break missingId;
      }

      id = R.id.deleteOverlay3;
      FrameLayout deleteOverlay3 = ViewBindings.findChildViewById(rootView, id);
      if (deleteOverlay3 == null) {
        break missingId;
      }

      id = R.id.deleteOverlay4;
      FrameLayout deleteOverlay4 = ViewBindings.findChildViewById(rootView, id);
      if (deleteOverlay4 == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.maintenanceLabel1;
      TextView maintenanceLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceLabel1 == null) {
        break missingId;
      }

      id = R.id.maintenanceLabel2;
      TextView maintenanceLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceLabel2 == null) {
        break missingId;
      }

      id = R.id.maintenanceLabel3;
      TextView maintenanceLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceLabel3 == null) {
        break missingId;
      }

      id = R.id.maintenanceLabel4;
      TextView maintenanceLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceLabel4 == null) {
        break missingId;
      }

      // recipeCount comes after the delete icons, overlays, group name and labels, so its absence
      // is reported only when those thirteen earlier views all exist.
      id = R.id.recipeCount;
      TextView recipeCount = ViewBindings.findChildViewById(rootView, id);
      if (recipeCount == null) {
        break missingId;
      }

      id = R.id.recipeImage1;
      AppCompatImageView recipeImage1 = ViewBindings.findChildViewById(rootView, id);
      if (recipeImage1 == null) {
        break missingId;
      }

      id = R.id.recipeImage2;
      AppCompatImageView recipeImage2 = ViewBindings.findChildViewById(rootView, id);
      if (recipeImage2 == null) {
        break missingId;
      }

      id = R.id.recipeImage3;
      AppCompatImageView recipeImage3 = ViewBindings.findChildViewById(rootView, id);
      if (recipeImage3 == null) {
        break missingId;
      }

      id = R.id.recipeImage4;
      AppCompatImageView recipeImage4 = ViewBindings.findChildViewById(rootView, id);
      if (recipeImage4 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null.
      return new FavoriteGroupItemBinding((LinearLayout) rootView, deleteIcon1, deleteIcon2, deleteIcon3, deleteIcon4, deleteOverlay1, deleteOverlay2, deleteOverlay3, deleteOverlay4, groupName, maintenanceLabel1, maintenanceLabel2, maintenanceLabel3, maintenanceLabel4, recipeCount, recipeImage1, recipeImage2, recipeImage3, recipeImage4);
    }
    // getResourceName maps the numeric id to a name like package:id/recipeCount, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
