/*
 * Binds a counter row layout rooted at a ConstraintLayout: a count text, a LinearLayout container,
 * and four plain Views used as badge, separator and left and right dividers. bind is the sole
 * factory. It looks up the six views by ID under an already inflated root and throws naming the
 * first ID not found.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View badge;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout container;

  private ItemCountBinding(@NonNull final ConstraintLayout rootView, @NonNull final View badge,
      @NonNull final AppCompatTextView countText, @NonNull final View separator,
      @NonNull final LinearLayout container, @NonNull final View leftDivider,
      @NonNull final View rightDivider) {
    this.rootView = rootView;
    this.badge = badge;
    this.countText = countText;
    this.separator = separator;
    this.container = container;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountBinding bind(@NonNull final View rootView) {
    int id = Id.badge;
    missingId: {
      // Plain View lookups need no cast, so badge, separator and both dividers accept any widget
      // type carrying that ID; only countText and container are type-checked by their casts.
      final View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = Id.count_text;
      final AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = Id.separator;
      final View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = Id.container;
      final LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = Id.left_divider;
      final View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = Id.right_divider;
      final View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      // Constructor order is badge, countText, separator, container, then the dividers, which
      // differs from the field order; the two divider Views must not be swapped, since both are
      // plain View.
      return new ItemCountBinding((ConstraintLayout) rootView, badge, countText, separator, container,
          leftDivider, rightDivider);
    }

    // id holds the last ID assigned before the break. For example, if only right_divider is
    // missing, the message names right_divider.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
