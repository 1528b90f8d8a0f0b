/*
 * Gives typed access to a menu layout with a chip group, a card, two inner constraint layouts, a
 * title, indicator dots, a list, a subtitle, a frame container, a footer text and a transparent
 * view. inflate builds the layout and passes the root to bind. bind can also take a tree that
 * already exists. bind checks all eleven ids one after another and creates the holder only when
 * each lookup succeeds. If any lookup fails, it throws a NullPointerException that names the first
 * missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import app.res.LayoutIds;
import app.res.ViewIds;
import tv.every.delishkitchen.feature_menu.ui.premium.HorizontalIndicatorDotsView;

/**
 * Every public field is final and set once in the constructor, so a holder never points at views
 * from a different tree.
 */
public final class PremiumMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A custom view type from the menu feature package. The layout must declare this exact class at
   * ViewIds.indicatorDots, or the assignment in bind fails.
   */
  @NonNull
  public final HorizontalIndicatorDotsView indicatorDots;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View transparentView;

  /**
   * The parameter order matches the lookup order in bind (chipGroup, cardView, contentLayout,
   * bottomLayout, titleText and so on), not the field order. Keep the two aligned when adding a
   * view.
   */
  private PremiumMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView titleText,
      @NonNull HorizontalIndicatorDotsView indicatorDots, @NonNull RecyclerView itemList,
      @NonNull TextView subtitleText, @NonNull FrameLayout frameContainer,
      @NonNull TextView footerText, @NonNull View transparentView) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.indicatorDots = indicatorDots;
    this.itemList = itemList;
    this.subtitleText = subtitleText;
    this.frameContainer = frameContainer;
    this.footerText = footerText;
    this.transparentView = transparentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no one-argument inflate here, so callers always pass a parent, or null, and the
    // attach flag.
    View root = inflater.inflate(LayoutIds.premiumMenu, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so whichever check fails first decides the id named in
    // the error. If chipGroup and cardView are both missing, only ViewIds.premiumChipGroup is
    // reported.
    missingId: {
      id = ViewIds.premiumChipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.premiumTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.indicatorDots;
      HorizontalIndicatorDotsView indicatorDots = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDots == null) {
        break missingId;
      }

      // ViewIds.itemList and, below, ViewIds.subtitleText are also used by
      // RefreshListToolbarBinding. Changing either id affects both bindings.
      id = ViewIds.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.premiumFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // transparentView is typed only as View, so any view class at this id is accepted.
      id = ViewIds.transparentView;
      View transparentView = ViewBindings.findChildViewById(rootView, id);
      if (transparentView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new PremiumMenuBinding((ConstraintLayout) rootView, chipGroup, cardView, contentLayout,
          bottomLayout, titleText, indicatorDots, itemList, subtitleText, frameContainer,
          footerText, transparentView);
    }
    // This line is reached only through a break, which happens when at least one of the eleven
    // views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
