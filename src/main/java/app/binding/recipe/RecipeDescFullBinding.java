/*
 * Concrete binding for the recipe description layout. The public constructor asks mapBindings for
 * fifteen slots, with the root in slot 0 and fourteen children placed by ID through sViewsWithIds.
 * The private constructor casts each slot and hands them to RecipeDescBinding in its parameter
 * order. No variables are declared, so the rebind cycle only resets dirtyFlags.
 */
package app.binding.recipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.param.ResourceIds;
import tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView;

public class RecipeDescFullBinding extends app.binding.recipe.RecipeDescBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each child ID gets its own slot from 1 to 14. The private constructor reads these same
     * indices, so changing a number here requires changing the matching cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.chevronImage, 1);
        sViewsWithIds.put(ResourceIds.subtitleText, 2);
        sViewsWithIds.put(ResourceIds.iconImage, 3);
        sViewsWithIds.put(ResourceIds.labelText, 4);
        sViewsWithIds.put(ResourceIds.divider, 5);
        sViewsWithIds.put(ResourceIds.nutrientItem1, 6);
        sViewsWithIds.put(ResourceIds.nutrientItem2, 7);
        sViewsWithIds.put(ResourceIds.nutrientItem3, 8);
        sViewsWithIds.put(ResourceIds.nutrientItem4, 9);
        sViewsWithIds.put(ResourceIds.nutrientItem6, 10);
        sViewsWithIds.put(ResourceIds.nutrientItem5, 11);
        sViewsWithIds.put(ResourceIds.titleText, 12);
        sViewsWithIds.put(ResourceIds.guideline, 13);
        sViewsWithIds.put(ResourceIds.group, 14);
    }

    private long dirtyFlags = -1L;

    public RecipeDescFullBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
             root,
             ViewDataBinding.mapBindings(bindingComponent,
                                         root,
                                         15,
                                         sIncludes,
                                         sViewsWithIds
             )
        );
    }

    private RecipeDescFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. For example, the guideline is the first parameter
        // but comes from slot 13, and the root in slot 0 is passed fourth as the container.
        super(bindingComponent,
              root,
              0,
              (Guideline)bindings[13],
              (AppCompatImageView)bindings[3],
              (AppCompatTextView)bindings[4],
              (ConstraintLayout)bindings[0],
              (AppCompatImageView)bindings[1],
              (AppCompatTextView)bindings[2],
              (View)bindings[5],
              (Group)bindings[14],
              (RecipeDescNutrientItemView)bindings[6],
              (RecipeDescNutrientItemView)bindings[7],
              (RecipeDescNutrientItemView)bindings[8],
              (RecipeDescNutrientItemView)bindings[9],
              (RecipeDescNutrientItemView)bindings[10],
              (RecipeDescNutrientItemView)bindings[11],
              (AppCompatTextView)bindings[12]
        );

        // Only the root's tag is cleared, since every other slot was filled by ID through
        // sViewsWithIds.
        container.setTag(null);

        setRootTag(root);

        // Sets dirtyFlags to 1 and schedules a rebind; executeBindings sets it back to 0 without
        // touching any view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int changedId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing anything.
        return true;
    }
}
