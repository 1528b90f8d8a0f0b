/*
 * Binds activity_msgbox_account_setting by its root alone: there are no child views to look up, so
 * bind only checks the root and casts it to LinearLayout.
 */
package msgboxbinding;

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
 * View binding for activity_msgbox_account_setting.xml.
 */
public final class ActivityMsgboxAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMsgboxAccountSettingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgboxAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgboxAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates the tree detached so the parent can shape its layout params, then attaches it with
    // addView only when asked.
    View root = inflater.inflate(R.layout.activity_msgbox_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgboxAccountSettingBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than LinearLayout throws ClassCastException.
    return new ActivityMsgboxAccountSettingBinding((LinearLayout) rootView);
  }
}
