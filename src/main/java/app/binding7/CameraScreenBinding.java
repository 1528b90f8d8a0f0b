/*
 * Gives typed access to the views of the camera_screen layout: two dividers, the camera view, a
 * controls layout with two side panels, and a flash icon. Both inflate overloads build the view
 * tree and pass its root to bind. bind also accepts roots inflated elsewhere, finds each child by
 * ID, and builds the binding only when all seven children exist.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;

import res.ItemViewTypes;
import res.ViewIds;

public final class CameraScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ConstraintLayout controls;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ImageView cameraFlashIconView;

  private CameraScreenBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View topDivider,
      @NonNull View bottomDivider,
      @NonNull CameraView camera,
      @NonNull ConstraintLayout controls,
      @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel,
      @NonNull ImageView cameraFlashIconView
  ) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.camera = camera;
    this.controls = controls;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.cameraFlashIconView = cameraFlashIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns this layout's root rather than parent. Attaching is
    // then done by hand, which needs a non-null parent.
    View root = inflater.inflate(ItemViewTypes.camera_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScreenBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the remaining lookups and the
    // return.
    missingId: {
      id = ViewIds.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ViewIds.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.camera;
      // The lookup casts to the variable's type, so a view with this ID that is not a CameraView
      // throws ClassCastException rather than breaking.
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = ViewIds.controls;
      ConstraintLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = ViewIds.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ViewIds.right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ViewIds.camera_flash_icon_view;
      ImageView cameraFlashIconView = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlashIconView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws on this cast.
      return new CameraScreenBinding((ConstraintLayout) rootView, topDivider, bottomDivider, camera,
          controls, leftPanel, rightPanel, cameraFlashIconView);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
