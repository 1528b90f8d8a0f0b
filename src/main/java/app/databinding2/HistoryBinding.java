/*
 * Abstract binding for a history row. It exposes four TextViews and an AppCompatImageView, and
 * keeps the current HistoryDto for subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.core.model.point.HistoryDto;

public abstract class HistoryBinding extends ViewDataBinding {
  public final TextView createdAtView;

  public final TextView pointView;

  public final TextView reasonView;

  public final AppCompatImageView iconView;

  public final TextView actionView;

  protected HistoryDto history;

  protected HistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createdAtView, TextView pointView, TextView reasonView,
      AppCompatImageView iconView, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createdAtView = createdAtView;
    this.pointView = pointView;
    this.reasonView = reasonView;
    this.iconView = iconView;
    this.actionView = actionView;
  }

  /**
   * Implementations record the value, flag it dirty and schedule a rebind. The views change only
   * when bindings execute.
   */
  public abstract void setHistory(HistoryDto history);

}
