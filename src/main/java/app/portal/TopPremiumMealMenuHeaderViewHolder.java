/*
 * RecyclerView view holder that wraps the PortalFeedItemBinding for the top premium meal menu
 * header layout. The nested factory inflates that layout from the parent's context without
 * attaching it. It then wraps the binding in a new holder.
 */
package app.portal;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PortalFeedItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class TopPremiumMealMenuHeaderViewHolder extends RecyclerView.ViewHolder {
  /**
   * Shared factory instance, so callers create holders through FACTORY.create instead of inflating
   * the layout themselves.
   */
  public static final TopPremiumMealMenuHeaderViewHolderFactory FACTORY = new TopPremiumMealMenuHeaderViewHolderFactory(null);
  private final PortalFeedItemBinding binding;

  public TopPremiumMealMenuHeaderViewHolder(PortalFeedItemBinding binding2) {
    // Java requires the super call first, so a null binding fails on getRoot before the null check
    // below runs.
    super(binding2.getRoot());
    Intrinsics.checkNotNullParameter(binding2, "binding");
    this.binding = binding2;
  }

  public final PortalFeedItemBinding getBinding() {
    return this.binding;
  }

  public static final class TopPremiumMealMenuHeaderViewHolderFactory {
    public TopPremiumMealMenuHeaderViewHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    private TopPremiumMealMenuHeaderViewHolderFactory() {
    }

    public final TopPremiumMealMenuHeaderViewHolder create(ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflated without attaching, because RecyclerView adds holder views itself; the parent is
      // passed only so layout parameters resolve against it.
      PortalFeedItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_top_premium_meal_menu_header, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …  false\n                )");
      return new TopPremiumMealMenuHeaderViewHolder((PortalFeedItemBinding) binding);
    }
  }
}
