/*
 * Binds the shop info layout, whose root is a LinearLayout, to its close button and its container
 * frame. inflate passes the inflated root to bind. bind finds both children in turn and builds the
 * instance, or throws a NullPointerException that names the first one missing. Instances are
 * immutable after bind returns.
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
 * View binding for activity_deals_shop_info.xml.
 */
public final class ActivityDealsShopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final FrameLayout container;

  private ActivityDealsShopInfoBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealsShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached. The caller
    // adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealsShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deals_shop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealsShopInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, closeButton first. If both views are absent, the exception
      // names closeButton and not container.
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityDealsShopInfoBinding((LinearLayout) rootView, closeButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
