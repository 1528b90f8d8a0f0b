/*
 * Binds a shop address block under a ConstraintLayout root: address and title text, a
 * MaterialButton, a divider and a progress bar. bind looks up five children in order and throws
 * NullPointerException naming the first absent one. If all are present, it passes them with the
 * cast root to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShopAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final MaterialButton callToMap;

  /**
   * Typed as View, so bind does not cast it and accepts any view class with the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Called only from bind after all five lookups are non-null; it stores each reference as given.
   */
  private ShopAddressBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView address,
      @NonNull MaterialButton callToMap, @NonNull View divider, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.address = address;
    this.callToMap = callToMap;
    this.divider = divider;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.address;
      AppCompatTextView address = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.call_to_map;
      MaterialButton callToMap = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (callToMap == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This id is read from org.altbeacon.beacon.R instead of the app's R class. The lookup
      // succeeds only if a view under the root carries that id value, and that view must be an
      // AppCompatTextView.
      id = org.altbeacon.beacon.R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ShopAddressBinding((ConstraintLayout) rootView, address, callToMap, divider,
          progressBar, title);
    }
    // id is the last id assigned before the break, so the message names the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
