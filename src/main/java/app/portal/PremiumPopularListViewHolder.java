/*
 * RecyclerView view holder that wraps the PortalFeedBinding for the premium popular list row
 * layout. The nested factory inflates that layout from the parent's context and wraps the
 * resulting binding in a new holder.
 */
package app.portal;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PortalFeedBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class PremiumPopularListViewHolder extends RecyclerView.ViewHolder {
  /**
   * Adapters call FACTORY.create from onCreateViewHolder-style code paths, passing the
   * RecyclerView as the parent.
   */
  public static final PremiumPopularListViewHolderFactory FACTORY = new PremiumPopularListViewHolderFactory(null);
  private final PortalFeedBinding binding;

  public PremiumPopularListViewHolder(PortalFeedBinding binding2) {
    // Java requires the super call first, so a null binding fails on getRoot before the null check
    // below runs.
    super(binding2.getRoot());
    Intrinsics.checkNotNullParameter(binding2, "binding");
    this.binding = binding2;
  }

  public final PortalFeedBinding getBinding() {
    return this.binding;
  }

  public static final class PremiumPopularListViewHolderFactory {
    public PremiumPopularListViewHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    private PremiumPopularListViewHolderFactory() {
    }

    public final PremiumPopularListViewHolder create(ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // The view is not attached to the parent because RecyclerView attaches holder views itself;
      // the parent only supplies layout parameters.
      PortalFeedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_premium_popular_list_row, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
      return new PremiumPopularListViewHolder((PortalFeedBinding) binding);
    }
  }
}
