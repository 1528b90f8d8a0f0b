/*
 * Holds one row for a publishers-ranking feed section in PortalFeedAdapter. Creator.create
 * inflates the publishers row layout into a PortalFeedBinding2. The adapter sets the feed on that
 * binding and fills its horizontal recycler view with publisher items.
 */
package app.portal;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PortalFeedBinding2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class PublishersViewHolder extends RecyclerView.ViewHolder {

  private final PortalFeedBinding2 binding;

  public PublishersViewHolder(PortalFeedBinding2 binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  /**
   * Single factory used by PortalFeedAdapter for the PUBLISHERS_RANKING view type.
   */
  public static final Creator CREATOR = new Creator(null);

  public final PortalFeedBinding2 getBinding() {
    return this.binding;
  }

  public static final class Creator {

    public final PublishersViewHolder create(ViewGroup viewGroup) {
      Intrinsics.checkNotNullParameter(viewGroup, "parent");
      // attachToParent is false because RecyclerView attaches the row to its parent itself.
      ViewDataBinding inflate = DataBindingUtil.inflate(
          LayoutInflater.from(viewGroup.getContext()),
          R.layout.layout_premium_publishers_row,
          viewGroup,
          false);
      Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …  false\n                )");
      // The publishers row layout must yield a PortalFeedBinding2, or this cast throws.
      PortalFeedBinding2 binding = (PortalFeedBinding2) inflate;
      return new PublishersViewHolder(binding);
    }

    private Creator() {
    }

    /**
     * Only forwards to the private constructor and ignores its marker argument.
     */
    public Creator(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
