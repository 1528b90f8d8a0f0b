/*
 * Binds a view whose root is a ConstraintLayout by finding its one required child image by ID, and
 * fails with that child's resource name if the image is absent.
 */
package app.binding.recipe;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.param.ResourceIds;

public final class RecipeBadgeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView badgeImage;

  private RecipeBadgeBinding(ConstraintLayout rootView, AppCompatImageView badgeImage) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecipeBadgeBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the shared error path, and id
    // still holds the ID that was not found.
    missingId: {
      id = ResourceIds.badgeImage;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      return new RecipeBadgeBinding((ConstraintLayout) rootView, badgeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
