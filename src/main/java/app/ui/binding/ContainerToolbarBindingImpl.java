/*
 * Concrete binding for a layout whose root FrameLayout holds a Toolbar and a container. The public
 * constructor has mapBindings collect a three-slot array, with the root at 0 and the two ids at
 * the indexes in sViewsWithIds. The private constructor then casts and stores those views. There
 * are no variables or observed fields, so mDirtyFlags only shows whether the initial pass is still
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public class ContainerToolbarBindingImpl extends ContainerToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Toolbar is index 1 and container is index 2, matching the casts of bindings[1] and
        // bindings[2] in the private constructor.
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public ContainerToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks a pass as pending, and executeBindings resets it to 0.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private ContainerToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout)bindings[2], (Toolbar)bindings[1]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout)bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
