/*
 * Binding for a search header made of a single title TextView inside a LinearLayout root. It binds
 * no variables or expressions, so its dirty flag only tracks whether invalidateAll has run since
 * the last executeBindings, and setVariable always returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public class SearchHeaderBinding2 extends SearchSceneHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title sits in slot 1 of the array mapBindings returns; slot 0 is the root.
        sViewsWithIds.put(R.id.search_header_title, 1);
    }

    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public SearchHeaderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, matching the indices 0 and 1 read in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SearchHeaderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        // Overwritten at once by invalidateAll, which sets exactly 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so observable changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {

            // Only resets the flag; no view is written, so a rebind leaves the title as it was.
            this.mDirtyFlags = 0;

        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
