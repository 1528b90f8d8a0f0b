/*
 * Wraps one inflated meal menu top row and exposes its binding to whichever adapter fills it; the
 * static factory inflates the layout in the parent's context and returns the holder.
 */
package app.mealmenu.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ItemMealMenuTopBinding;

public final class MealMenuTopViewHolder extends RecyclerView.ViewHolder {
   private final ItemMealMenuTopBinding binding;
   public static final MealMenuTopViewHolder.Factory factory = new MealMenuTopViewHolder.Factory();

   public final ItemMealMenuTopBinding getBinding() {
      return this.binding;
   }

   public MealMenuTopViewHolder(ItemMealMenuTopBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   public static final class Factory {
      public final MealMenuTopViewHolder create(ViewGroup parent) {
         // false keeps the new view detached so RecyclerView can attach it when it lays out rows.
         ItemMealMenuTopBinding binding = ItemMealMenuTopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         return new MealMenuTopViewHolder(binding);
      }

      private Factory() {
      }
   }
}
