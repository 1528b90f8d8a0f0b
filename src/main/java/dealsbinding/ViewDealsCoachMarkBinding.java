/*
 * Binds a LinearLayout-rooted layout with two required children, an ImageView arrow and a TextView
 * coachMarkText. bind looks them up in that order and builds the binding only when both exist.
 * Otherwise it throws an exception naming the first missing id, and inflate reports failures the
 * same way because it ends by calling bind.
 */
package dealsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for view_deals_coach_mark.xml.
 */
public final class ViewDealsCoachMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView coachMarkText;

  private ViewDealsCoachMarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow, @NonNull TextView coachMarkText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.coachMarkText = coachMarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealsCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealsCoachMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This returns the inflated layout root rather than the parent, because attachment is handled
    // separately below.
    View root = inflater.inflate(R.layout.view_deals_coach_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealsCoachMarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // Runs only after arrow was found. If coachMarkText is missing, id now holds its value, so
      // the error names coachMarkText rather than arrow.
      id = R.id.coachMarkText;
      TextView coachMarkText = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkText == null) {
        break missingId;
      }

      // Both children are non-null here. The root cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ViewDealsCoachMarkBinding((LinearLayout) rootView, arrow, coachMarkText);
    }
    // This turns the failing id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
