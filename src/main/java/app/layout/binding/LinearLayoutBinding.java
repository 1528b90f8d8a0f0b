/*
 * Data binding for a layout with a LinearLayout root and no variables or observed fields.
 * setVariable and onFieldChange return false for every input, and executeBindings only clears
 * dirtyFlags. hasPendingBindings therefore stays true from construction until the first
 * executeBindings.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearLayoutBinding extends PlainBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsIdMap = null;

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public LinearLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no include or id maps, so bindings[0] is the root view.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // One bit is enough, because the only state to track is whether a rebind is pending.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private LinearLayoutBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the data binding tag on the root layout before setRootTag ties the root view to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
