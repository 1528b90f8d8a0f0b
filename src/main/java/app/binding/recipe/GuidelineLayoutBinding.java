/*
 * Concrete binding for the guideline layout. The constructor has ViewDataBinding.mapBindings
 * collect the root and four children with IDs into a five-slot array. It hands the children to
 * GuidelineBinding and keeps the root. No variables are declared, so the rebind cycle only clears
 * the dirty flag.
 */
package app.binding.recipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.param.ResourceIds;

public class GuidelineLayoutBinding extends app.binding.recipe.GuidelineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view ID to its slot in the bindings array. Slot 0 is left for the root, so
     * the constructor's casts of indices 1 to 4 must match this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.guideImage, 1);
        sViewsWithIds.put(ResourceIds.guideSubtitleText, 2);
        sViewsWithIds.put(ResourceIds.guideline, 3);
        sViewsWithIds.put(ResourceIds.guideTitleText, 4);
    }

    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public GuidelineLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds
        ));
    }

    private GuidelineLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
              (AppCompatTextView)bindings[4],
              (Guideline)bindings[3],
              (AppCompatImageView)bindings[1],
              (AppCompatTextView)bindings[2]);

        rootLayout = (ConstraintLayout)bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        rootLayout.setTag(null);

        setRootTag(root);

        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings resets it to 0.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int changedId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
        // Accepts any variable id and returns true without storing the value.
        return true;
    }
}
