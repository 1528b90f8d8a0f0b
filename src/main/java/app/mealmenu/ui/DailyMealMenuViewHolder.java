/*
 * Wraps one inflated daily meal menu row so an adapter can reach its views through the binding;
 * the single static factory inflates the row against the parent's context and returns a holder
 * around it.
 */
package app.mealmenu.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ItemMealMenuDailyBinding;

public final class DailyMealMenuViewHolder extends RecyclerView.ViewHolder {
   private final ItemMealMenuDailyBinding binding;
   public static final DailyMealMenuViewHolder.Factory factory = new DailyMealMenuViewHolder.Factory();

   public final ItemMealMenuDailyBinding getBinding() {
      return this.binding;
   }

   public DailyMealMenuViewHolder(ItemMealMenuDailyBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   public static final class Factory {
      public final DailyMealMenuViewHolder create(ViewGroup parent) {
         // Passing false leaves the view unattached, because RecyclerView adds item views itself.
         ItemMealMenuDailyBinding binding = ItemMealMenuDailyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         return new DailyMealMenuViewHolder(binding);
      }

      private Factory() {
      }
   }
}
