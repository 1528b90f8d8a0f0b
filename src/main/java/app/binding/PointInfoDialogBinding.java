/*
 * Binds the view_point_info_dialog layout. inflate builds it, and bind looks up a button
 * container, its label, a close-icon container and an image by id. bind stops at the first missing
 * view and throws with its resource name, so a returned binding holds four non-null children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.widget.RoundClipLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is a RoundClipLayout, and getRoot() returns it as that type. The four child views are
 * all required.
 */
public final class PointInfoDialogBinding implements ViewBinding {
  @NonNull
  private final RoundClipLayout rootView;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final FrameLayout closeIconLayout;

  @NonNull
  public final ImageView pointInfoImageView;

  private PointInfoDialogBinding(@NonNull RoundClipLayout rootView,
      @NonNull FrameLayout buttonLayout, @NonNull TextView buttonTextView,
      @NonNull FrameLayout closeIconLayout, @NonNull ImageView pointInfoImageView) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.buttonTextView = buttonTextView;
    this.closeIconLayout = closeIconLayout;
    this.pointInfoImageView = pointInfoImageView;
  }

  @Override
  @NonNull
  public RoundClipLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place the root, and no parent layout
    // parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding the root happens separately below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_point_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointInfoDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Checks run in the order button_layout, button_text_view, close_icon_layout,
    // point_info_image_view. With the last two missing, for example, the error names
    // close_icon_layout.
    missingId: {
      id = R.id.button_layout;
      FrameLayout buttonLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.button_text_view;
      TextView buttonTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.close_icon_layout;
      FrameLayout closeIconLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeIconLayout == null) {
        break missingId;
      }

      id = R.id.point_info_image_view;
      ImageView pointInfoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pointInfoImageView == null) {
        break missingId;
      }

      // Casting the root to RoundClipLayout throws ClassCastException if the layout root is any
      // other class, even when all four children were found.
      return new PointInfoDialogBinding((RoundClipLayout) rootView, buttonLayout, buttonTextView,
          closeIconLayout, pointInfoImageView);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
