/*
 * Concrete data binding for the toolbar container layout, with no variables and no observed
 * fields. The static VIEW_ID_MAP tells mapBindings which array slot each child view lands in. The
 * constructor casts those slots into the base-class fields. Because nothing is bound,
 * executeBindings only clears the dirty flags, and hasPendingBindings then reports false until the
 * next invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.ViewIds;

public class ToolbarContainerBindingImpl extends ToolbarContainerBinding {

    /**
     * No included layouts, so mapBindings resolves only plain child views.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to array slots, so toolbar goes to slot 1 and content_frame to slot 2; slot 0
     * is the root container.
     */
    private static final SparseIntArray VIEW_ID_MAP;
    private long dirtyFlags;

    private ToolbarContainerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slot order must match VIEW_ID_MAP: [0] is the root LinearLayout, [1] is the Toolbar
        // and [2] is the content FrameLayout.
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[0], (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        // -1 sets every bit, so the binding counts as dirty until executeBindings clears the flags.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(view);
        // invalidateAll overwrites the flags with 1 and schedules a rebind.
        invalidateAll();
    }

    static {
        INCLUDES = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(ViewIds.toolbar, 1);
        sparseIntArray.put(ViewIds.content_frame, 2);
    }

    public ToolbarContainerBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Three slots, for the root plus the two mapped children.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, INCLUDES, VIEW_ID_MAP));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables to push into views, so executing only clears the pending
            // state.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so every id is rejected.
        return false;
    }
}
