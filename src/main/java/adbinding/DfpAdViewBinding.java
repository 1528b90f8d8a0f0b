/*
 * Wraps the dfp_ad_view layout so callers reach its views through typed fields: inflate builds the
 * view tree and hands its root to bind, which finds the four required children by id and pairs
 * them with that root. bind stops at the first child it cannot find, so any binding it returns
 * holds only non-null views. getRoot returns the root LinearLayout for placing on screen.
 */
package adbinding;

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
 * View binding for dfp_ad_view.xml.
 */
public final class DfpAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final Button removeAdBottomButton;

  @NonNull
  public final Button removeAdButton;

  private DfpAdViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull FrameLayout placeholder, @NonNull Button removeAdBottomButton, @NonNull Button removeAdButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.placeholder = placeholder;
    this.removeAdBottomButton = removeAdBottomButton;
    this.removeAdButton = removeAdButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfpAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfpAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; the view is added by hand afterwards. A non-null parent
    // still shapes the root's layout params, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dfp_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfpAdViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.removeAdBottomButton;
      Button removeAdBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAdBottomButton == null) {
        break missingId;
      }

      id = R.id.removeAdButton;
      Button removeAdButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAdButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the given root to be a
      // LinearLayout.
      return new DfpAdViewBinding((LinearLayout) rootView, adContainer, placeholder, removeAdBottomButton, removeAdButton);
    }
    // The id is turned into its resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
