/*
 * Abstract binding for a list screen with a ProgressBar and a RecyclerView. It holds a
 * HistoryViewModel for subclasses and inflates LayoutIds2.reward_list through static helpers.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import feed.history.HistoryViewModel;
import feed.history.LayoutIds2;

public abstract class RewardListBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  protected HistoryViewModel viewModel;

  protected RewardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the view model and schedule a rebind that re-reads its loading state.
   */
  public abstract void setViewModel(HistoryViewModel viewModel);

  public static RewardListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RewardListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding that inflateInternal creates for the reward_list layout.
    return ViewDataBinding.<RewardListBinding>inflateInternal(inflater, LayoutIds2.reward_list, root, attachToRoot, component);
  }
}
