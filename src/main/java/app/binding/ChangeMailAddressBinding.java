/*
 * Binds the activity_change_mail_address layout, whose LinearLayout root holds one required
 * FrameLayout child; it can inflate the layout itself or bind an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import tv.every.delishkitchen.R;

public final class ChangeMailAddressBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout containerLayout;

  private ChangeMailAddressBinding(LinearLayout rootView,
      FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() where it is
   * needed.
   */
  public static ChangeMailAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChangeMailAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the call returns the new root and not the parent; attaching is
    // done by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_change_mail_address, parent, false);
    // A null parent with attachToParent set to true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChangeMailAddressBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.containerLayout;
      FrameLayout containerLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      return new ChangeMailAddressBinding((LinearLayout) rootView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
