/*
 * Binds the premium portal screen's layout, whose LinearLayout root must contain one FrameLayout,
 * containerLayout. Both inflate overloads end in bind, which throws if that child is missing, so
 * the field is never null on a returned instance.
 */
package app.binding;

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

public final class ActivityPremiumPortalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  private ActivityPremiumPortalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; it is attached by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_premium_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumPortalBinding bind(@NonNull View rootView) {
    FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.containerLayout);
    // With a single required view there is no id to track; the resource name of containerLayout
    // goes straight into the message.
    if (containerLayout == null) {
      throw new NullPointerException("Missing required view "
          + "with ID: " + rootView.getResources().getResourceName(R.id.containerLayout));
    }
    return new ActivityPremiumPortalBinding((LinearLayout) rootView, containerLayout);
  }
}
