/*
 * Binds a LinearLayout-rooted setting header to its divider view and title TextView, found by id
 * in that order; only bind is offered, so the layout is inflated elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class SettingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView settingHeaderTitle;

  private SettingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerView,
      @NonNull TextView settingHeaderTitle) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.settingHeaderTitle = settingHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.divider_view;
      // It is typed as a plain View, so any view class with this id is accepted and no cast can
      // fail here.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.setting_header_title;
      TextView settingHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingHeaderTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed.
      return new SettingHeaderBinding((LinearLayout) rootView, dividerView, settingHeaderTitle);
    }
    // If divider_view is missing, the message names it even when the title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
