/*
 * Binds a LinearLayout-rooted layout with one required RecyclerView, sliderBottomList. bind can be
 * called directly or through inflate. FlyerViewerCustomSliderBinding also calls bind on its
 * sliderBottom child, so that child must be a LinearLayout containing this id.
 */
package dealsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for flyer_viewer_slider_bottom.xml.
 */
public final class FlyerViewerSliderBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sliderBottomList;

  private FlyerViewerSliderBottomBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView sliderBottomList) {
    this.rootView = rootView;
    this.sliderBottomList = sliderBottomList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyerViewerSliderBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyerViewerSliderBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is this layout's root; any
    // requested attachment happens just below through addView.
    View root = inflater.inflate(R.layout.flyer_viewer_slider_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyerViewerSliderBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sliderBottomList;
      // Only views below rootView are searched, so the root never matches even if it carries this
      // id.
      RecyclerView sliderBottomList = ViewBindings.findChildViewById(rootView, id);
      if (sliderBottomList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, as happens when a
      // view from another layout is passed in.
      return new FlyerViewerSliderBottomBinding((LinearLayout) rootView, sliderBottomList);
    }
    // Reached only when sliderBottomList is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
