/*
 * Binds one parent category row of the tablet category list. A selected parent gets the accent
 * background, is disabled, and shows its children in a nested one-column list fed by its own
 * CategoryAdapter. An unselected parent with children shows an arrow instead. Factory inflates the
 * row layout and wraps it in a holder.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CategoryParentBinding;

import app.category.CategoryAdapter;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.search.CategoryDto;

public final class CategoryTabletViewHolder extends RecyclerView.ViewHolder {
   public static final CategoryTabletViewHolder.Factory factory = new CategoryTabletViewHolder.Factory();
   private final Context context;
   private final CategoryParentBinding binding;

   public CategoryTabletViewHolder(View itemView) {
      super(itemView);
      this.binding = CategoryParentBinding.bind(itemView);
      this.context = itemView.getContext();
   }

   public final void bind(CategoryDto data, boolean isSelected) {
      this.binding.parentNameText.setText(data.getName());
      // Each view state is first reset to its unselected default, and only then is the selected
      // case applied. A recycled holder may still carry the previous row's colour, enabled flag or
      // visibility.
      this.binding.categoryParentLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.color2));
      if (isSelected) {
         this.binding.categoryParentLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.background_accent));
      }

      this.binding.categoryParentLayout.setEnabled(true);
      if (isSelected) {
         // The selected row is disabled and every other row is enabled.
         this.binding.categoryParentLayout.setEnabled(false);
      }

      // The arrow shows only for an unselected parent that has children.
      this.binding.categoryArrowImage.setVisibility(View.GONE);
      if (data.getChildren().size() > 0 && !isSelected) {
         this.binding.categoryArrowImage.setVisibility(View.VISIBLE);
      }

      // The selected category shows its children in an embedded list
      this.binding.childrenRecyclerView.setVisibility(View.GONE);
      if (data.getChildren().size() > 0 && isSelected) {
         this.binding.childrenRecyclerView.setVisibility(View.VISIBLE);
         // A new adapter and layout manager are built on each bind of a selected parent with
         // children. A span count of 1 gives a single column.
         CategoryAdapter adapter = new CategoryAdapter(this.context);
         GridLayoutManager manager = new GridLayoutManager(this.context, 1);
         this.binding.childrenRecyclerView.setAdapter(adapter);
         this.binding.childrenRecyclerView.setLayoutManager(manager);
         // An empty children list is excluded by the size check above, so the adapter always gets
         // at least one child.
         adapter.setCategoryId(data.getId());
         adapter.addCategories(data.getChildren());
         adapter.expandAll();
      }

   }

   public static final class Factory {
      private Factory() {
      }

      public final CategoryTabletViewHolder create(ViewGroup parent) {
         // attachToRoot is false because the RecyclerView adds the row itself. The parent still
         // supplies the layout params.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category_inside_item_tablet, parent, false);
         return new CategoryTabletViewHolder(view);
      }
   }
}
