/*
 * Builds typed handles to a toolbar container layout. inflate creates the tree from
 * R.layout.toolbar_container, optionally adds it to a parent, and hands it to bind. bind finds a
 * FrameLayout, a text view and a Toolbar by id and stores them with the root. bind can also be
 * used directly on a tree inflated elsewhere.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFrame, @NonNull AppCompatTextView titleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerFrame = containerFrame;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params for that parent;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.toolbar_container, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerFrame is looked up by R.id.content_frame.
      id = R.id.content_frame;
      FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      // titleText is filled from R.id.detailText, so the layout must keep that id on this text
      // view.
      id = R.id.detailText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ToolbarContainerBinding((ConstraintLayout) rootView, containerFrame, titleText,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
