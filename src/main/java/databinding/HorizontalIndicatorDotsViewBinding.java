/*
 * Binds the horizontal_indicator_dots_view layout, a LinearLayout root holding one required
 * FrameLayout with ID dotsContainer. inflate loads the layout and calls bind, which throws a
 * NullPointerException naming dotsContainer if that view is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for horizontal_indicator_dots_view.xml.
 */
public final class HorizontalIndicatorDotsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dotsContainer;

  private HorizontalIndicatorDotsViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout dotsContainer) {
    this.rootView = rootView;
    this.dotsContainer = dotsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalIndicatorDotsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalIndicatorDotsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root. addView below attaches it only when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.horizontal_indicator_dots_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalIndicatorDotsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dotsContainer;
      FrameLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // when dotsContainer was found.
      return new HorizontalIndicatorDotsViewBinding((LinearLayout) rootView, dotsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
