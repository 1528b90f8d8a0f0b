/*
 * Data-binding row that shows a feed's title. setFeed stores the feed, marks it dirty and requests
 * a rebind, and executeBindings later copies the title into the inherited text view. mDirtyFlags
 * is shared between these calls under the instance lock. executeBindings reads and clears it in
 * one step, so flags set after that wait for the next pass. The constructor maps three views and
 * calls invalidateAll, so the first pass always updates the text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.premium.PortalFreeFeedDto;

public class RecipeRecyclerRowBinding4 extends RecipeFeedBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mRootLayout;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is looked up by id, at slot 2. Slots 0 and 1, the root and the
        // text view, are found by mapBindings from their layout tags.
        RecipeRecyclerRowBinding4.sViewsWithIds.put(R.id.recipe_recycler_row, 2);
    }
    
    public RecipeRecyclerRowBinding4(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, RecipeRecyclerRowBinding4.sIncludes, RecipeRecyclerRowBinding4.sViewsWithIds));
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public void setFeed(@Nullable final PortalFreeFeedDto feed) {
        this.feed = feed;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable routes to setFeed.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PortalFreeFeedDto feed = this.feed;
        // Bit 0 marks a new feed, bit 1 a full invalidation.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // A null feed leaves title null, so the text view is cleared.
            String title = null;
            if (feed != null) {
                title = feed.getTitle();
            }
            TextViewBindingAdapter.setText(this.textView, title);
        }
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
            // Setting bit 1 is enough for executeBindings to refresh the title.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    private RecipeRecyclerRowBinding4(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (RecyclerView)array[2], (TextView)array[1]);
        // invalidateAll overwrites this with 2 at the end of the constructor, so a new binding
        // reports pending bindings until its first pass.
        this.mDirtyFlags = -1L;
        (this.mRootLayout = (LinearLayout)array[0]).setTag((Object)null);
        this.textView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setFeed((PortalFreeFeedDto) variable);
            return true;
        }
        return false;
    }
}
