/*
 * Binds an inflated layout_custom_meal_menu_coach_mark layout, holding its LinearLayout root, a
 * Button and a FrameLayout. inflate builds the tree and hands it to bind, which requires both
 * children and throws, naming the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for layout_custom_meal_menu_coach_mark.xml.
 */
public final class LayoutCustomMealMenuCoachMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  /**
   * Only a reference is kept. Nothing here adds views to this container.
   */
  @NonNull
  public final FrameLayout contentLayout;

  private LayoutCustomMealMenuCoachMarkBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomMealMenuCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, so parent only supplies layout params. A true flag with a
   * null parent fails at addView.
   */
  @NonNull
  public static LayoutCustomMealMenuCoachMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_meal_menu_coach_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * closeButton is looked up before contentLayout, so when both are absent the message names
   * closeButton. The root is cast to LinearLayout only after both are found.
   */
  @NonNull
  public static LayoutCustomMealMenuCoachMarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new LayoutCustomMealMenuCoachMarkBinding((LinearLayout) rootView, closeButton, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
