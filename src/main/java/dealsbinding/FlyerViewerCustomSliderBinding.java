/*
 * Binds a LinearLayout-rooted layout that holds two included sub-layouts and a CoordinatorLayout.
 * bind finds each sub-layout's root and passes it to that sub-layout's own bind, so this binding
 * exposes nested binding objects rather than plain views. Any failure, here or inside a nested
 * bind, throws before an instance exists.
 */
package dealsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for flyer_viewer_custom_slider.xml.
 */
public final class FlyerViewerCustomSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlyerViewerSliderBottomBinding sliderBottom;

  @NonNull
  public final FlyerViewerSliderTopBannerBinding sliderTopBanner;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  private FlyerViewerCustomSliderBinding(@NonNull LinearLayout rootView, @NonNull FlyerViewerSliderBottomBinding sliderBottom, @NonNull FlyerViewerSliderTopBannerBinding sliderTopBanner, @NonNull CoordinatorLayout snackbarContainer) {
    this.rootView = rootView;
    this.sliderBottom = sliderBottom;
    this.sliderTopBanner = sliderTopBanner;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyerViewerCustomSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyerViewerCustomSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.flyer_viewer_custom_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyerViewerCustomSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sliderBottom;
      // This is fetched as a plain View because its expected type is checked by the nested bind
      // below, which casts it itself.
      View sliderBottom = ViewBindings.findChildViewById(rootView, id);
      if (sliderBottom == null) {
        break missingId;
      }
      // This runs before sliderTopBanner is searched. A missing sliderBottomList inside this
      // subtree throws from the nested bind, naming that id, even when later outer ids are also
      // absent.
      FlyerViewerSliderBottomBinding binding_sliderBottom = FlyerViewerSliderBottomBinding.bind(sliderBottom);

      id = R.id.sliderTopBanner;
      View sliderTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (sliderTopBanner == null) {
        break missingId;
      }
      FlyerViewerSliderTopBannerBinding binding_sliderTopBanner = FlyerViewerSliderTopBannerBinding.bind(sliderTopBanner);

      id = R.id.snackbarContainer;
      // Throws ClassCastException if the view with this id is not a CoordinatorLayout.
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // The nested bindings are already built and checked here, so only the outer root's
      // LinearLayout cast remains to fail.
      return new FlyerViewerCustomSliderBinding((LinearLayout) rootView, binding_sliderBottom, binding_sliderTopBanner, snackbarContainer);
    }
    // Nested bind failures throw from inside those calls and never reach this line, so here id is
    // always one of the three outer ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
