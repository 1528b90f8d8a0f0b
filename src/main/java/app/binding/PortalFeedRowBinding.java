/*
 * Shows a portal feed row's title by binding two data variables, a PortalFeedDto and a
 * PortalFreeFeedDto, to the title TextView; the RecyclerView is only exposed. Each setter records
 * which variable changed in dirtyFlags and requests a rebind. executeBindings later reads and
 * clears those flags under the lock and writes the title, using the free feed's title first and
 * the feed's when that is null. invalidateAll, called from the constructor, marks everything
 * dirty, so the first pass always sets the text.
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
import tv.every.delishkitchen.core.model.premium.PortalFeedDto;
import tv.every.delishkitchen.core.model.premium.PortalFreeFeedDto;

public class PortalFeedRowBinding extends PortalFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the recycler view's id to slot 2 of the array that mapBindings fills, while slots 0 and
     * 1 hold the root layout and the title text view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        android.util.SparseIntArray array = new android.util.SparseIntArray();
        array.put(R.id.recipe_recycler_row, 2);
        sViewsWithIds = array;
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 1 means freeFeed changed, bit 2 means feed changed and bit 4 means a full invalidation.
     * Bits 8 and 16 appear only in the local copy during executeBindings. The field starts at -1,
     * with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public PortalFeedRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings scans rootView for 3 views and returns them in an array indexed by slot.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }

    private PortalFeedRowBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (RecyclerView) objects[2], (TextView) objects[1]);
        this.rootLayout = (LinearLayout) objects[0];
        // Clears the tags that marked these views for mapBindings. setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so field changes
        // never trigger a rebind here.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The value 4 falls inside the mask 7 used in
            // executeBindings, so a full pass follows.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        PortalFeedDto feedAux;
        PortalFreeFeedDto freeFeedAux;
        boolean freeFeedNull = false;
        String titleText = null;
        String tempTitle;

        // Copies and clears the flags under the lock. A setter that runs after this sets its bit
        // again and requests another pass, so no change is lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        freeFeedAux = this.freeFeed;
        feedAux = this.feed;

        // The free feed's title is shown; the feed's title is used when it has none.
        long dFlags = dirtyFlags & 7;
        if (dFlags != 0) {
            tempTitle = null;
            if (freeFeedAux != null) {
                tempTitle = freeFeedAux.getTitle();
            }
            // Example: a freeFeed titled "Soup" gives tempTitle "Soup", freeFeedNull false and bit
            // 8, so the feed's title is never read. A null freeFeed or a null title sets bit 16
            // instead.
            freeFeedNull = (tempTitle == null);
            if (dFlags != 0) {
                if (freeFeedNull) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        } else {
            tempTitle = null;
        }

        String tempFeedTitle = null;
        // Bit 16 is set only in the step above, so the feed is queried only when the free feed
        // supplied no title.
        if ((dirtyFlags & 16) != 0) {
            if (feedAux != null) {
                tempFeedTitle = feedAux.getTitle();
            }
        }

        long dFlags2 = dirtyFlags & 7;
        if (dFlags2 != 0) {
            // If both titles are null, titleText stays null and the TextView is given null text.
            if (freeFeedNull) {
                tempTitle = tempFeedTitle;
            }
            titleText = tempTitle;
        }

        if (dFlags2 != 0) {
            // Runs for any of bits 1, 2 or 4. For example, a lone setFeed gives bit 2, which still
            // re-reads the free feed's title first.
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }

    @Override
    public void setFeed(@Nullable PortalFeedDto feed) {
        this.feed = feed;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        // Announces the change under variable id 25, the same id that setVariable routes to
        // setFeed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setFreeFeed(@Nullable PortalFreeFeedDto freeFeed) {
        this.freeFeed = freeFeed;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        // Announces the change under variable id 26, the same id that setVariable routes to
        // setFreeFeed.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a generic variable id to its typed setter. The cast throws ClassCastException for
        // a value of the wrong type. Unknown ids return false, so the caller learns that nothing
        // was set.
        if (25 == variableId) {
            setFeed((PortalFeedDto) variable);
            return true;
        }
        if (26 == variableId) {
            setFreeFeed((PortalFreeFeedDto) variable);
            return true;
        }
        return false;
    }
}
