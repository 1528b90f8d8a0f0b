/*
 * Base for a data-binding layout that shows a MenuIngredientDto. Subclasses implement the setter
 * and keep the value in the protected menuIngredient field.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.core.model.menu.MenuIngredientDto;

public abstract class MenuIngredientBinding extends ViewDataBinding {
    protected MenuIngredientDto menuIngredient;

    protected MenuIngredientBinding(Object bindingComponent, View root, int index) {
        super(bindingComponent, root, index);
    }

    public abstract void setMenuIngredient(MenuIngredientDto dto);
}
