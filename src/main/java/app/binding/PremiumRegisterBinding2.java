/*
 * Binds a PortalFreeFeedDto to the premium register layout by showing the feed's lead text in
 * secondaryText. setFeed and invalidateAll record what changed in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those flags under the lock and writes the text
 * only when a relevant bit is set. It writes to no other view, so the remaining views come only
 * from the parent class fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapter.TextBindingAdapter;
import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.premium.PortalFreeFeedDto;
import tv.every.delishkitchen.ui.top.premium.PremiumLinkClickableTextView;

public class PremiumRegisterBinding2 extends PremiumLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view ID to its slot in the array mapBindings returns. The constructor
        // casts slots 2 to 5 by these same numbers, so changing a slot here means changing the
        // matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_button, 2);
        sViewsWithIds.put(R.id.register_button_desc, 3);
        sViewsWithIds.put(R.id.restore_button, 4);
        sViewsWithIds.put(R.id.confirm, 5);
    }

    // bit 0: feed changed, bit 1: full rebind requested
    private long mDirtyFlags;

    public PremiumRegisterBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are requested, indices 0 through 5, matching the highest slot the constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PremiumRegisterBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (PremiumLinkClickableTextView) bindings[5],
                (ConstraintLayout) bindings[2], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[4]);
        // Set to all bits first, then narrowed by invalidateAll below, which assigns 2 and
        // schedules the first full bind.
        this.mDirtyFlags = -1L;
        this.secondaryText.setTag(null);
        this.footerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable by ID, so generic callers get false and the feed must be set through
        // setFeed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFeed(@Nullable PortalFreeFeedDto feed) {
        this.mFeed = feed;
        synchronized (this) {
            // OR keeps a pending full-rebind bit if one is set, so the flags end up as 1 or 3.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        java.lang.String feedLeadText;

        synchronized (this) {

            // Copying and zeroing under the lock means a setFeed that arrives during the bind sets
            // a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;

        }
        PortalFreeFeedDto feed = this.mFeed;

        // Masking with 3 covers both bits. After setFeed alone the flags are 1, and 1 & 3 = 1, so
        // the lead text is read; a null feed makes the text null. If neither bit is set, nothing
        // is read and the view stays as it was.
        feedLeadText = ((dirtyFlags & 3L) == 0) ? null : ((feed == null) ? null : feed.getLeadText());
        if ((dirtyFlags & 3L) != 0) {
            TextBindingAdapter.setText(this.secondaryText, feedLeadText);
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
            // Assigns rather than ORs, which replaces a pending feed bit; bit 1 still falls inside
            // the mask 3 in executeBindings, so the feed text is rebound anyway.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();

    }

}
