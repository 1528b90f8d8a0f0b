/*
 * Holds the latest-recipes section row in PortalFeedAdapter. Creator.create inflates the grid list
 * layout into a RecyclerBinding, whose recycler view the adapter then gives a GridLayoutManager
 * and a TopRecipeAdapter on each bind. This holder is also the fallback for any unmatched view
 * type.
 */
package app.portal;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class RecipeGridListViewHolder extends RecyclerView.ViewHolder {

  private final RecyclerBinding binding;

  public RecipeGridListViewHolder(RecyclerBinding recyclerBinding) {
    super(recyclerBinding.getRoot());
    this.binding = recyclerBinding;
  }

  /**
   * Single factory, reached whenever the feed type matches none of the specific sections.
   */
  public static final Creator CREATOR = new Creator(null);

  public final RecyclerBinding getBinding() {
    return this.binding;
  }

  public static final class Creator {

    public final RecipeGridListViewHolder create(ViewGroup viewGroup) {
      Intrinsics.checkNotNullParameter(viewGroup, "parent");
      // attachToParent is false because RecyclerView attaches the row to its parent.
      ViewDataBinding inflate = DataBindingUtil.inflate(
          LayoutInflater.from(viewGroup.getContext()),
          R.layout.layout_premium_recipe_grid_list,
          viewGroup,
          false);
      Intrinsics.checkNotNullExpressionValue(
          inflate,
          "inflate(\n               …  false\n                )");
      // The grid list layout must yield a RecyclerBinding, or this cast throws ClassCastException.
      RecyclerBinding binding = (RecyclerBinding) inflate;
      return new RecipeGridListViewHolder(binding);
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
