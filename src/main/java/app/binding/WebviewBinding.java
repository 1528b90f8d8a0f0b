/*
 * Inflates or binds the web view activity layout: a LinearLayout root holding a FrameLayout
 * container and a loading ProgressBar. inflate creates the root detached, attaches it on request
 * and passes it to bind. bind requires both children and reports the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class WebviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout containerLayout;

  public final ProgressBar loadingProgressBar;

  private WebviewBinding(LinearLayout rootView, FrameLayout containerLayout,
      ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it
    // without adding the view. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // Checked only after containerLayout is found, so a layout lacking both views reports
      // containerLayout.
      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view message.
      return new WebviewBinding((LinearLayout) rootView, containerLayout, loadingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
