/*
 * Hands the views of a nutrient description layout to its base class by mapping each child into a
 * fixed array slot and passing the slots to the superclass constructor. The binding declares no
 * variables, so once the first rebind from the constructor has run there is nothing further to
 * update. The dirty flag only records whether that pass is still pending.
 */
package app.binding.recipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.param.ResourceIds;

public class RecipeNutrientBindingImpl extends RecipeDescBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource IDs to array slots 1 to 13 for mapBindings; slot 0 holds the root, so the
     * array size passed below is 14.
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
        sViewsWithIds.put(ResourceIds.nutrientGroup, 13);
    }

    /**
     * mapBindings runs as an argument to this(...) because that call must come first, so the array
     * exists before the superclass constructor reads it.
     */
    public RecipeNutrientBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RecipeNutrientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null in the first view position stands where the guideline variant passes a
        // Guideline; this layout's ID map has no guideline entry.
        super(bindingComponent, root, 0
            , null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView) bindings[6]
            , (tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView) bindings[7]
            , (tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView) bindings[8]
            , (tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView) bindings[9]
            , (tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView) bindings[10]
            , (tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Once the superclass holds its views, the inherited container's tag is cleared and the
        // root is tagged with this binding; invalidateAll then schedules the first pass.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Only clears the flag, since there is no variable or expression to apply.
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
        // Accepts and ignores any variableId, always reporting true.
        return true;
    }
}
