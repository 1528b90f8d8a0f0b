/*
 * Binds a ConstraintLayout root that holds a nickname: a FrameLayout around the name, the name
 * TextView, and two AppCompatImageViews for the edit and premium icons. bind takes an already
 * inflated view and looks up the four ids in order. It either returns a binding with every field
 * set or throws NullPointerException naming the first id it did not find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class NicknameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView editImageView;

  @NonNull
  public final AppCompatImageView premiumImageView;

  @NonNull
  public final FrameLayout nicknameLayout;

  @NonNull
  public final TextView nicknameTextView;

  /**
   * Reached only from bind, so no field is ever null at construction.
   */
  private NicknameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView editImageView, @NonNull AppCompatImageView premiumImageView,
      @NonNull FrameLayout nicknameLayout, @NonNull TextView nicknameTextView) {
    this.rootView = rootView;
    this.editImageView = editImageView;
    this.premiumImageView = premiumImageView;
    this.nicknameLayout = nicknameLayout;
    this.nicknameTextView = nicknameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NicknameItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported below.
    int id;
    missingId: {
      // The field names drop the icon_ prefix of the ids: editImageView maps to
      // icon_edit_image_view and premiumImageView to icon_premium_image_view, which matters when
      // you search for a field by its id.
      id = R.id.icon_edit_image_view;
      AppCompatImageView editImageView = ViewBindings.findChildViewById(rootView, id);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.icon_premium_image_view;
      AppCompatImageView premiumImageView = ViewBindings.findChildViewById(rootView, id);
      if (premiumImageView == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      FrameLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.nickname_text_view;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new NicknameItemBinding((ConstraintLayout) rootView, editImageView, premiumImageView,
          nicknameLayout, nicknameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
