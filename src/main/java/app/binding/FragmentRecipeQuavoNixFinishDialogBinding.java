/*
 * Binds the finish dialog's layout, rooted in a ConstraintLayout, and exposes eight required
 * views: a close icon with its frame and a Space anchor, a title and a description, an icon, a
 * post button and a RoundClipLayout. Only the three-argument inflate is offered, so callers pick
 * the parent and the attach mode; it inflates the layout and passes the root to bind. bind looks
 * the ids up in field order and throws at the first one it cannot find, so a returned instance
 * never holds a null view.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.widget.RoundClipLayout;

public final class FragmentRecipeQuavoNixFinishDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space closeAnchor;

  @NonNull
  public final AppCompatImageView closeIconImage;

  @NonNull
  public final FrameLayout closeIconLayout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatButton postButton;

  @NonNull
  public final RoundClipLayout roundClipLayout;

  @NonNull
  public final AppCompatTextView titleText;

  private FragmentRecipeQuavoNixFinishDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space closeAnchor, @NonNull AppCompatImageView closeIconImage,
      @NonNull FrameLayout closeIconLayout, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatButton postButton,
      @NonNull RoundClipLayout roundClipLayout, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.closeAnchor = closeAnchor;
    this.closeIconImage = closeIconImage;
    this.closeIconLayout = closeIconLayout;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.postButton = postButton;
    this.roundClipLayout = roundClipLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipeQuavoNixFinishDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only lends layout params; addView below attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recipe_cooking_report_finish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeQuavoNixFinishDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the missing view, and the order of
    // the checks decides which view is reported when several are absent; with both post_button and
    // title_text_view gone, the message names post_button.
    missingId: {
      id = R.id.close_anchor;
      Space closeAnchor = ViewBindings.findChildViewById(rootView, id);
      if (closeAnchor == null) {
        break missingId;
      }

      id = R.id.close_icon_image_view;
      AppCompatImageView closeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (closeIconImage == null) {
        break missingId;
      }

      id = R.id.close_icon_layout;
      FrameLayout closeIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeIconLayout == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.post_button;
      AppCompatButton postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.round_clip_layout;
      // The generic lookup casts its result to RoundClipLayout, so a view of another class under
      // this id throws ClassCastException here.
      RoundClipLayout roundClipLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundClipLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentRecipeQuavoNixFinishDialogBinding((ConstraintLayout) rootView,
          closeAnchor, closeIconImage, closeIconLayout, descriptionText, iconImage, postButton,
          roundClipLayout, titleText);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
