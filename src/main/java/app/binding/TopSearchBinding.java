/*
 * Declares the recycler view and swipe-refresh layout of a search screen for a data-binding
 * subclass. It also holds a view model that the subclass receives through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tv.every.delishkitchen.ui.top.search.TopSearchKeywordViewModel;

public abstract class TopSearchBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Null until assigned; it is protected so subclasses can set and read it.
   */
  protected TopSearchKeywordViewModel viewModel;

  protected TopSearchBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(TopSearchKeywordViewModel viewModel);
}
