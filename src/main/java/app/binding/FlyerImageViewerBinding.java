/*
 * Holds typed references to the root ConstraintLayout and the single PhotoView of the
 * fragment_flyer_viewer_image layout. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up the PhotoView by id and throws if it is absent, so each instance has both
 * references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import tv.every.delishkitchen.R;

public final class FlyerImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView flyerImage;

  private FlyerImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView flyerImage) {
    this.rootView = rootView;
    this.flyerImage = flyerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyerImageViewerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // The labeled block lets a failed lookup jump past the return to the throw below. When it
    // does, id still holds the id that was not found.
    missingId: {
      id = R.id.flyer_image_photo_view;
      PhotoView flyerImage = ViewBindings.findChildViewById(rootView, id);
      if (flyerImage == null) {
        break missingId;
      }

      return new FlyerImageViewerBinding((ConstraintLayout) rootView, flyerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FlyerImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyerImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply root's layout parameters.
    // Attachment, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_flyer_viewer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
