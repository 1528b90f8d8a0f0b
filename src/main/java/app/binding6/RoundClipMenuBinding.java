/*
 * Binds the round_clip_menu layout: a RoundClipLayout root with a required button, an image and
 * three text views for label, price and count, each found by an id of the same name as its field.
 * Either inflate overload builds the tree and calls bind. bind runs five lookups in a fixed order,
 * reports the first missing id by name in a NullPointerException, and casts the root only when all
 * five are found.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources.Id;
import app.resources.IdResources;
import tv.every.delishkitchen.ui.widget.RoundClipLayout;

public final class RoundClipMenuBinding implements ViewBinding {
  @NonNull
  private final RoundClipLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView countText;

  private RoundClipMenuBinding(@NonNull RoundClipLayout rootView, @NonNull MaterialButton button,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.labelText = labelText;
    this.priceText = priceText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public RoundClipLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundClipMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes produce no LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundClipMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(IdResources.round_clip_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundClipMenuBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id left in "id".
    int id;
    missingId: {
      id = Id.button;
      // Each assignment casts the generic result, so a view with this id but of another type
      // throws ClassCastException instead of taking the missing-view path.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = Id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = Id.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Last lookup: if only countText is absent, the first four succeed and the message names
      // countText.
      id = Id.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for a root that is not a RoundClipLayout.
      return new RoundClipMenuBinding((RoundClipLayout) rootView, button, imageView, labelText,
          priceText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
