/*
 * Binds a ConstraintLayout root that contains a FrameLayout container, a title TextView and an
 * icon. bind checks the three ids in order and either builds the binding or throws an exception
 * naming the first id that returned null, so all fields are non-null on any returned instance.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Takes title before icon, matching bind's lookup order rather than the order the fields are
   * declared in.
   */
  private FrameTextBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout container, @NonNull final TextView title,
      @NonNull final AppCompatImageView icon) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextBinding2 bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Order is container, title, icon. When several are absent, only the first in this order is
      // reported.
      id = ViewIds.frameTextContainer;
      final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.frameTextTitle;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.frameTextIcon;
      final AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast of the root runs last, so a missing child takes precedence over a wrong root
      // type.
      return new FrameTextBinding2((ConstraintLayout) rootView, container, title, icon);
    }
    // id holds the id whose lookup broke out of the block, and getResourceName turns it into a
    // readable name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
