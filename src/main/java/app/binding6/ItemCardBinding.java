/*
 * Binds a list item layout rooted at a ConstraintLayout and exposes an icon, an info LinearLayout,
 * a nested card container and three texts. bind is the sole factory. It looks up each view by ID
 * under an already inflated root and builds the instance only if all six are found. Otherwise it
 * throws with the resource name of the first missing ID.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found by the ID card_container under the root; it is not the root
   * itself, which is kept privately for getRoot.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView captionText;

  private ItemCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView icon, @NonNull final LinearLayout infoLayout,
      @NonNull final AppCompatTextView titleText,
      @NonNull final ConstraintLayout cardContainer, @NonNull final AppCompatTextView subtitleText,
      @NonNull final AppCompatTextView captionText) {
    this.rootView = rootView;
    this.icon = icon;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.cardContainer = cardContainer;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up icon first, so a root lacking every view reports Id.icon. The local named layout
   * becomes the infoLayout field, and its ID is info_layout.
   */
  @NonNull
  public static ItemCardBinding bind(@NonNull final View rootView) {
    int id = Id.icon;
    missingId: {
      final AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Id.info_layout;
      final LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = Id.title_text;
      final AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Id.card_container;
      final ConstraintLayout cardContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = Id.subtitle_text;
      final AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Id.caption_text;
      final AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // titleText, subtitleText and captionText share a type, so their positions in this call
      // decide which view lands in each field; the compiler cannot catch a swap.
      return new ItemCardBinding((ConstraintLayout) rootView, icon, layout, titleText, cardContainer,
          subtitleText, captionText);
    }

    // Only reached after a break, so id is the ID of the first view that was null.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
