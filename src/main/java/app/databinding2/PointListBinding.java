/*
 * Abstract binding for a list screen with a ProgressBar and a RecyclerView. It holds an
 * ExpirationDatesViewModel for subclasses and offers static inflate helpers for the
 * LayoutIds2.point_list layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import feed.history.ExpirationDatesViewModel;
import feed.history.LayoutIds2;

public abstract class PointListBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  protected ExpirationDatesViewModel viewModel;

  protected PointListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the view model and schedule a rebind that re-reads its loading state.
   */
  public abstract void setViewModel(ExpirationDatesViewModel viewModel);

  /**
   * Inflates the point_list layout using the default binding component.
   */
  public static PointListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PointListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as
    // PointListBinding. root and attachToRoot follow the usual LayoutInflater rules.
    return ViewDataBinding.<PointListBinding>inflateInternal(inflater, LayoutIds2.point_list, root, attachToRoot, component);
  }
}
