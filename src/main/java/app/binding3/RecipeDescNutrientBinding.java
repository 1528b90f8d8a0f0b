/*
 * Binds a ConstraintLayout root to twenty-four child views: texts, icons, a Guideline, a divider,
 * a CardView, a Group, six RecipeDescNutrientItemView slots and a FrameLayout container. bind
 * fetches them one by one in a fixed order and fails on the first missing ID with a
 * NullPointerException naming it. Only when every lookup succeeds does it call the private
 * constructor, whose twenty-five parameters are the root followed by the children in lookup order.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView;

import app.res.ViewIds;

public final class RecipeDescNutrientBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after its cast; getRoot returns it, and every lookup searched
   * beneath it.
   */
  private final ConstraintLayout rootView;

  public final TextView titleText;

  /**
   * A Guideline is a View subclass, so findChildViewById returns it like any other child.
   */
  public final Guideline guideline;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView iconView;

  public final AppCompatTextView nameText;

  public final AppCompatTextView amountText;

  /**
   * Declared as plain View because bind does no cast for it, so any view class under dividerViewId
   * is accepted.
   */
  public final View dividerView;

  public final AppCompatImageView arrowIcon;

  public final AppCompatTextView summaryText;

  public final CardView summaryCard;

  public final AppCompatImageView cardIcon;

  /**
   * Group refers to other views by ID; this binding only fetches it and changes none of its
   * members.
   */
  public final Group nutrientGroup;

  /**
   * One of six slots of the same custom type, each with its own ID and lookup. All six must be in
   * the layout even when hidden, because lookup by ID ignores visibility.
   */
  public final RecipeDescNutrientItemView nutrientItem1;

  public final RecipeDescNutrientItemView nutrientItem2;

  public final RecipeDescNutrientItemView nutrientItem3;

  public final RecipeDescNutrientItemView nutrientItem4;

  public final RecipeDescNutrientItemView nutrientItem5;

  public final RecipeDescNutrientItemView nutrientItem6;

  public final FrameLayout nutrientContainer;

  public final AppCompatTextView valueText;

  public final AppCompatImageView valueIcon;

  public final AppCompatTextView labelText;

  public final AppCompatImageView labelIcon;

  public final AppCompatTextView footerText;

  /**
   * Stores each argument unchanged. Many parameters share a type, such as AppCompatTextView and
   * AppCompatImageView, so an argument in the wrong position still compiles and lands in the wrong
   * field.
   */
  private RecipeDescNutrientBinding(ConstraintLayout rootView, TextView titleText,
      Guideline guideline, ConstraintLayout contentLayout, AppCompatImageView iconView,
      AppCompatTextView nameText, AppCompatTextView amountText, View dividerView,
      AppCompatImageView arrowIcon, AppCompatTextView summaryText, CardView summaryCard,
      AppCompatImageView cardIcon, Group nutrientGroup, RecipeDescNutrientItemView nutrientItem1,
      RecipeDescNutrientItemView nutrientItem2, RecipeDescNutrientItemView nutrientItem3,
      RecipeDescNutrientItemView nutrientItem4, RecipeDescNutrientItemView nutrientItem5,
      RecipeDescNutrientItemView nutrientItem6, FrameLayout nutrientContainer,
      AppCompatTextView valueText, AppCompatImageView valueIcon, AppCompatTextView labelText,
      AppCompatImageView labelIcon, AppCompatTextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.guideline = guideline;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.nameText = nameText;
    this.amountText = amountText;
    this.dividerView = dividerView;
    this.arrowIcon = arrowIcon;
    this.summaryText = summaryText;
    this.summaryCard = summaryCard;
    this.cardIcon = cardIcon;
    this.nutrientGroup = nutrientGroup;
    this.nutrientItem1 = nutrientItem1;
    this.nutrientItem2 = nutrientItem2;
    this.nutrientItem3 = nutrientItem3;
    this.nutrientItem4 = nutrientItem4;
    this.nutrientItem5 = nutrientItem5;
    this.nutrientItem6 = nutrientItem6;
    this.nutrientContainer = nutrientContainer;
    this.valueText = valueText;
    this.valueIcon = valueIcon;
    this.labelText = labelText;
    this.labelIcon = labelIcon;
    this.footerText = footerText;
  }

  public static RecipeDescNutrientBinding bind(View view) {
    int id;
    // Every step assigns id before searching, so the labeled break carries the ID that failed. For
    // example, if the first six lookups succeed and dividerViewId returns null, id equals
    // ViewIds.dividerViewId at the break and the seventeen later lookups are skipped.
    missingId:
    {
      id = ViewIds.nutrientTitleTextId;
      // Cast to plain TextView, while the other texts in this method are AppCompatTextView, so any
      // TextView subclass passes here.
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }
      id = ViewIds.guidelineId;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
      if (guideline == null) {
        break missingId;
      }
      id = ViewIds.nutrientContentLayoutId;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = ViewIds.nutrientIconViewId;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (iconView == null) {
        break missingId;
      }
      id = ViewIds.nameTextId;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (nameText == null) {
        break missingId;
      }
      id = ViewIds.amountTextId;
      AppCompatTextView amountText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (amountText == null) {
        break missingId;
      }
      id = ViewIds.dividerViewId;
      // With no cast, a null result is the only way this step can fail, unlike every other lookup
      // in this method.
      View dividerView = ViewBindings.findChildViewById(view, id);
      if (dividerView == null) {
        break missingId;
      }
      id = ViewIds.arrowIconId;
      AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (arrowIcon == null) {
        break missingId;
      }
      id = ViewIds.summaryTextId;
      AppCompatTextView summaryText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (summaryText == null) {
        break missingId;
      }
      id = ViewIds.summaryCardId;
      CardView summaryCard = (CardView) ViewBindings.findChildViewById(view, id);
      if (summaryCard == null) {
        break missingId;
      }
      id = ViewIds.cardIconId;
      AppCompatImageView cardIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (cardIcon == null) {
        break missingId;
      }
      id = ViewIds.nutrientGroupId;
      Group nutrientGroup = (Group) ViewBindings.findChildViewById(view, id);
      if (nutrientGroup == null) {
        break missingId;
      }
      id = ViewIds.nutrientItem1Id;
      // The six item lookups run in numeric order, so a layout lacking items 4 through 6 reports
      // only nutrientItem4Id.
      RecipeDescNutrientItemView nutrientItem1 =
          (RecipeDescNutrientItemView) ViewBindings.findChildViewById(view, id);
      if (nutrientItem1 == null) {
        break missingId;
      }
      id = ViewIds.nutrientItem2Id;
      RecipeDescNutrientItemView nutrientItem2 =
          (RecipeDescNutrientItemView) ViewBindings.findChildViewById(view, id);
      if (nutrientItem2 == null) {
        break missingId;
      }
      id = ViewIds.nutrientItem3Id;
      RecipeDescNutrientItemView nutrientItem3 =
          (RecipeDescNutrientItemView) ViewBindings.findChildViewById(view, id);
      if (nutrientItem3 == null) {
        break missingId;
      }
      id = ViewIds.nutrientItem4Id;
      RecipeDescNutrientItemView nutrientItem4 =
          (RecipeDescNutrientItemView) ViewBindings.findChildViewById(view, id);
      if (nutrientItem4 == null) {
        break missingId;
      }
      id = ViewIds.nutrientItem5Id;
      RecipeDescNutrientItemView nutrientItem5 =
          (RecipeDescNutrientItemView) ViewBindings.findChildViewById(view, id);
      if (nutrientItem5 == null) {
        break missingId;
      }
      id = ViewIds.nutrientItem6Id;
      RecipeDescNutrientItemView nutrientItem6 =
          (RecipeDescNutrientItemView) ViewBindings.findChildViewById(view, id);
      if (nutrientItem6 == null) {
        break missingId;
      }
      id = ViewIds.nutrientContainerId;
      FrameLayout nutrientContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (nutrientContainer == null) {
        break missingId;
      }
      id = ViewIds.nutrientValueTextId;
      AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (valueText == null) {
        break missingId;
      }
      id = ViewIds.valueIconId;
      AppCompatImageView valueIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (valueIcon == null) {
        break missingId;
      }
      id = ViewIds.nutrientLabelTextId;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (labelText == null) {
        break missingId;
      }
      id = ViewIds.labelIconId;
      AppCompatImageView labelIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (labelIcon == null) {
        break missingId;
      }
      id = ViewIds.nutrientFooterTextId;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (footerText == null) {
        break missingId;
      }
      // Reached only after all twenty-four lookups returned non-null. The root is cast here, so a
      // root that is not a ConstraintLayout throws ClassCastException only after every child was
      // found.
      return new RecipeDescNutrientBinding((ConstraintLayout) view, titleText, guideline,
          contentLayout, iconView, nameText, amountText, dividerView, arrowIcon, summaryText,
          summaryCard, cardIcon, nutrientGroup, nutrientItem1, nutrientItem2, nutrientItem3,
          nutrientItem4, nutrientItem5, nutrientItem6, nutrientContainer, valueText, valueIcon,
          labelText, labelIcon, footerText);
    }
    // getResourceName turns the failing ID into its full resource name. An ID the view's resources
    // do not know throws Resources.NotFoundException here instead of the NullPointerException
    // below.
    String missingId =
        view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind. This class has no inflate method, so the caller supplies the
    // view and attaches it.
    return rootView;
  }
}
