/*
 * Binds a layout whose root is a FrameLayout to thirteen children, among them text views, a
 * QuavoNixRateView, a constraint Group and a CardView with its text. bind looks up the children in
 * a fixed order and stops at the first absent one with a NullPointerException naming its ID.
 * Otherwise it passes all of them, with the root, to the private constructor, and getRoot returns
 * the FrameLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.core.widget.QuavoNixRateView;

import app.res.ViewIds;

public final class QuavoNixBinding implements ViewBinding {
  /**
   * Typed FrameLayout, while most bindings in this package hold a ConstraintLayout root, so
   * getRoot below returns a FrameLayout.
   */
  private final FrameLayout rootView;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView descriptionText;

  public final QuavoNixRateView rateView;

  public final AppCompatImageView iconView;

  /**
   * A ConstraintLayout Group is itself a View, so the same lookup finds it. It refers to other
   * views by ID instead of containing them.
   */
  public final Group detailGroup;

  public final AppCompatTextView valueText;

  public final AppCompatTextView unitText;

  public final FrameLayout badgeContainer;

  public final AppCompatImageView leftIconView;

  public final AppCompatImageView rightIconView;

  public final CardView reportCard;

  public final AppCompatTextView reportText;

  private QuavoNixBinding(FrameLayout rootView, ConstraintLayout contentLayout,
      AppCompatTextView titleText, AppCompatTextView descriptionText, QuavoNixRateView rateView,
      AppCompatImageView iconView, Group detailGroup, AppCompatTextView valueText,
      AppCompatTextView unitText, FrameLayout badgeContainer, AppCompatImageView leftIconView,
      AppCompatImageView rightIconView, CardView reportCard, AppCompatTextView reportText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.rateView = rateView;
    this.iconView = iconView;
    this.detailGroup = detailGroup;
    this.valueText = valueText;
    this.unitText = unitText;
    this.badgeContainer = badgeContainer;
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.reportCard = reportCard;
    this.reportText = reportText;
  }

  public static QuavoNixBinding bind(View view) {
    int id;
    // id is overwritten before each lookup, so the break exits with the ID just tried. If
    // contentLayout and titleText exist but descriptionText does not, id equals
    // ViewIds.descriptionTextId and the ten remaining lookups are skipped.
    missingId:
    {
      id = ViewIds.reportContentLayoutId;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = ViewIds.reportTitleTextId;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }
      id = ViewIds.descriptionTextId;
      AppCompatTextView descriptionText =
          (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (descriptionText == null) {
        break missingId;
      }
      // The view must be a QuavoNixRateView. Another type under this ID throws
      // ClassCastException instead of being reported as missing.
      id = ViewIds.rateViewId;
      QuavoNixRateView rateView =
          (QuavoNixRateView) ViewBindings.findChildViewById(view, id);
      if (rateView == null) {
        break missingId;
      }
      id = ViewIds.reportIconViewId;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (iconView == null) {
        break missingId;
      }
      id = ViewIds.detailGroupId;
      Group detailGroup = (Group) ViewBindings.findChildViewById(view, id);
      if (detailGroup == null) {
        break missingId;
      }
      id = ViewIds.reportValueTextId;
      AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (valueText == null) {
        break missingId;
      }
      id = ViewIds.unitTextId;
      AppCompatTextView unitText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (unitText == null) {
        break missingId;
      }
      id = ViewIds.badgeContainerId;
      FrameLayout badgeContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (badgeContainer == null) {
        break missingId;
      }
      id = ViewIds.leftIconViewId;
      AppCompatImageView leftIconView =
          (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (leftIconView == null) {
        break missingId;
      }
      id = ViewIds.rightIconViewId;
      AppCompatImageView rightIconView =
          (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (rightIconView == null) {
        break missingId;
      }
      id = ViewIds.reportCardId;
      // The card and reportText are separate lookups: finding the card does not guarantee its
      // text, and either one being absent fails the whole bind.
      CardView reportCard = (CardView) ViewBindings.findChildViewById(view, id);
      if (reportCard == null) {
        break missingId;
      }
      id = ViewIds.reportTextId;
      AppCompatTextView reportText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (reportText == null) {
        break missingId;
      }
      // Reached only once all thirteen views are non-null. The root is cast to FrameLayout only
      // here, so a different root type throws ClassCastException after every lookup has already
      // succeeded.
      return new QuavoNixBinding((FrameLayout) view, contentLayout, titleText, descriptionText,
          rateView, iconView, detailGroup, valueText, unitText, badgeContainer, leftIconView,
          rightIconView, reportCard, reportText);
    }
    String missingId =
        view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
