/*
 * Binds a ConstraintLayout root to its image icon and LinkedTextView children. bind looks them up
 * in a fixed order and throws on the first one that is absent; the constructor only stores the
 * results.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.core.widget.LinkedTextView;

import app.res.ViewIds;

public final class LinkedTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView iconView;

  public final LinkedTextView linkedText;

  private LinkedTextBinding(ConstraintLayout rootView, AppCompatImageView iconView,
      LinkedTextView linkedText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.linkedText = linkedText;
  }

  public static LinkedTextBinding bind(View view) {
    int id;
    // The labeled block lets each failed lookup break out with id still set to the ID that failed.
    // For example, if the icon is found but the linked text is not, id holds ViewIds.linkedTextId
    // when the message is built.
    missingId:
    {
      id = ViewIds.linkedIconViewId;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (iconView == null) {
        break missingId;
      }
      id = ViewIds.linkedTextId;
      LinkedTextView linkedText = (LinkedTextView) ViewBindings.findChildViewById(view, id);
      if (linkedText == null) {
        break missingId;
      }
      return new LinkedTextBinding((ConstraintLayout) view, iconView, linkedText);
    }
    String missingId =
        view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
