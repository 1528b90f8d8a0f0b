/*
 * Binds a single ingredient into the alternate menu-ingredient layout, used for low-priority or
 * reserved schedules. The shared factory inflates the layout with the parent's context and does
 * not attach it, since RecyclerView adds item views itself. bind hands the ingredient to the
 * binding, which fills the views.
 */
package app.menu.ingredient;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.MenuIngredientBinding2;

import app.res.LayoutIds;

import tv.every.delishkitchen.core.model.menu.MenuIngredientDto;

public final class MenuIngredientSubViewHolder extends RecyclerView.ViewHolder {

    public static final Factory factory = new Factory();

    private final MenuIngredientBinding2 binding;

    public MenuIngredientSubViewHolder(MenuIngredientBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(MenuIngredientDto data) {
        // This replaces the previous ingredient on a recycled holder; the holder keeps no other
        // state.
        binding.setDto(data);
    }

    public static final class Factory {

        private Factory() {}

        public final MenuIngredientSubViewHolder create(ViewGroup parent) {
            MenuIngredientBinding2 binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    LayoutIds.menu_ingredient_2,
                    parent,
                    false
            );
            return new MenuIngredientSubViewHolder(binding);
        }
    }
}
