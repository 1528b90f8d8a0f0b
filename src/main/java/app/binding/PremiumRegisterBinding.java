/*
 * Data-binding subclass of LandingPagePremiumBinding that maps the views of a premium register
 * layout into the superclass fields and declares no variables of its own. A static table gives
 * each view ID a slot in a bindings array. The public constructor fills the array through
 * mapBindings, and the private constructor hands the slots to the superclass. Rebind state is kept
 * in dirtyFlags: invalidateAll sets it and executeBindings clears it, both under the object's
 * lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.top.premium.PremiumLinkClickableTextView;

public class PremiumRegisterBinding extends LandingPagePremiumBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to an index in the bindings array. Slot 0 is kept for the root layout, so
     * the eight IDs take slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.register_section, 3);
        sViewsWithIds.put(R.id.register_button, 4);
        sViewsWithIds.put(R.id.register_button_desc, 5);
        sViewsWithIds.put(R.id.register_button_price, 6);
        sViewsWithIds.put(R.id.restore_button, 7);
        sViewsWithIds.put(R.id.confirm, 8);
    }

    public PremiumRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 9 is the root slot plus the eight IDs in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before requestRebind, so hasPendingBindings reports true
            // until executeBindings runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PremiumRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers match the static table: 8 confirm, 2 recycler_view, 4 register_button,
        // 5 its description, 6 its price, 3 register_section, 7 restore_button, 1 swipe_refresh.
        // The casts follow the superclass parameter order.
        super(bindingComponent, root, 0, (PremiumLinkClickableTextView) bindings[8], (RecyclerView) bindings[2], (ConstraintLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (ConstraintLayout) bindings[3], (TextView) bindings[7], (SwipeRefreshLayout) bindings[1]);
        // Starts with every bit set; the invalidateAll call at the end narrows it to 1 and
        // requests the first rebind.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
