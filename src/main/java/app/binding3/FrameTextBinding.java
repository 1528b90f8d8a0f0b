/*
 * Wraps a layout whose root FrameLayout doubles as the content frame and holds one message text.
 * inflate builds the layout and hands its root to bind. bind takes the frame from the root itself
 * and looks up only the text view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FrameTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView messageText;

  private FrameTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument form exists here. When attachToParent is false, parent may be null
    // and is used only for layout params.
    View root = inflater.inflate(LayoutIds.frameText, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id lookup happens here; the root itself is the frame. contentFrame and rootView
      // therefore end up as the same object. The cast throws ClassCastException if the root is not
      // a FrameLayout.
      FrameLayout contentFrame = (FrameLayout) rootView;

      // messageText is the only lookup, so it is the only id that can appear in the error.
      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new FrameTextBinding((FrameLayout) rootView, contentFrame, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
