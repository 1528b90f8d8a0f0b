/*
 * Binding for a LinearLayout that holds a progress bar and a text view. mapBindings puts the root
 * in slot 0 and finds the two children by ID for slots 1 and 2. The children go to
 * ProgressBinding, and the root is kept privately. No variables exist, so binding work is limited
 * to dirty-flag bookkeeping.
 */
package app.binding.recipe;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.param.ResourceIds;

public class ProgressLinearBinding extends app.binding.recipe.ProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The index values here must match the casts in the private constructor: progressBar goes to 1
     * and progressText to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.progressBar, 1);
        sViewsWithIds.put(ResourceIds.progressText, 2);
    }

    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    /**
     * Requests three slots: one for the root plus one for each entry in sViewsWithIds.
     */
    public ProgressLinearBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
             root,
             ViewDataBinding.mapBindings(bindingComponent,
                                         root,
                                         3,
                                         sIncludes,
                                         sViewsWithIds
             )
        );
    }

    private ProgressLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
              root,
              0,
              (ProgressBar)bindings[1],
              (AppCompatTextView)bindings[2]
        );

        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        // Replaces the initial -1 with 1 and schedules a rebind; executeBindings then sets it to
        // 0.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int changedId, Object object, int fieldId) {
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
        return true;
    }
}
