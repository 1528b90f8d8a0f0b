/*
 * Holds one row for a ranking feed section in PortalFeedAdapter. Creator.create inflates the row
 * layout into a PortalFeedBinding, and the adapter later sets the feed on that binding and fills
 * its horizontal recycler view. The holder keeps the binding so it is not looked up again on every
 * bind.
 */
package app.portal;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PortalFeedBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class PopularListViewHolder extends RecyclerView.ViewHolder {

  private final PortalFeedBinding binding;

  public PopularListViewHolder(PortalFeedBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  /**
   * Single factory through which PortalFeedAdapter creates these holders for the RANKING view
   * type.
   */
  public static final Creator CREATOR = new Creator(null);

  public final PortalFeedBinding getBinding() {
    return this.binding;
  }

  public static final class Creator {

    public final PopularListViewHolder create(ViewGroup viewGroup) {
      Intrinsics.checkNotNullParameter(viewGroup, "parent");
      // attachToParent is false because RecyclerView adds the row to its parent itself.
      ViewDataBinding inflate = DataBindingUtil.inflate(
          LayoutInflater.from(viewGroup.getContext()),
          R.layout.layout_premium_popular_list_row,
          viewGroup,
          false);
      Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …  false\n                )");
      // The layout must produce a PortalFeedBinding, or this cast throws ClassCastException.
      PortalFeedBinding binding = (PortalFeedBinding) inflate;
      return new PopularListViewHolder(binding);
    }

    private Creator() {
    }

    /**
     * Delegates to the private constructor, and the marker argument is ignored.
     */
    public Creator(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
