/*
 * Data binding for a single clickable LinearLayout root that forwards taps to a CategoryListener
 * item. setItem stores the item and marks it dirty, executeBindings installs one click listener on
 * the root after a full invalidation, and onItemClick reads the current item at tap time and asks
 * it to clear categories. Dirty-flag bits guarded by synchronized(this) coordinate invalidateAll,
 * setItem, hasPendingBindings and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ClickableLinearBinding extends SearchZenvoDexItemBinding implements app.ui.click2.ClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout clickableLayout;
    private final android.view.View.OnClickListener mCallback1;

    public ClickableLinearBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets one slot and no id table, so only the root lands in bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ClickableLinearBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.clickableLayout = (android.widget.LinearLayout) bindings[0];
        this.clickableLayout.setTag(null);
        setRootTag(root);
        // The listener is created once and kept, so every rebind reattaches the same object.
        mCallback1 = new app.ui.click2.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 bit, which loses nothing
                // because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable app.curation2.CategoryListener Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, yet no view reads it during binding, because the
            // click path fetches mItem only when tapped.
            mDirtyFlags |= 0x1L;
        }
        // 18 is the same variable id that setVariable matches, so observers of that property learn
        // of the new item.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void onItemClick(int sourceId, android.view.View clickedView) {
        app.curation2.CategoryListener item = mItem;
        boolean itemJavaLangObjectNull = false;



        // A null item, for example before setItem is ever called, makes a tap do nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClearCategories();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setItem arriving mid-binding sets a fresh
            // bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener. An item change alone (flags 0x1) skips
        // this, since the listener already reads the latest item.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clickableLayout.setOnClickListener(mCallback1);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is declined with false, telling the caller it was not consumed.
        if (18 == variableId) {
            setItem((app.curation2.CategoryListener) variable);
            return true;
        }
        return false;
    }
}
