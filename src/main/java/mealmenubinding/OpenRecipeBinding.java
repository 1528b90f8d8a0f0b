/*
 * Binds the open_recipe layout: inflate builds the view tree and hands it to bind, which looks up
 * five child views by id and wraps them together with the LinearLayout root. A missing child stops
 * binding with an exception that names its id, so a returned binding always holds every view.
 */
package mealmenubinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for open_recipe.xml.
 */
public final class OpenRecipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout freeUserBlock;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView privateBadge;

  @NonNull
  public final TextView updatedAt;

  private OpenRecipeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout freeUserBlock, @NonNull ImageView image, @NonNull TextView label, @NonNull ImageView privateBadge, @NonNull TextView updatedAt) {
    this.rootView = rootView;
    this.freeUserBlock = freeUserBlock;
    this.image = image;
    this.label = label;
    this.privateBadge = privateBadge;
    this.updatedAt = updatedAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching,
    // when asked, is a separate addView.
    View root = inflater.inflate(R.layout.open_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenRecipeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id on the
    // first child not found, in the order freeUserBlock, image, label, privateBadge, updatedAt.
    missingId: {
      id = R.id.freeUserBlock;
      FrameLayout freeUserBlock = ViewBindings.findChildViewById(rootView, id);
      if (freeUserBlock == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.privateBadge;
      ImageView privateBadge = ViewBindings.findChildViewById(rootView, id);
      if (privateBadge == null) {
        break missingId;
      }

      id = R.id.updatedAt;
      TextView updatedAt = ViewBindings.findChildViewById(rootView, id);
      if (updatedAt == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that isn't a LinearLayout throws
      // ClassCastException here.
      return new OpenRecipeBinding((LinearLayout) rootView, freeUserBlock, image, label, privateBadge, updatedAt);
    }
    // getResourceName gives the full name, e.g. package:id/label when label is absent, and the
    // exception reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
