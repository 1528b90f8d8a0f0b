/*
 * Wraps one inflated meal menu tag row and exposes its image and name views through the binding
 * for the tag adapter; the static factory is how that adapter creates each holder.
 */
package app.mealmenu.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ItemMealMenuTagBinding;

public final class MealMenuTagViewHolder extends RecyclerView.ViewHolder {
   private final ItemMealMenuTagBinding binding;
   public static final MealMenuTagViewHolder.Factory factory = new MealMenuTagViewHolder.Factory();

   public final ItemMealMenuTagBinding getBinding() {
      return this.binding;
   }

   public MealMenuTagViewHolder(ItemMealMenuTagBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   public static final class Factory {
      public final MealMenuTagViewHolder create(ViewGroup parent) {
         // Inflating with false leaves attachment to RecyclerView, which adds the row itself.
         ItemMealMenuTagBinding binding = ItemMealMenuTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         return new MealMenuTagViewHolder(binding);
      }

      private Factory() {
      }
   }
}
