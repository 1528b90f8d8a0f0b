/*
 * Abstract binding for a row that shows an ExpirationDatesDto across four TextViews. It exposes
 * the views publicly and keeps the current dates for subclasses to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.core.model.point.ExpirationDatesDto;

public abstract class ExpirationDatesBinding extends ViewDataBinding {
  public final TextView expiredAtView;

  public final TextView pointAddedView;

  public final TextView reasonView;

  public final TextView detailView;

  protected ExpirationDatesDto dates;

  protected ExpirationDatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expiredAtView, TextView pointAddedView, TextView reasonView, TextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expiredAtView = expiredAtView;
    this.pointAddedView = pointAddedView;
    this.reasonView = reasonView;
    this.detailView = detailView;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind rather than writing to
   * the views directly.
   */
  public abstract void setDates(ExpirationDatesDto dates);

}
