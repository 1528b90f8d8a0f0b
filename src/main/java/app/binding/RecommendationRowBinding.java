/*
 * Binds an existing view of the home feed recommendation row layout to this abstract type,
 * exposing its RecyclerView and label.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;

public abstract class RecommendationRowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView label;

  protected RecommendationRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.label = label;
  }

  @NonNull
  public static RecommendationRowBinding bind(@NonNull View view) {
    // Uses the default component set through DataBindingUtil, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendationRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's lookup by layout id and casts the result; the cast throws if
    // the id maps to a different binding class.
    return (RecommendationRowBinding)bind(component, view, R.layout.layout_home_feed_row_recommendation);
  }
}
