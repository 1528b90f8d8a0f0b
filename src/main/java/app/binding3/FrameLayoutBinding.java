/*
 * Inflates the frame screen layout, or binds one that is already inflated, and exposes its
 * FrameLayout child. inflate and inflateWithParent both end in bind, which checks the child and
 * wraps the ConstraintLayout root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FrameLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  private FrameLayoutBinding(ConstraintLayout rootView, FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  public static FrameLayoutBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static FrameLayoutBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater apply the parent's layout
    // params to the root. Because attachToRoot is false, inflate returns the layout root itself,
    // which is the view bind needs.
    View view = inflater.inflate(LayoutIds.frameScreen, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      // The view is added before bind runs, so a bind failure leaves it attached.
      parent.addView(view);
    }
    return bind(view);
  }

  public static FrameLayoutBinding bind(View view) {
    int id;
    id = ViewIds.frameLayoutId;
    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
    if (frameLayout == null) {
      String missingId =
          view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FrameLayoutBinding((ConstraintLayout) view, frameLayout);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
