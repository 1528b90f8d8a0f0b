/*
 * Binds an already inflated card layout with a title, an image, label and value texts, two linear
 * layouts, a shaped photo and a caption. The class has no inflate method, so callers inflate the
 * layout themselves and pass its root to bind. bind fills all eight fields in a fixed order or
 * throws, so any instance holds only non-null views.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView titleText;

  public final AppCompatImageView imageView;

  public final LinearLayout sectionLayout;

  public final AppCompatTextView labelText;

  public final AppCompatTextView valueText;

  public final LinearLayout footerLayout;

  public final ShapeableImageView photoView;

  public final AppCompatTextView captionText;

  /**
   * Only bind calls this, and it passes the views in the same order as the field declarations.
   */
  private ImageCardBinding2(final ConstraintLayout rootView, final AppCompatTextView titleText,
                          final AppCompatImageView imageView, final LinearLayout sectionLayout,
                          final AppCompatTextView labelText, final AppCompatTextView valueText,
                          final LinearLayout footerLayout, final ShapeableImageView photoView,
                          final AppCompatTextView captionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.sectionLayout = sectionLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerLayout = footerLayout;
    this.photoView = photoView;
    this.captionText = captionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageCardBinding2 bind(final View rootView) {
    // id is reassigned before each lookup so that, when a lookup fails, it still names that child
    // for the error message.
    int id;
    id = Id.imageCardTitle;
    // findChildViewById is generic, so the view type comes from the assignment target; a child
    // with this id but another class throws ClassCastException here instead of returning null.
    final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = Id.imageCardImage;
      final AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
        id = Id.imageCardSection;
        final LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
        if (sectionLayout != null) {
          id = Id.imageCardLabel;
          final AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
          if (labelText != null) {
            id = Id.imageCardValue;
            final AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText != null) {
              id = Id.imageCardFooter;
              final LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
              if (footerLayout != null) {
                // The photo must be a ShapeableImageView, unlike imageView, which is bound as a
                // plain AppCompatImageView.
                id = Id.imageCardPhoto;
                final ShapeableImageView photoView = ViewBindings.findChildViewById(rootView, id);
                if (photoView != null) {
                  id = Id.imageCardCaption;
                  final AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
                  if (captionText != null) {
                    // The root itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException after all eight lookups have succeeded.
                    return new ImageCardBinding2((ConstraintLayout) rootView, titleText, imageView, sectionLayout,
                        labelText, valueText, footerLayout, photoView, captionText);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Names only the first missing child. If the footer layout is absent, id is
    // Id.imageCardFooter, and the photo and caption are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
