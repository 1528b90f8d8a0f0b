/*
 * Inflates the toolbar screen layout, or binds one that is already inflated, and exposes its
 * content FrameLayout and Toolbar. inflate and inflateWithParent both end in bind, which checks
 * the two children in order and throws a NullPointerException naming the first missing ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Binds the content FrameLayout and the Toolbar that a screen's root holds (the toolbar layout
 * included in it).
 */
public final class ToolbarBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, so bind accepts a root of any class, unlike the other
   * bindings in this package.
   */
  private final View rootView;

  public final FrameLayout contentContainer;

  public final Toolbar toolbar;

  private ToolbarBinding(View rootView, FrameLayout contentContainer, Toolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }

  public static ToolbarBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static ToolbarBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. A true attachToParent
    // with a null parent throws at addView below.
    View view = inflater.inflate(LayoutIds.toolbarScreen, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ToolbarBinding bind(View view) {
    int id;
    missingId:
    {
      // Uses the same ViewIds.frameLayoutId as FrameLayoutBinding, so both bindings look for their
      // container under one ID.
      id = ViewIds.frameLayoutId;
      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = ViewIds.toolbarId;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root is passed through uncast, so no ClassCastException can come from the root; only a
      // missing child or a child of the wrong type fails here.
      return new ToolbarBinding(view, contentContainer, toolbar);
    }
    String missingId =
        view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
