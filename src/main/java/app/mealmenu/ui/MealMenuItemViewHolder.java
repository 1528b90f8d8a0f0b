/*
 * Wraps one inflated premium menu item layout as a RecyclerView row and gives adapters its
 * binding; the static factory inflates that layout from the parent's context and wraps it.
 */
package app.mealmenu.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.PremiumMenuBinding;

public final class MealMenuItemViewHolder extends RecyclerView.ViewHolder {
   private final PremiumMenuBinding binding;
   public static final MealMenuItemViewHolder.Factory factory = new MealMenuItemViewHolder.Factory();

   public final PremiumMenuBinding getBinding() {
      return this.binding;
   }

   public MealMenuItemViewHolder(PremiumMenuBinding binding) {
      // The binding's root becomes itemView, so recycling the holder reuses that whole view tree.
      super(binding.getRoot());
      this.binding = binding;
   }

   public static final class Factory {
      public final MealMenuItemViewHolder create(ViewGroup parent) {
         PremiumMenuBinding binding = PremiumMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         return new MealMenuItemViewHolder(binding);
      }

      private Factory() {
      }
   }
}
