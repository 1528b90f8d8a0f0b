/*
 * Binds a layout that has no variables. The constructor maps the inflated tree into a four-slot
 * array, hands slots 1 to 3 to the base fields and keeps slot 0 as the root ConstraintLayout.
 * Afterwards only a dirty flag is tracked, so executeBindings clears it and changes no view.
 */
package menubinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public class BannerItemBindingImpl extends BannerItemBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    /**
     * 0 means clean; any non-zero value makes hasPendingBindings return true.
     */
    private long dirtyFlags;

    static {
        // Slot 1 (R.id.icon_image) becomes iconImage, slot 2 (R.id.title_text) actionText, and slot 3 (R.id.message_text)
        // messageText.
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.message_text, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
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
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks everything dirty so hasPendingBindings() reports a pending bind.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public BannerItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Size 4 covers the root at index 0 plus the three id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private BannerItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 3 goes to messageText, 1 to iconImage and 2 to actionText, matching the base
        // constructor's parameter order.
        super(dataBindingComponent, view, 0, (TextView) bindings[3], (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        // Overwritten by invalidateAll() below, which leaves the flags at 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on view.
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
