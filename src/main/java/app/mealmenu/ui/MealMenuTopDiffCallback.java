/*
 * Tells DiffUtil how to compare rows of the meal menu top list, which holds items typed as Object;
 * only MealMenuTopDto pairs can ever be treated as matching.
 */
package app.mealmenu.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import tv.every.delishkitchen.core.model.menu.MealMenuTopDto;

public final class MealMenuTopDiffCallback extends DiffUtil.ItemCallback<Object> {
   public static final MealMenuTopDiffCallback INSTANCE = new MealMenuTopDiffCallback();

   private MealMenuTopDiffCallback() {
   }

   @Override
   public boolean areItemsTheSame(Object oldItem, Object newItem) {
      // Items are the same section when their types match
      return oldItem instanceof MealMenuTopDto && newItem instanceof MealMenuTopDto ? Objects.equals(((MealMenuTopDto) oldItem).getType(), ((MealMenuTopDto) newItem).getType()) : false;
   }

   @Override
   public boolean areContentsTheSame(Object oldItem, Object newItem) {
      // Content equality relies on MealMenuTopDto.equals; any item that is not a MealMenuTopDto
      // never matches, even against itself.
      return oldItem instanceof MealMenuTopDto && newItem instanceof MealMenuTopDto ? Objects.equals(oldItem, newItem) : false;
   }
}
