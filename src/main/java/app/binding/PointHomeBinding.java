/*
 * Binds the point home fragment layout, whose root is a SwipeRefreshLayout, to 22 typed view
 * fields. They cover the title bar, remaining and expiring point displays, a menu of about,
 * exchange and history rows, a login prompt, the terms text and a default image area. inflate
 * creates the root detached and optionally adds it to the parent, and bind then resolves every
 * field. Any absent view aborts binding with a NullPointerException naming its resource, and the
 * instance keeps no state beyond these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.widget.LinkedTextView;

public final class PointHomeBinding implements ViewBinding {
  /**
   * The same object as swipeRefresh; both are the layout root.
   */
  private final SwipeRefreshLayout rootView;

  public final FrameLayout closeIcon;

  public final LinearLayout defaultImageLayout;

  public final TextView expireDateTextView;

  public final LinearLayout expirePointLayout;

  public final TextView expirePointTextView;

  /**
   * This id and fav_login_induction_title, close_icon, login_induction_view and
   * login_induction_group are the same id names that FavLoginInductionBinding maps to slots.
   */
  public final TextView favLoginInductionDescription;

  public final TextView favLoginInductionTitle;

  /**
   * A ConstraintLayout Group, which applies visibility to all the views it references at once;
   * remainedPointGroup is the same widget type.
   */
  public final Group loginInductionGroup;

  public final View loginInductionView;

  public final LinearLayout menuAboutLayout;

  public final View menuBgView;

  public final LinearLayout menuExchangeLayout;

  public final LinearLayout menuHistoryLayout;

  public final LinearLayout menuLayout;

  public final ConstraintLayout parentLayout;

  /**
   * LinkedTextView is a custom TextView type. The view with point_term_text_view must be that
   * type, or the assignment in bind fails with ClassCastException.
   */
  public final LinkedTextView pointTermTextView;

  public final Group remainedPointGroup;

  public final TextView remainedPointTextView;

  public final TextView remainedPointUnit;

  /**
   * Holds the root cast directly, not a looked-up child.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final TextView titleText;

  public final View titleTextBorder;

  /**
   * Takes the root first and then the 22 views in the alphabetical order bind resolves them. Two
   * same-typed views passed in swapped positions would compile and silently mis-wire the fields.
   */
  private PointHomeBinding(SwipeRefreshLayout rootView, FrameLayout closeIcon,
      LinearLayout defaultImageLayout, TextView expireDateTextView,
      LinearLayout expirePointLayout, TextView expirePointTextView,
      TextView favLoginInductionDescription, TextView favLoginInductionTitle,
      Group loginInductionGroup, View loginInductionView, LinearLayout menuAboutLayout,
      View menuBgView, LinearLayout menuExchangeLayout, LinearLayout menuHistoryLayout,
      LinearLayout menuLayout, ConstraintLayout parentLayout, LinkedTextView pointTermTextView,
      Group remainedPointGroup, TextView remainedPointTextView, TextView remainedPointUnit,
      SwipeRefreshLayout swipeRefresh, TextView titleText, View titleTextBorder) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.defaultImageLayout = defaultImageLayout;
    this.expireDateTextView = expireDateTextView;
    this.expirePointLayout = expirePointLayout;
    this.expirePointTextView = expirePointTextView;
    this.favLoginInductionDescription = favLoginInductionDescription;
    this.favLoginInductionTitle = favLoginInductionTitle;
    this.loginInductionGroup = loginInductionGroup;
    this.loginInductionView = loginInductionView;
    this.menuAboutLayout = menuAboutLayout;
    this.menuBgView = menuBgView;
    this.menuExchangeLayout = menuExchangeLayout;
    this.menuHistoryLayout = menuHistoryLayout;
    this.menuLayout = menuLayout;
    this.parentLayout = parentLayout;
    this.pointTermTextView = pointTermTextView;
    this.remainedPointGroup = remainedPointGroup;
    this.remainedPointTextView = remainedPointTextView;
    this.remainedPointUnit = remainedPointUnit;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
    this.titleTextBorder = titleTextBorder;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the returned root is detached and has no parent-derived layout params.
   */
  public static PointHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PointHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached, then calls addView only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_point_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical id order and stop at the first null. For example, if every view
   * through login_induction_group exists but login_induction_view does not, id still holds
   * login_induction_view when the break fires, and the message names it. findChildViewById
   * searches only below the root, which is why the root itself is never looked up by id.
   */
  public static PointHomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.close_icon;
      FrameLayout closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.default_image_layout;
      LinearLayout defaultImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultImageLayout == null) {
        break missingId;
      }

      id = R.id.expire_date_text_view;
      TextView expireDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expireDateTextView == null) {
        break missingId;
      }

      id = R.id.expire_point_layout;
      LinearLayout expirePointLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirePointLayout == null) {
        break missingId;
      }

      id = R.id.expire_point_text_view;
      TextView expirePointTextView = ViewBindings.findChildViewById(rootView, id);
      if (expirePointTextView == null) {
        break missingId;
      }

      id = R.id.fav_login_induction_description;
      TextView favLoginInductionDescription = ViewBindings.findChildViewById(rootView, id);
      if (favLoginInductionDescription == null) {
        break missingId;
      }

      id = R.id.fav_login_induction_title;
      TextView favLoginInductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (favLoginInductionTitle == null) {
        break missingId;
      }

      id = R.id.login_induction_group;
      Group loginInductionGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginInductionGroup == null) {
        break missingId;
      }

      id = R.id.login_induction_view;
      View loginInductionView = ViewBindings.findChildViewById(rootView, id);
      if (loginInductionView == null) {
        break missingId;
      }

      id = R.id.menu_about_layout;
      LinearLayout menuAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuAboutLayout == null) {
        break missingId;
      }

      id = R.id.menu_bg_view;
      View menuBgView = ViewBindings.findChildViewById(rootView, id);
      if (menuBgView == null) {
        break missingId;
      }

      id = R.id.menu_exchange_layout;
      LinearLayout menuExchangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuExchangeLayout == null) {
        break missingId;
      }

      id = R.id.menu_history_layout;
      LinearLayout menuHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuHistoryLayout == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.point_term_text_view;
      LinkedTextView pointTermTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTermTextView == null) {
        break missingId;
      }

      id = R.id.remained_point_group;
      Group remainedPointGroup = ViewBindings.findChildViewById(rootView, id);
      if (remainedPointGroup == null) {
        break missingId;
      }

      id = R.id.remained_point_text_view;
      TextView remainedPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainedPointTextView == null) {
        break missingId;
      }

      id = R.id.remained_point_unit;
      TextView remainedPointUnit = ViewBindings.findChildViewById(rootView, id);
      if (remainedPointUnit == null) {
        break missingId;
      }

      // The root cast sits in the middle of the sequence but leaves id alone. A root of another
      // type fails with ClassCastException instead of the missing-view message.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_text_border;
      View titleTextBorder = ViewBindings.findChildViewById(rootView, id);
      if (titleTextBorder == null) {
        break missingId;
      }

      // rootView and swipeRefresh receive the same object.
      return new PointHomeBinding((SwipeRefreshLayout) rootView, closeIcon, defaultImageLayout,
          expireDateTextView, expirePointLayout, expirePointTextView, favLoginInductionDescription,
          favLoginInductionTitle, loginInductionGroup, loginInductionView, menuAboutLayout,
          menuBgView, menuExchangeLayout, menuHistoryLayout, menuLayout, parentLayout,
          pointTermTextView, remainedPointGroup, remainedPointTextView, remainedPointUnit,
          swipeRefresh, titleText, titleTextBorder);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
