/*
 * Fills every view slot of the nutrient description base class from a mapped array, for the layout
 * variant that includes a guideline. No variables exist, so the dirty flag only records whether
 * the first rebind, requested from the constructor, has run.
 */
package app.binding.recipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.param.ResourceIds;

public class RecipeNutrientGuideBindingImpl extends RecipeDescBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 1 to 14, with the guideline at 13 and the group at 14; slot 0 is the
     * root, which gives the array size of 15 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.headerIcon, 1);
        sViewsWithIds.put(ResourceIds.headerTitle, 2);
        sViewsWithIds.put(ResourceIds.captionIcon, 3);
        sViewsWithIds.put(ResourceIds.captionText, 4);
        sViewsWithIds.put(ResourceIds.divider, 5);
        sViewsWithIds.put(ResourceIds.firstNutrientItem, 6);
        sViewsWithIds.put(ResourceIds.secondNutrientItem, 7);
        sViewsWithIds.put(ResourceIds.thirdNutrientItem, 8);
        sViewsWithIds.put(ResourceIds.fourthNutrientItem, 9);
        sViewsWithIds.put(ResourceIds.fifthNutrientItem, 10);
        sViewsWithIds.put(ResourceIds.sixthNutrientItem, 11);
        sViewsWithIds.put(ResourceIds.nutrientNote, 12);
        sViewsWithIds.put(ResourceIds.guideline, 13);
        sViewsWithIds.put(ResourceIds.nutrientGroup, 14);
    }

    public RecipeNutrientGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds the array inside the this(...) call, because that call must be the constructor's
        // first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RecipeNutrientGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the guideline in slot 13 goes first and the group
        // in slot 14 goes ninth. Any change to the map or to this call must keep each cast matched
        // to the right slot, or a ClassCastException results.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView) bindings[6]
            , (tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView) bindings[7]
            , (tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView) bindings[8]
            , (tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView) bindings[9]
            , (tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView) bindings[10]
            , (tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        this.container.setTag(null);
        // Clearing the inherited container's tag and tagging the root come before invalidateAll,
        // so the binding is tied to its root before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set and is 0x1 after invalidateAll, so this
            // reports pending work until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
