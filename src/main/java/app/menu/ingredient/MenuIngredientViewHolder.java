/*
 * Binds a single ingredient into the regular menu-ingredient layout, used for schedules that are
 * neither low-priority nor reserved. The factory inflates through data binding against the parent
 * without attaching. bind passes the ingredient to the binding, whose layout fills the views.
 */
package app.menu.ingredient;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.MenuIngredientBinding;

import app.res.LayoutIds;

import tv.every.delishkitchen.core.model.menu.MenuIngredientDto;

public final class MenuIngredientViewHolder extends RecyclerView.ViewHolder {

    public static final Factory factory = new Factory();

    private final MenuIngredientBinding binding;

    public MenuIngredientViewHolder(MenuIngredientBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(MenuIngredientDto data) {
        // The holder stores only the binding, so rebinding a recycled holder just swaps this
        // value.
        binding.setMenuIngredient(data);
    }

    public static final class Factory {

        private Factory() {}

        public final MenuIngredientViewHolder create(ViewGroup parent) {
            MenuIngredientBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    LayoutIds.menu_ingredient,
                    parent,
                    false
            );
            return new MenuIngredientViewHolder(binding);
        }
    }
}
