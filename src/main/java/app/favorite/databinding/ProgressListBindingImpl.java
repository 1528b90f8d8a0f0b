/*
 * Maps the progress-list layout's views into fixed slots once and exposes them through the
 * parent's fields. The layout has no variables, so setVariable rejects every id and a rebind pass
 * only clears the pending flag.
 */
package app.favorite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.favorite3.ViewIds;

public class ProgressListBindingImpl extends ProgressListBinding {

    private long mDirtyFlags;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;

        // These numbers are slots in the array read by the private constructor. Changing one here
        // means changing the matching bindings index there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container, 1);
        sViewsWithIds.put(ViewIds.statusText, 2);
        sViewsWithIds.put(ViewIds.swipeRefreshLayout, 3);
        sViewsWithIds.put(ViewIds.recyclerView, 4);
        sViewsWithIds.put(ViewIds.progressBar, 5);
    }


    public ProgressListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 6 slots: the root at 0 plus the five ids mapped above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ProgressListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (ProgressBar) bindings[5],
                (RecyclerView) bindings[4],
                (SwipeRefreshLayout) bindings[3],
                (AppCompatTextView) bindings[2],
                (LinearLayout) bindings[1]);
        // -1 marks every bit dirty until invalidateAll() below narrows it to 1.
        this.mDirtyFlags = -1L;

        // Slot 0 is the root. It is kept privately here and is not one of the parent's fields.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this class uses. It simply marks that one empty pass is
            // pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views, so the pass only clears the flags. After it,
        // hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
