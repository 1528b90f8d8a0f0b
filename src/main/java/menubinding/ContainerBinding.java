/*
 * Binds a layout whose only mapped view is a FrameLayout container. The constructor maps the tree
 * into a two-slot array, passes slot 1 to BaseFrameBinding and keeps slot 0 as the root
 * ConstraintLayout. With no variables, binding only clears a dirty flag, and invalidateAll at the
 * end of construction schedules the first pass.
 */
package menubinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public class ContainerBinding extends BaseFrameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * 0 when clean; any non-zero value is reported as a pending bind.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the mapped array is the view with id R.id.fragment_container, passed on as the container.
        sViewsWithIds.put(R.id.fragment_container, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so any id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step, since there are no expressions to
            // evaluate.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks everything dirty so hasPendingBindings() reports a pending bind.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public ContainerBinding(DataBindingComponent dataBindingComponent, View view) {
        // Size 2 holds the root at index 0 and the container at index 1.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ContainerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[1]);
        // Overwritten by invalidateAll() below, which leaves the flags at 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
