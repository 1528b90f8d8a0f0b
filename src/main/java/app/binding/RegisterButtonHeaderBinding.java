/*
 * Data binding for a layout with a ConstraintLayout root and a register_button_header_text view,
 * both handed to the ConstraintTextBinding constructor. It declares no variables and observes no
 * fields. Its dirty-flag cycle therefore only runs from invalidateAll, which sets the flag and
 * requests a rebind, to executeBindings, which clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public class RegisterButtonHeaderBinding extends ConstraintTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps register_button_header_text to slot 1 of the array that mapBindings fills; the
        // private constructor casts slot 0 to ConstraintLayout.
        sViewsWithIds.put(R.id.register_button_header_text, 1);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1L;

    public RegisterButtonHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for two slots, matching the two indices the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private RegisterButtonHeaderBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this binding has no variables to set.
        return false;
    }
}
