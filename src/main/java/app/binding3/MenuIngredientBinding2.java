/*
 * Abstract data-binding base with one MenuIngredientDto slot; MenuIngredientTextBinding extends it
 * and implements setDto.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.core.model.menu.MenuIngredientDto;

public abstract class MenuIngredientBinding2 extends ViewDataBinding {
    protected MenuIngredientDto dto;

    protected MenuIngredientBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDto(@Nullable MenuIngredientDto menuIngredientDto);
}
