/*
 * Binds a LinearLayout header root to its single title TextView; bind either returns the binding
 * or throws NullPointerException naming setting_header_title when that view is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class SettingHeaderBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitleText;

  private SettingHeaderBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView headerTitleText) {
    this.rootView = rootView;
    this.headerTitleText = headerTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingHeaderBinding2 bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported below.
    int id;
    missingId: {
      id = R.id.setting_header_title;
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      // Reached only when the title exists; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new SettingHeaderBinding2((LinearLayout) rootView, headerTitleText);
    }
    // With only one lookup, id is always setting_header_title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
