/*
 * Binds a LinearLayout root holding one required TextView, setting_footer_text. There is no
 * inflate method, so the caller passes an already inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class SettingFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingFooterText;

  private SettingFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingFooterText) {
    this.rootView = rootView;
    this.settingFooterText = settingFooterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFooterBinding bind(@NonNull View rootView) {
    // With a single child there is no label block. The lookup, the null check and the exception
    // are written inline, and the id is repeated for the message.
    TextView settingFooterText = (TextView) ViewBindings.findChildViewById(rootView, R.id.setting_footer_text);
    if (settingFooterText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.setting_footer_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails this cast, after the child has been found.
    return new SettingFooterBinding((LinearLayout) rootView, settingFooterText);
  }
}
