/*
 * Binds a layout whose LinearLayout root contains one required FrameLayout, exposed as container.
 * inflate hands the inflated root to bind. bind performs the single lookup and either builds the
 * binding or throws a NullPointerException that names the container id.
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
 * View binding for activity_deals_home_flyer_challenge_dfp_ad.xml.
 */
public final class ActivityDealsHomeFlyerChallengeDfpAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityDealsHomeFlyerChallengeDfpAdBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealsHomeFlyerChallengeDfpAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealsHomeFlyerChallengeDfpAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deals_home_flyer_challenge_dfp_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If attachToParent was true and the lookup fails, the
    // exception is thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDealsHomeFlyerChallengeDfpAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityDealsHomeFlyerChallengeDfpAdBinding((LinearLayout) rootView, container);
    }
    // There is only one lookup, so id can only hold R.id.container here, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
