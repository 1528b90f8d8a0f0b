/*
 * Binds the item_obvi_vio_menu layout. inflate creates the view tree and bind finds seven children
 * by id: one Button, two ImageViews and four TextViews. bind stores them with the LinearLayout
 * root in final fields. The lookups run in alphabetical order, and the first child that is not
 * found stops binding with a NullPointerException naming its id, so a returned binding never holds
 * a null view.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for item_obvi_vio_menu.xml.
 */
public final class ItemObviVioMenuBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView calorieTextView;

  /**
   * noImageView and thumbnailImageView are both ImageView and are found under separate ids; the
   * lookups only check that each view exists, not which one is showing.
   */
  @NonNull
  public final ImageView noImageView;

  @NonNull
  public final TextView storeTextView;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView unitTextView;

  /**
   * Only bind calls this, after confirming that all seven children are non-null.
   */
  private ItemObviVioMenuBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull TextView calorieTextView, @NonNull ImageView noImageView, @NonNull TextView storeTextView, @NonNull ImageView thumbnailImageView, @NonNull TextView titleTextView, @NonNull TextView unitTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.calorieTextView = calorieTextView;
    this.noImageView = noImageView;
    this.storeTextView = storeTextView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
    this.unitTextView = unitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObviVioMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObviVioMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent, because
    // bind must receive the root.
    View root = inflater.inflate(R.layout.item_obvi_vio_menu, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObviVioMenuBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so it always names the view whose lookup ran last.
    int id;
    // Any null result jumps past the return to the throw, and the remaining lookups are skipped.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches below rootView only, not rootView itself.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.calorieTextView;
      TextView calorieTextView = ViewBindings.findChildViewById(rootView, id);
      if (calorieTextView == null) {
        break missingId;
      }

      id = R.id.noImageView;
      ImageView noImageView = ViewBindings.findChildViewById(rootView, id);
      if (noImageView == null) {
        break missingId;
      }

      id = R.id.storeTextView;
      TextView storeTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeTextView == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unitTextView;
      TextView unitTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitTextView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new ItemObviVioMenuBinding((LinearLayout) rootView, actionButton, calorieTextView, noImageView, storeTextView, thumbnailImageView, titleTextView, unitTextView);
    }
    // For example, if storeTextView is missing, the first three lookups pass, id is left at
    // R.id.storeTextView, and the message ends in id/storeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
