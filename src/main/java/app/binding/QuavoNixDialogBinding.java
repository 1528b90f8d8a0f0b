/*
 * Holds the views of a dialog layout: close icon parts, a recipe thumbnail and title, a
 * QuavoNixRateInputView, a note text and a post button. inflate builds
 * fragment_recipe_cooking_report_dialog and hands its root to bind. bind resolves nine child views
 * in a fixed order and throws with the resource name of the first missing one. Otherwise it passes
 * them with the root to the private constructor. Two fields are named differently from their ids:
 * quavoNixNoteTextView and quavoNixRateView are bound from the cooking_report ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.widget.QuavoNixRateInputView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuavoNixDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space draws nothing, but bind still requires the close_anchor id, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Space closeAnchor;

  @NonNull
  public final AppCompatImageView closeIconImageView;

  @NonNull
  public final FrameLayout closeIconLayout;

  @NonNull
  public final AppCompatTextView quavoNixNoteTextView;

  @NonNull
  public final QuavoNixRateInputView quavoNixRateView;

  @NonNull
  public final AppCompatButton postButton;

  @NonNull
  public final ShapeableImageView recipeThumbnailImageView;

  @NonNull
  public final AppCompatTextView recipeTitleTextView;

  @NonNull
  public final ConstraintLayout roundClipLayout;

  /**
   * Called only from bind after every lookup has returned non-null; it stores the references as
   * given.
   */
  private QuavoNixDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space closeAnchor, @NonNull AppCompatImageView closeIconImageView,
      @NonNull FrameLayout closeIconLayout, @NonNull AppCompatTextView quavoNixNoteTextView,
      @NonNull QuavoNixRateInputView quavoNixRateView,
      @NonNull AppCompatButton postButton, @NonNull ShapeableImageView recipeThumbnailImageView,
      @NonNull AppCompatTextView recipeTitleTextView,
      @NonNull ConstraintLayout roundClipLayout) {
    this.rootView = rootView;
    this.closeAnchor = closeAnchor;
    this.closeIconImageView = closeIconImageView;
    this.closeIconLayout = closeIconLayout;
    this.quavoNixNoteTextView = quavoNixNoteTextView;
    this.quavoNixRateView = quavoNixRateView;
    this.postButton = postButton;
    this.recipeThumbnailImageView = recipeThumbnailImageView;
    this.recipeTitleTextView = recipeTitleTextView;
    this.roundClipLayout = roundClipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavoNixDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not the parent, reaches bind. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recipe_cooking_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from close_anchor through round_clip_layout. If a layout lacks both close_anchor
   * and post_button, the message names close_anchor, because that id is checked first.
   */
  @NonNull
  public static QuavoNixDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.close_anchor;
      Space closeAnchor = (Space) ViewBindings.findChildViewById(rootView, id);
      if (closeAnchor == null) {
        break missingId;
      }

      id = R.id.close_icon_image_view;
      AppCompatImageView closeIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIconImageView == null) {
        break missingId;
      }

      id = R.id.close_icon_layout;
      FrameLayout closeIconLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeIconLayout == null) {
        break missingId;
      }

      // The field quavoNixNoteTextView is bound from cooking_report_note_text_view, so renaming
      // that id in the layout means changing this line too.
      id = R.id.cooking_report_note_text_view;
      AppCompatTextView quavoNixNoteTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (quavoNixNoteTextView == null) {
        break missingId;
      }

      id = R.id.cooking_report_rate_view;
      // The layout must declare this id with QuavoNixRateInputView or a subclass, or the cast
      // throws ClassCastException.
      QuavoNixRateInputView quavoNixRateView =
          (QuavoNixRateInputView) ViewBindings.findChildViewById(rootView, id);
      if (quavoNixRateView == null) {
        break missingId;
      }

      id = R.id.post_button;
      AppCompatButton postButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.recipe_thumbnail_image_view;
      ShapeableImageView recipeThumbnailImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (recipeThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.recipe_title_text_view;
      AppCompatTextView recipeTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (recipeTitleTextView == null) {
        break missingId;
      }

      id = R.id.round_clip_layout;
      ConstraintLayout roundClipLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (roundClipLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed. Any other root
      // type throws ClassCastException.
      return new QuavoNixDialogBinding((ConstraintLayout) rootView, closeAnchor,
          closeIconImageView, closeIconLayout, quavoNixNoteTextView, quavoNixRateView,
          postButton, recipeThumbnailImageView, recipeTitleTextView, roundClipLayout);
    }
    // id still holds the value of the failed lookup, and getResourceName converts it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
