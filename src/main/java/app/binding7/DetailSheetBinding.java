/*
 * Gives typed access to the fourteen child views of a detail sheet layout whose root is a
 * ConstraintLayout. Only bind creates an instance, so the caller supplies a view tree inflated
 * elsewhere. bind looks up each child in a fixed order and either returns a binding holding all of
 * them or throws, naming the first one absent. The fields are final and public, so callers read
 * views directly and never reassign them.
 */
package app.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import res.ViewIds;

public final class DetailSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the sheet_title ID rather than an ID that matches the field name.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final MaterialButton primaryAction;

  @NonNull
  public final MaterialButton secondaryAction;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatImageView bottomIcon;

  /**
   * Filled from the sheet_footer ID.
   */
  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final AppCompatTextView note;

  /**
   * Private, so instances come only from bind, which passes in every child only after finding it
   * non-null.
   */
  private DetailSheetBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title,
      @NonNull MaterialButton positiveButton,
      @NonNull MaterialButton negativeButton,
      @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon,
      @NonNull ConstraintLayout header,
      @NonNull AppCompatTextView subtitle,
      @NonNull MaterialButton primaryAction,
      @NonNull MaterialButton secondaryAction,
      @NonNull AppCompatImageView topIcon,
      @NonNull AppCompatImageView bottomIcon,
      @NonNull ConstraintLayout footer,
      @NonNull AppCompatTextView caption,
      @NonNull AppCompatTextView note
  ) {
    this.rootView = rootView;
    this.title = title;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.header = header;
    this.subtitle = subtitle;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.footer = footer;
    this.caption = caption;
    this.note = note;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSheetBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the failing ID here for the error message.
    int id;
    // Fourteen lookups run in field order; the first null abandons the rest and jumps past the
    // return to the exception.
    missingId: {
      id = ViewIds.sheet_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ViewIds.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = ViewIds.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.primary_action;
      MaterialButton primaryAction = ViewBindings.findChildViewById(rootView, id);
      if (primaryAction == null) {
        break missingId;
      }

      id = ViewIds.secondary_action;
      MaterialButton secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = ViewIds.top_icon;
      AppCompatImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = ViewIds.bottom_icon;
      AppCompatImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = ViewIds.sheet_footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ViewIds.caption;
      // The generic lookup casts to the variable's type, so a view with the caption ID that is not
      // an AppCompatTextView throws ClassCastException instead of breaking to the error path.
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // Several parameters share a type, so their order must match the constructor exactly;
      // swapping two would still compile but bind the wrong views. The root must also be a
      // ConstraintLayout, or the cast throws.
      return new DetailSheetBinding((ConstraintLayout) rootView, title, positiveButton,
          negativeButton, leftIcon, rightIcon, header, subtitle, primaryAction, secondaryAction,
          topIcon, bottomIcon, footer, caption, note);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
