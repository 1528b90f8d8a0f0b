/*
 * Binds a ConstraintLayout root holding a title, a description and an icon, each found by id under
 * the root. The lookups run in the order title, description, icon. The first missing view stops
 * the search, and bind throws a NullPointerException carrying that id's resource name.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.premium.Ids;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PointInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleText;

  /**
   * Both text parameters are TextViews, so swapping the arguments would still compile but would
   * swap the fields; bind passes title before description to match.
   */
  private PointInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView descriptionText, @NonNull AppCompatImageView iconView) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Ids.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = Ids.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new PointInfoBinding((ConstraintLayout) rootView, titleText, descriptionText, iconView);
    }
    // getResourceName throws Resources.NotFoundException when the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
