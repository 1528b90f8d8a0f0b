/*
 * Declares the binding for a point-exchange product row. It exposes nine public views: two images,
 * the name, price and point texts with their unit labels, a clickable container and an action
 * text. It holds three bindable inputs: an item count, a PointExchangeListener that receives
 * clicks, and the PointProductsDto being shown. A subclass resolves the views from the inflated
 * layout, hands them to the constructor and implements the three setters to store inputs and
 * schedule a rebind.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.module.PointExchangeListener;
import tv.every.delishkitchen.core.model.point.PointProductsDto;

public abstract class PointProductsBinding extends ViewDataBinding {

  @NonNull
  public final TextView actionText;

  @NonNull
  public final AppCompatImageView mainImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView moneyUnitText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView pointUnitText;

  @NonNull
  public final TextView priceText;

  /**
   * Boxed, so it may be null; PointProductsBindingImpl unboxes it with safeUnbox, which turns null
   * into 0.
   */
  @Bindable
  protected Integer count;

  /**
   * Click target; in PointProductsBindingImpl a null item makes both clicks do nothing.
   */
  @Bindable
  protected PointExchangeListener item;

  /**
   * Source of the shown image, name, price, point and units; when it is null those views receive
   * null or 0.
   */
  @Bindable
  protected PointProductsDto pointProducts;

  /**
   * The parameter order differs from the field declaration order, so callers must pass the views
   * exactly in this sequence.
   */
  protected PointProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView mainImage, TextView actionText, AppCompatImageView productImage,
      TextView nameText, ConstraintLayout container, TextView priceText, TextView moneyUnitText,
      TextView pointText, TextView pointUnitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainImage = mainImage;
    this.actionText = actionText;
    this.productImage = productImage;
    this.nameText = nameText;
    this.container = container;
    this.priceText = priceText;
    this.moneyUnitText = moneyUnitText;
    this.pointText = pointText;
    this.pointUnitText = pointUnitText;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setItem(@Nullable PointExchangeListener item);

  public abstract void setPointProducts(@Nullable PointProductsDto pointProducts);

}
