/*
 * Declares the binding for a layout showing a point entry. It exposes the point, title and
 * subtitle text views and a divider as public final fields. It also holds a bindable PointDto that
 * a subclass stores in setPoint and applies to the views. The constructor only assigns views that
 * the subclass has resolved from the inflated layout.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.core.model.point.PointDto;

public abstract class PointBinding extends ViewDataBinding {

  @NonNull
  public final TextView pointView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected PointDto point;

  protected PointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pointView, TextView titleText, TextView subtitleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointView = pointView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  public abstract void setPoint(@Nullable PointDto point);

}
