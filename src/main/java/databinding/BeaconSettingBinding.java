/*
 * Binds the beacon setting layout, whose root is a LinearLayout, to a help link text view and a
 * switch. inflate passes the inflated root to bind. bind looks up helpLink and then signageSwitch,
 * and builds the binding only if both exist. Otherwise it throws a NullPointerException that names
 * the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for beacon_setting.xml.
 */
public final class BeaconSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helpLink;

  /**
   * SwitchCompat inherits from CompoundButton, so its checked state is read and set through that
   * API.
   */
  @NonNull
  public final SwitchCompat signageSwitch;

  private BeaconSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView helpLink, @NonNull SwitchCompat signageSwitch) {
    this.rootView = rootView;
    this.helpLink = helpLink;
    this.signageSwitch = signageSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeaconSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeaconSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is given false so that it returns the layout root. Attachment is done by hand
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.beacon_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeaconSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.helpLink;
      TextView helpLink = ViewBindings.findChildViewById(rootView, id);
      if (helpLink == null) {
        break missingId;
      }

      id = R.id.signageSwitch;
      SwitchCompat signageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (signageSwitch == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a LinearLayout for this cast to pass.
      return new BeaconSettingBinding((LinearLayout) rootView, helpLink, signageSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
