/*
 * Binds an icon row layout whose root is a LinearLayout holding a title text, an inner body layout
 * and an icon. inflate builds the tree from the icon_row layout resource and defers to bind. bind
 * resolves the three children by ID or throws, naming the first absent one.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ItemViewTypes;
import res.ViewIds;

public final class IconRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final AppCompatImageView icon;

  private IconRowBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull LinearLayout body,
      @NonNull AppCompatImageView icon
  ) {
    this.rootView = rootView;
    this.title = title;
    this.body = body;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout params here. Attaching happens on the next
    // lines, so the inflater returns the row itself rather than parent, and bind receives the
    // right root.
    View root = inflater.inflate(ItemViewTypes.icon_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconRowBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the failure path can report it.
    int id;
    missingId: {
      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ViewIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; this cast throws otherwise.
      return new IconRowBinding((LinearLayout) rootView, title, body, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
