/*
 * Data binding class for a layout holding a FrameLayout with id restore_button and a
 * LinkedTextView with id confirm. Both are passed to the superclass along with a ConstraintLayout.
 * The class has no variables, so executeBindings only resets the dirty flag that the constructor
 * and invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public class RestoreConfirmBinding extends LinkedTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.restore_button, 1);
        viewsWithIds.put(R.id.confirm, 2);
    }

    public RestoreConfirmBinding(@Nullable DataBindingComponent bindingComponent,        @NonNull View root) {
        // The array has 3 slots: 1 for restore_button and 2 for confirm, as set in viewsWithIds.
        // Slot 0, which is cast to ConstraintLayout, is the one not listed there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private RestoreConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the slots in the order 2, 0, 1, so its parameter order differs
        // from the slot numbering.
        super(bindingComponent, root, 0
            , (tv.every.delishkitchen.core.widget.LinkedTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clears the tag on the inherited contentLayout before setRootTag stores this binding on
        // the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
