/*
 * Declares the data-binding type for layout_home_feed_ranking_row, with four view fields and
 * static bind methods. The binding for a given view is produced by the data-binding library's
 * mapper, not by this class.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;

public abstract class HomeFeedRankingRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rankingLayout;

  @NonNull
  public final RecyclerView rankingList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The fields are set once by the concrete binding through this constructor; _localFieldCount is
   * passed through to ViewDataBinding unchanged.
   */
  protected HomeFeedRankingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rankingLayout, RecyclerView rankingList, TextView textView,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingLayout = rankingLayout;
    this.rankingList = rankingList;
    this.textView = textView;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static HomeFeedRankingRowBinding bind(@NonNull View view) {
    // Uses the application-wide default binding component when the caller supplies none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeFeedRankingRowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from layout_home_feed_ranking_row. If the library yields another binding
    // type, the cast throws ClassCastException.
    return (HomeFeedRankingRowBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_home_feed_ranking_row);
  }
}
