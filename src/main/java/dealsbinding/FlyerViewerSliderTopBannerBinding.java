/*
 * Binds a layout with a ConstraintLayout root and one required ImageButton, sliderTopBannerClose.
 * FlyerViewerCustomSliderBinding calls bind on its sliderTopBanner view, so that view must be a
 * ConstraintLayout for the outer bind to succeed.
 */
package dealsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for flyer_viewer_slider_top_banner.xml.
 */
public final class FlyerViewerSliderTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton sliderTopBannerClose;

  private FlyerViewerSliderTopBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton sliderTopBannerClose) {
    this.rootView = rootView;
    this.sliderTopBannerClose = sliderTopBannerClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is returned typed as ConstraintLayout, so callers need no cast to use
    // constraint-specific methods on it.
    return rootView;
  }

  @NonNull
  public static FlyerViewerSliderTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyerViewerSliderTopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is off here so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.flyer_viewer_slider_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyerViewerSliderTopBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sliderTopBannerClose;
      // A null result means no descendant has this id. A descendant with the id that is not an
      // ImageButton throws ClassCastException instead.
      ImageButton sliderTopBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (sliderTopBannerClose == null) {
        break missingId;
      }

      return new FlyerViewerSliderTopBannerBinding((ConstraintLayout) rootView, sliderTopBannerClose);
    }
    // Reached only when sliderTopBannerClose is absent, because it is the single id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
