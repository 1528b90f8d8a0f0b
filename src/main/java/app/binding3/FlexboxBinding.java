/*
 * Binds a ConstraintLayout root to its one required FlexboxLayout child. There is no inflate
 * method here, so callers pass in a view that is already inflated.
 */
package app.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import app.res.ViewIds;

public final class FlexboxBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FlexboxLayout flexboxLayout;

  private FlexboxBinding(ConstraintLayout rootView, FlexboxLayout flexboxLayout) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
  }

  public static FlexboxBinding bind(View view) {
    int id;
    id = ViewIds.flexboxLayoutId;
    FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, id);
    // A null result means no view under the root carries this ID. The ID is turned into its
    // resource name so the exception names the missing view, and getResourceName itself throws if
    // the resources do not know the ID.
    if (flexboxLayout == null) {
      String missingId =
          view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FlexboxBinding((ConstraintLayout) view, flexboxLayout);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
