/*
 * Binds a layout with a LinearLayout root and five required child views with ids rateStar1 to
 * rateStar5, all held as plain View. Inflation returns the root to bind, which finds the five in
 * ascending order and throws a NullPointerException naming the first absent id. A binding that is
 * returned therefore holds all five.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for quavo_nix_rate.xml.
 */
public final class QuavoNixRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so callers get no subclass API without casting.
   */
  @NonNull
  public final View rateStar1;

  @NonNull
  public final View rateStar2;

  @NonNull
  public final View rateStar3;

  @NonNull
  public final View rateStar4;

  @NonNull
  public final View rateStar5;

  private QuavoNixRateBinding(@NonNull LinearLayout rootView, @NonNull View rateStar1, @NonNull View rateStar2, @NonNull View rateStar3, @NonNull View rateStar4, @NonNull View rateStar5) {
    this.rootView = rootView;
    this.rateStar1 = rateStar1;
    this.rateStar2 = rateStar2;
    this.rateStar3 = rateStar3;
    this.rateStar4 = rateStar4;
    this.rateStar5 = rateStar5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavoNixRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavoNixRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached by the inflater, so the inflated root, not parent, is returned to bind.
    View root = inflater.inflate(R.layout.quavo_nix_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavoNixRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With rateStar1 through rateStar3 present and rateStar4 absent, id stays at rateStar4 after
      // the break, the message names it, and rateStar5 is never looked up.
      id = R.id.rateStar1;
      View rateStar1 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar1 == null) {
        break missingId;
      }

      id = R.id.rateStar2;
      View rateStar2 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar2 == null) {
        break missingId;
      }

      id = R.id.rateStar3;
      View rateStar3 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar3 == null) {
        break missingId;
      }

      id = R.id.rateStar4;
      View rateStar4 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar4 == null) {
        break missingId;
      }

      id = R.id.rateStar5;
      View rateStar5 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar5 == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout; otherwise it throws ClassCastException.
      return new QuavoNixRateBinding((LinearLayout) rootView, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5);
    }
    // getResourceName renders the id as its full resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
