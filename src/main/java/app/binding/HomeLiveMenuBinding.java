/*
 * Exposes the views of a two-row icon menu as typed fields, where each entry is a ConstraintLayout
 * holding an image and a label. bind is the only entry point, so the caller inflates the layout
 * and passes its root. Views marked @Nullable are optional: bind stores whatever the lookup
 * returns, null included. Every @NonNull view must be present, or bind throws naming the first one
 * missing. Code that reads the binding must null-check the bubble, baby, live and triangle fields
 * before use, but can use the rest directly.
 */
package app.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeLiveMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no bubble_home_live_menu_text view; bind does not fail on
   * it.
   */
  @Nullable
  public final TextView bubbleHomeLiveMenuText;

  /**
   * Required, and the first required view bind checks, so a tree missing it along with other views
   * reports first_menu_layout.
   */
  @NonNull
  public final ConstraintLayout firstMenuLayout;

  /**
   * The baby image, layout and text fields are optional as a set, but bind looks each one up on
   * its own, so any mix of null and non-null is possible among the three.
   */
  @Nullable
  public final AppCompatImageView iconBabyImageView;

  @Nullable
  public final ConstraintLayout iconBabyLayout;

  @Nullable
  public final TextView iconBabyTextView;

  /**
   * Required trio for the diet-list entry: image, container and label. A missing one stops bind at
   * that id.
   */
  @NonNull
  public final AppCompatImageView iconDietListImageView;

  @NonNull
  public final ConstraintLayout iconDietListLayout;

  @NonNull
  public final TextView iconDietListTextView;

  /**
   * A required TextView, looked up after the diet-list trio and before the flyer trio.
   */
  @NonNull
  public final TextView iconDot;

  /**
   * Flyer image, container and label are all required, and bind checks them in that order right
   * after iconDot.
   */
  @NonNull
  public final AppCompatImageView iconFlyerImageView;

  @NonNull
  public final ConstraintLayout iconFlyerLayout;

  @NonNull
  public final TextView iconFlyerTextView;

  /**
   * Health-care trio, required; checked after the flyer trio and before the optional live lookups.
   */
  @NonNull
  public final AppCompatImageView iconHealthCareImageView;

  @NonNull
  public final ConstraintLayout iconHealthCareLayout;

  @NonNull
  public final TextView iconHealthCareTextView;

  /**
   * Optional like the baby trio: iconLiveImageView, iconLiveLayout and iconLiveTextView may each
   * be null on their own.
   */
  @Nullable
  public final AppCompatImageView iconLiveImageView;

  @Nullable
  public final ConstraintLayout iconLiveLayout;

  @Nullable
  public final TextView iconLiveTextView;

  /**
   * The premium, prep, present and shopping-list trios are all required and checked in that order,
   * so the first of them missing from a layout is the one named in the error.
   */
  @NonNull
  public final AppCompatImageView iconPremiumImageView;

  @NonNull
  public final ConstraintLayout iconPremiumLayout;

  @NonNull
  public final TextView iconPremiumTextView;

  @NonNull
  public final AppCompatImageView iconPrepImageView;

  @NonNull
  public final ConstraintLayout iconPrepLayout;

  @NonNull
  public final TextView iconPrepTextView;

  @NonNull
  public final AppCompatImageView iconPresentImageView;

  @NonNull
  public final ConstraintLayout iconPresentLayout;

  @NonNull
  public final TextView iconPresentTextView;

  @NonNull
  public final AppCompatImageView iconShoppingListImageView;

  @NonNull
  public final ConstraintLayout iconShoppingListLayout;

  @NonNull
  public final TextView iconShoppingListTextView;

  /**
   * Typed only as View, so bind needs no cast for it and accepts any view class that has the
   * lower_divider id.
   */
  @NonNull
  public final View lowerDivider;

  /**
   * Required second container, checked after lower_divider and before space_for_icon_dot.
   */
  @NonNull
  public final ConstraintLayout secondMenuLayout;

  /**
   * A Space draws nothing, but it is still required, so its absence makes bind throw.
   */
  @NonNull
  public final Space spaceForIconDot;

  /**
   * Optional and typed as View; null when the layout has no triangle_home_live_menu view.
   */
  @Nullable
  public final View triangleHomeLiveMenu;

  /**
   * Required plain View, and the last view bind checks.
   */
  @NonNull
  public final View upperDivider;

  /**
   * Private. The arguments follow the field order, which is alphabetical by id, and bind passes
   * them in that same order. Adding a view therefore means changing the field, parameter,
   * assignment and call together.
   */
  private HomeLiveMenuBinding(@NonNull ConstraintLayout rootView,
      @Nullable TextView bubbleHomeLiveMenuText, @NonNull ConstraintLayout firstMenuLayout,
      @Nullable AppCompatImageView iconBabyImageView, @Nullable ConstraintLayout iconBabyLayout,
      @Nullable TextView iconBabyTextView, @NonNull AppCompatImageView iconDietListImageView,
      @NonNull ConstraintLayout iconDietListLayout, @NonNull TextView iconDietListTextView,
      @NonNull TextView iconDot, @NonNull AppCompatImageView iconFlyerImageView,
      @NonNull ConstraintLayout iconFlyerLayout, @NonNull TextView iconFlyerTextView,
      @NonNull AppCompatImageView iconHealthCareImageView,
      @NonNull ConstraintLayout iconHealthCareLayout,
      @NonNull TextView iconHealthCareTextView, @Nullable AppCompatImageView iconLiveImageView,
      @Nullable ConstraintLayout iconLiveLayout, @Nullable TextView iconLiveTextView,
      @NonNull AppCompatImageView iconPremiumImageView,
      @NonNull ConstraintLayout iconPremiumLayout, @NonNull TextView iconPremiumTextView,
      @NonNull AppCompatImageView iconPrepImageView, @NonNull ConstraintLayout iconPrepLayout,
      @NonNull TextView iconPrepTextView, @NonNull AppCompatImageView iconPresentImageView,
      @NonNull ConstraintLayout iconPresentLayout, @NonNull TextView iconPresentTextView,
      @NonNull AppCompatImageView iconShoppingListImageView,
      @NonNull ConstraintLayout iconShoppingListLayout,
      @NonNull TextView iconShoppingListTextView, @NonNull View lowerDivider,
      @NonNull ConstraintLayout secondMenuLayout, @NonNull Space spaceForIconDot,
      @Nullable View triangleHomeLiveMenu, @NonNull View upperDivider) {
    this.rootView = rootView;
    this.bubbleHomeLiveMenuText = bubbleHomeLiveMenuText;
    this.firstMenuLayout = firstMenuLayout;
    this.iconBabyImageView = iconBabyImageView;
    this.iconBabyLayout = iconBabyLayout;
    this.iconBabyTextView = iconBabyTextView;
    this.iconDietListImageView = iconDietListImageView;
    this.iconDietListLayout = iconDietListLayout;
    this.iconDietListTextView = iconDietListTextView;
    this.iconDot = iconDot;
    this.iconFlyerImageView = iconFlyerImageView;
    this.iconFlyerLayout = iconFlyerLayout;
    this.iconFlyerTextView = iconFlyerTextView;
    this.iconHealthCareImageView = iconHealthCareImageView;
    this.iconHealthCareLayout = iconHealthCareLayout;
    this.iconHealthCareTextView = iconHealthCareTextView;
    this.iconLiveImageView = iconLiveImageView;
    this.iconLiveLayout = iconLiveLayout;
    this.iconLiveTextView = iconLiveTextView;
    this.iconPremiumImageView = iconPremiumImageView;
    this.iconPremiumLayout = iconPremiumLayout;
    this.iconPremiumTextView = iconPremiumTextView;
    this.iconPrepImageView = iconPrepImageView;
    this.iconPrepLayout = iconPrepLayout;
    this.iconPrepTextView = iconPrepTextView;
    this.iconPresentImageView = iconPresentImageView;
    this.iconPresentLayout = iconPresentLayout;
    this.iconPresentTextView = iconPresentTextView;
    this.iconShoppingListImageView = iconShoppingListImageView;
    this.iconShoppingListLayout = iconShoppingListLayout;
    this.iconShoppingListTextView = iconShoppingListTextView;
    this.lowerDivider = lowerDivider;
    this.secondMenuLayout = secondMenuLayout;
    this.spaceForIconDot = spaceForIconDot;
    this.triangleHomeLiveMenu = triangleHomeLiveMenu;
    this.upperDivider = upperDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, not firstMenuLayout or secondMenuLayout.
    return rootView;
  }

  /**
   * Lookups run in alphabetical id order, mixing optional and required views. An optional view
   * found before a failing required one is dropped with the rest when bind throws.
   */
  @NonNull
  public static HomeLiveMenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below;
    // optional views are looked up without a null check.
    int id;
    missingId: {
      // Optional lookup that passes the id directly instead of through id, so a null result here
      // can never be reported as missing.
      TextView bubbleHomeLiveMenuText = (TextView) ViewBindings.findChildViewById(rootView, R.id.bubble_home_live_menu_text);

      // From here id tracks the current required view; the optional lookups between required ones
      // leave it unchanged.
      id = R.id.first_menu_layout;
      ConstraintLayout firstMenuLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstMenuLayout == null) {
        break missingId;
      }

      // These three baby lookups run whether or not the others succeed. A result of the wrong type
      // still throws ClassCastException even though the view is optional.
      AppCompatImageView iconBabyImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon_baby_image_view);

      ConstraintLayout iconBabyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.icon_baby_layout);

      TextView iconBabyTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.icon_baby_text_view);

      id = R.id.icon_diet_list_image_view;
      AppCompatImageView iconDietListImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconDietListImageView == null) {
        break missingId;
      }

      id = R.id.icon_diet_list_layout;
      ConstraintLayout iconDietListLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconDietListLayout == null) {
        break missingId;
      }

      id = R.id.icon_diet_list_text_view;
      TextView iconDietListTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconDietListTextView == null) {
        break missingId;
      }

      // Example: a layout with every view except icon_dot passes the checks above and breaks here.
      // The message then names icon_dot even if later required views such as upper_divider are
      // also absent.
      id = R.id.icon_dot;
      TextView iconDot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconDot == null) {
        break missingId;
      }

      id = R.id.icon_flyer_image_view;
      AppCompatImageView iconFlyerImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFlyerImageView == null) {
        break missingId;
      }

      id = R.id.icon_flyer_layout;
      ConstraintLayout iconFlyerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconFlyerLayout == null) {
        break missingId;
      }

      id = R.id.icon_flyer_text_view;
      TextView iconFlyerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconFlyerTextView == null) {
        break missingId;
      }

      id = R.id.icon_health_care_image_view;
      AppCompatImageView iconHealthCareImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconHealthCareImageView == null) {
        break missingId;
      }

      id = R.id.icon_health_care_layout;
      ConstraintLayout iconHealthCareLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconHealthCareLayout == null) {
        break missingId;
      }

      id = R.id.icon_health_care_text_view;
      TextView iconHealthCareTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconHealthCareTextView == null) {
        break missingId;
      }

      // Optional live lookups, handled like the baby ones; they do not touch id.
      AppCompatImageView iconLiveImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon_live_image_view);

      ConstraintLayout iconLiveLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.icon_live_layout);

      TextView iconLiveTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.icon_live_text_view);

      id = R.id.icon_premium_image_view;
      AppCompatImageView iconPremiumImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPremiumImageView == null) {
        break missingId;
      }

      id = R.id.icon_premium_layout;
      ConstraintLayout iconPremiumLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconPremiumLayout == null) {
        break missingId;
      }

      id = R.id.icon_premium_text_view;
      TextView iconPremiumTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconPremiumTextView == null) {
        break missingId;
      }

      id = R.id.icon_prep_image_view;
      AppCompatImageView iconPrepImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPrepImageView == null) {
        break missingId;
      }

      id = R.id.icon_prep_layout;
      ConstraintLayout iconPrepLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconPrepLayout == null) {
        break missingId;
      }

      id = R.id.icon_prep_text_view;
      TextView iconPrepTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconPrepTextView == null) {
        break missingId;
      }

      id = R.id.icon_present_image_view;
      AppCompatImageView iconPresentImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPresentImageView == null) {
        break missingId;
      }

      id = R.id.icon_present_layout;
      ConstraintLayout iconPresentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconPresentLayout == null) {
        break missingId;
      }

      id = R.id.icon_present_text_view;
      TextView iconPresentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconPresentTextView == null) {
        break missingId;
      }

      id = R.id.icon_shopping_list_image_view;
      AppCompatImageView iconShoppingListImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconShoppingListImageView == null) {
        break missingId;
      }

      id = R.id.icon_shopping_list_layout;
      ConstraintLayout iconShoppingListLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconShoppingListLayout == null) {
        break missingId;
      }

      id = R.id.icon_shopping_list_text_view;
      TextView iconShoppingListTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconShoppingListTextView == null) {
        break missingId;
      }

      id = R.id.lower_divider;
      // No cast, since View is the declared type, so only absence can fail this step.
      View lowerDivider = ViewBindings.findChildViewById(rootView, id);
      if (lowerDivider == null) {
        break missingId;
      }

      id = R.id.second_menu_layout;
      ConstraintLayout secondMenuLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondMenuLayout == null) {
        break missingId;
      }

      id = R.id.space_for_icon_dot;
      // The cast to Space throws ClassCastException if space_for_icon_dot is some other view
      // class.
      Space spaceForIconDot = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceForIconDot == null) {
        break missingId;
      }

      // Optional; a null here goes straight into the constructor.
      View triangleHomeLiveMenu = ViewBindings.findChildViewById(rootView, R.id.triangle_home_live_menu);

      id = R.id.upper_divider;
      View upperDivider = ViewBindings.findChildViewById(rootView, id);
      if (upperDivider == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameter order. Several neighbours share a
      // type, so a swap would compile and bind the wrong view.
      return new HomeLiveMenuBinding((ConstraintLayout) rootView, bubbleHomeLiveMenuText,
          firstMenuLayout, iconBabyImageView, iconBabyLayout, iconBabyTextView,
          iconDietListImageView, iconDietListLayout, iconDietListTextView, iconDot,
          iconFlyerImageView, iconFlyerLayout, iconFlyerTextView, iconHealthCareImageView,
          iconHealthCareLayout, iconHealthCareTextView, iconLiveImageView, iconLiveLayout,
          iconLiveTextView, iconPremiumImageView, iconPremiumLayout, iconPremiumTextView,
          iconPrepImageView, iconPrepLayout, iconPrepTextView, iconPresentImageView,
          iconPresentLayout, iconPresentTextView, iconShoppingListImageView, iconShoppingListLayout,
          iconShoppingListTextView, lowerDivider, secondMenuLayout, spaceForIconDot,
          triangleHomeLiveMenu, upperDivider);
    }
    // id holds the required view whose lookup returned null, and getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
