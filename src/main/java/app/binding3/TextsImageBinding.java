/*
 * Binds an existing layout made of a title, a subtitle and an icon, each typed with its AppCompat
 * widget class. There is no inflate method; bind takes an already inflated root. It looks up the
 * three children in order and builds the holder only when all three are found.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class TextsImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The parameters are ordered title, subtitle, icon to match the lookups in bind, not the order
   * of the field declarations.
   */
  private TextsImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextsImageBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so the first missing child is the one named in the error. For
    // example, a missing icon reports ViewIds.textsIconImage after both texts were found.
    missingId: {
      id = ViewIds.textsTitleText;
      // Each lookup here is typed with an AppCompat class. A plain TextView or ImageView at these
      // ids makes the assignment throw ClassCastException.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.textsSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.textsIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed.
      return new TextsImageBinding((ConstraintLayout) rootView, titleText, subtitleText, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
