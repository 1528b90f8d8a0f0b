/*
 * Wraps an already-inflated view whose root is a ConstraintLayout, finding a chip group, an image,
 * a linear layout and a text view under it. bind is the only way to get an instance, because this
 * class has no inflate method and the constructor is private. Lookups run in field order and stop
 * at the first absent view.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView textView;

  private ChipGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = Id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = Id.chip_group_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = Id.text_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = Id.title_text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ChipGroupBinding((ConstraintLayout) rootView, chipGroup, imageView, linearLayout,
          textView);
    }
    // id still holds the value set just before the failed lookup, so if chip_group and
    // chip_group_image are found but text_layout is not, the message names text_layout and
    // title_text is never checked; getResourceName throws Resources.NotFoundException instead if
    // the value has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
