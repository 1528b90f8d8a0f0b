/*
 * Binds the present display layout, whose root is a LinearLayout, to an action button and two
 * FrameLayouts, container and footer. inflate passes the inflated root to bind. bind checks the
 * three ids in order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException that names the first missing one.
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
 * View binding for activity_present_display.xml.
 */
public final class ActivityPresentDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout container;

  /**
   * container and footer are both FrameLayout and are bound from distinct ids. bind checks each id
   * separately, so both must be present in the layout.
   */
  @NonNull
  public final FrameLayout footer;

  private ActivityPresentDisplayBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull FrameLayout container, @NonNull FrameLayout footer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPresentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresentDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the layout root because it is given false. Any attachment happens on
    // the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_present_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPresentDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast to LinearLayout throws a ClassCastException if the
      // layout root is another type.
      return new ActivityPresentDisplayBinding((LinearLayout) rootView, actionButton, container, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
