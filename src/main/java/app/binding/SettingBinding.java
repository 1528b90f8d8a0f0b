/*
 * Binds the activity_setting layout under a LinearLayout root, where only containerLayout is
 * required and the two toolbars and the content container are stored as found. Both inflate
 * overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import tv.every.delishkitchen.R;

public final class SettingBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout containerLayout;

  public final Toolbar rightToolbar;

  public final FrameLayout settingContentContainer;

  public final Toolbar toolbar;

  private SettingBinding(LinearLayout rootView, FrameLayout containerLayout,
      Toolbar rightToolbar, FrameLayout settingContentContainer,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.rightToolbar = rightToolbar;
    this.settingContentContainer = settingContentContainer;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attach.
   */
  public static SettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; addView
    // attaches it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the containerLayout lookup can break, so any NullPointerException from here names that
   * id; the optional lookups pass their R.id values directly and never touch id.
   */
  public static SettingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.containerLayout;
      FrameLayout containerLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The remaining views are optional and may be null
      Toolbar rightToolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.right_toolbar);
      FrameLayout settingContentContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.setting_content_container);
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new SettingBinding((LinearLayout) rootView, containerLayout, rightToolbar,
          settingContentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
