/*
 * Data binding for a layout with a LinearLayout root and a search_header_title TextView. The
 * TextView goes to the SearchZenvoDexHeaderBinding constructor, while the root is kept in this
 * class's own container field. There are no variables or observed fields, so invalidateAll and
 * executeBindings only set and clear the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public class SearchHeaderTitleBinding extends SearchZenvoDexHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search_header_title, 1);
    }

    /**
     * Holds bindings[0]; its tag is cleared in the constructor.
     */
    @NonNull
    private final LinearLayout container;
    /**
     * -1 sets every bit, so hasPendingBindings() stays true until executeBindings() resets the flags to 0.
     */
    private long mDirtyFlags = -1L;

    public SearchHeaderTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root LinearLayout and 1 for search_header_title.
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
            // Any non-zero value counts as pending, so 1 is enough. requestRebind then schedules
            // executeBindings, which sets it back to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private SearchHeaderTitleBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        // Runs last, after the root is stored and setRootTag(root) is done, and marks the binding as
        // pending.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so every call reports false.
        return false;
    }
}
