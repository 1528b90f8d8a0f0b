/*
 * Inflates or binds the premium sort tab item, a ConstraintLayout holding a premium icon and a
 * title. bind looks up the icon and title by id and reuses the root itself as contentLayout. As a
 * result, rootView and contentLayout are always the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class PremiumSortTabItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView premiumIcon;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView titleText;

  private PremiumSortTabItemBinding(ConstraintLayout rootView, AppCompatImageView premiumIcon,
      ConstraintLayout contentLayout, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.premiumIcon = premiumIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PremiumSortTabItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true; a null
   * parent with true fails at addView.
   */
  public static PremiumSortTabItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_premium_sort_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PremiumSortTabItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.premium_icon_image_view;
      AppCompatImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      // The root is never looked up by id, since findChildViewById looks only at descendants, so
      // it is cast directly. A root that is not a ConstraintLayout throws ClassCastException here,
      // after the icon lookup has already succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PremiumSortTabItemBinding((ConstraintLayout) rootView, premiumIcon, contentLayout,
          titleText);
    }
    // id holds premium_icon_image_view or title_text_view, whichever was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
