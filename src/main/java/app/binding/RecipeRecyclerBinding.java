/*
 * Data binding for a portal feed block that shows a message text and a recycler row, driven by two
 * variables, a feed and a free feed. setFeed and setFreeFeed store the value, set a dirty bit,
 * notify listeners of the property and request a rebind; setVariable routes ids 25 and 26 to them.
 * executeBindings takes and clears the dirty bits under the lock, then writes the free feed's
 * title into messageText, falling back to the feed's title when that is null.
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

public class RecipeRecyclerBinding extends PortalFeedBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the recycler is found by id; messageText in slot 1 has its text set by
        // executeBindings, which is why the constructor clears its tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.recipe_recycler_row, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 is freeFeed, 0x2 is feed and 0x4 is a full invalidation; 0x8 and 0x10 are set only
     * on the local copy inside executeBindings to record which branch of the title choice was
     * taken.
     */
    private long mDirtyFlags = -1L;

    public RecipeRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecipeRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    public void setFeed(@Nullable PortalFeedDto Feed) {
        this.mFeed = Feed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 25 is the same property id that setVariable maps to setFeed; listeners on it are
        // notified before the rebind is requested.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setFreeFeed(@Nullable PortalFreeFeedDto FreeFeed) {
        this.mFreeFeed = FreeFeed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidFeedTitleFreeFeed = null;
        PortalFreeFeedDto freeFeed = mFreeFeed;
        String androidFeedTitle = null;
        PortalFeedDto feed = mFeed;
        String androidFeedTitleF = null;
        boolean androidFeedTitleFreeFeedJavaLangObjectNull = false;

        // 0x7 covers all three input bits, so a change to either feed or a full invalidation
        // recomputes the title.
        if ((dirtyFlags & 0x7L) != 0) {

                if (freeFeed != null) {
                    // read freeFeed.title
                    androidFeedTitleFreeFeed = freeFeed.getTitle();
                }

                // read freeFeed.title == null
                androidFeedTitleFreeFeedJavaLangObjectNull = (androidFeedTitleFreeFeed) == (null);
            // 0x10 marks that the feed title is needed as a fallback
            if((dirtyFlags & 0x7L) != 0) {
                // When the free title is not null, 0x8 is set instead, nothing tests it below, and
                // feed is never read.
                if(androidFeedTitleFreeFeedJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (feed != null) {
                    // read feed.title
                    androidFeedTitle = feed.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read freeFeed.title == null ? feed.title : freeFeed.title
                androidFeedTitleF = androidFeedTitleFreeFeedJavaLangObjectNull ? androidFeedTitle : androidFeedTitleFreeFeed;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, androidFeedTitleF);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
