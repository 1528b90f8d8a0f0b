/*
 * Binds a menu card layout: nine children of a ConstraintLayout root are looked up by resource id,
 * each one required, and stored with the root in public final fields. bind walks the ids in a
 * fixed order and throws on the first one that is absent, naming it by resource name. The root is
 * also kept a second time as menuRootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.R;

public final class MenuCardBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout imageViewLayout;

  public final View infoLayoutBg;

  public final CardView menuCard;

  public final AppCompatImageView menuImage1;

  public final AppCompatImageView menuImage2;

  public final AppCompatImageView menuImage3;

  public final AppCompatImageView menuImageEmpty;

  public final TextView menuNumText;

  public final TextView menuTitleText;

  /**
   * The same object as rootView; it is taken from the root by cast and is not found among the
   * children.
   */
  public final ConstraintLayout menuRootLayout;

  private MenuCardBinding(ConstraintLayout rootView,
      ConstraintLayout imageViewLayout, View infoLayoutBg,
      CardView menuCard, AppCompatImageView menuImage1,
      AppCompatImageView menuImage2, AppCompatImageView menuImage3,
      AppCompatImageView menuImageEmpty, TextView menuNumText,
      TextView menuTitleText, ConstraintLayout menuRootLayout) {
    this.rootView = rootView;
    this.imageViewLayout = imageViewLayout;
    this.infoLayoutBg = infoLayoutBg;
    this.menuCard = menuCard;
    this.menuImage1 = menuImage1;
    this.menuImage2 = menuImage2;
    this.menuImage3 = menuImage3;
    this.menuImageEmpty = menuImageEmpty;
    this.menuNumText = menuNumText;
    this.menuTitleText = menuTitleText;
    this.menuRootLayout = menuRootLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every failure path ends in an exception: a missing child gives NullPointerException, and a
   * child or root of the wrong class gives ClassCastException.
   */
  public static MenuCardBinding bind(View rootView) {
    // Updated before each lookup so that, after a break, it still holds the absent view's id.
    int id;
    missingId: {
      id = R.id.image_view_layout;
      ConstraintLayout imageViewLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageViewLayout == null) {
        break missingId;
      }

      id = R.id.info_layout_bg;
      View infoLayoutBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutBg == null) {
        break missingId;
      }

      id = R.id.menu_card;
      CardView menuCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuCard == null) {
        break missingId;
      }

      // The three numbered images are checked in the order 1, 2, 3; if menu_image_1 exists but
      // menu_image_2 does not, the message names menu_image_2 and menu_image_3 is never searched.
      id = R.id.menu_image_1;
      AppCompatImageView menuImage1 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuImage1 == null) {
        break missingId;
      }

      id = R.id.menu_image_2;
      AppCompatImageView menuImage2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuImage2 == null) {
        break missingId;
      }

      id = R.id.menu_image_3;
      AppCompatImageView menuImage3 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuImage3 == null) {
        break missingId;
      }

      id = R.id.menu_image_empty;
      AppCompatImageView menuImageEmpty = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuImageEmpty == null) {
        break missingId;
      }

      id = R.id.menu_num_text_view;
      TextView menuNumText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuNumText == null) {
        break missingId;
      }

      id = R.id.menu_title_text_view;
      TextView menuTitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuTitleText == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups, so a missing child is reported before a wrong
      // root type would be.
      ConstraintLayout menuRootLayout = (ConstraintLayout) rootView;

      return new MenuCardBinding((ConstraintLayout) rootView, imageViewLayout, infoLayoutBg,
          menuCard, menuImage1, menuImage2, menuImage3, menuImageEmpty, menuNumText, menuTitleText,
          menuRootLayout);
    }
    // Reached only by a break; the id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
