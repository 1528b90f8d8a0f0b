/*
 * Wraps one inflated meal menu header row for a RecyclerView and exposes its binding; callers
 * build instances through the shared static factory, whose private constructor keeps it the only
 * factory object.
 */
package app.mealmenu.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ItemMealMenuHeaderBinding;

public final class MealMenuHeaderViewHolder extends RecyclerView.ViewHolder {
   private final ItemMealMenuHeaderBinding binding;
   public static final MealMenuHeaderViewHolder.Factory factory = new MealMenuHeaderViewHolder.Factory();

   public final ItemMealMenuHeaderBinding getBinding() {
      return this.binding;
   }

   public MealMenuHeaderViewHolder(ItemMealMenuHeaderBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   public static final class Factory {
      public final MealMenuHeaderViewHolder create(ViewGroup parent) {
         // The parent supplies the context and layout params, while false leaves attaching the row
         // to RecyclerView.
         ItemMealMenuHeaderBinding binding = ItemMealMenuHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         return new MealMenuHeaderViewHolder(binding);
      }

      private Factory() {
      }
   }
}
