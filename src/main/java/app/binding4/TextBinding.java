/*
 * Declares the binding for a single tappable text row. The TextView is public, and a bindable
 * PointExchangeListener receives the tap once a subclass stores it through setItem.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.module.PointExchangeListener;

public abstract class TextBinding extends ViewDataBinding {

  @NonNull
  public final TextView textView;

  /**
   * The subclass reads this at tap time to call onRefresh.
   */
  @Bindable
  protected PointExchangeListener item;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setItem(@Nullable PointExchangeListener item);

}
