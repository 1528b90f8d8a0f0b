/*
 * Binding for a layout whose only mapped view is its LinearLayout root. mapBindings fills a
 * one-slot array, and slot 0 becomes the container. With no variables, the rebind cycle just moves
 * dirtyFlags from 1 back to 0.
 */
package app.binding.recipe;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearContainerBinding extends LayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No child view IDs are mapped, so the bindings array holds only the root.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    private final LinearLayout container;

    public LinearContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
             root,
             ViewDataBinding.mapBindings(bindingComponent,
                                         root,
                                         1,
                                         sIncludes,
                                         sViewsWithIds
             )
        );
    }

    private LinearContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
              root,
              0);

        container = (LinearLayout)bindings[0];
        container.setTag(null);

        setRootTag(root);

        // Marks the binding dirty with 1 and schedules a rebind; hasPendingBindings stays true
        // until executeBindings clears it.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int changedId, Object object, final int fieldId) {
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
        // Every variable id is reported as handled, and the value is dropped.
        return true;
    }
}
