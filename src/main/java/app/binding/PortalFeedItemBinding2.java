/*
 * Binds a portal feed item layout whose views are a ConstraintLayout root, an ImageView, a
 * MaterialButton and a card found by ID. Setting feed or handler records a dirty bit and requests
 * a rebind. executeBindings later clears the bits, loads the feed image and installs the button
 * listener. A click on the button runs onItemClick, which reads handler at that moment and calls
 * onMoreClick on it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ImageViewExtKt;
import app.portal.TopPremiumEventListener;
import app.ui.click2.ClickListener;

import com.google.android.material.button.MaterialButton;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.premium.PortalFeedDto;

public class PortalFeedItemBinding2 extends PortalFeedItemBinding implements ClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Puts the item_image view into slot 3 of the array that mapBindings returns, which the
        // constructor passes on as the CardView. mapBindings fills slots 0 to 2 from the view
        // tree.
        viewsWithIds.put(R.id.item_image, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    private final android.widget.ImageView imageView;

    @NonNull
    private final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bit 1 marks handler, bit 2 feed and bit 4 a full refresh. The initial -1 is replaced by 0x4
     * in invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public PortalFeedItemBinding2(@NonNull final DataBindingComponent bindingComponent,
                                  @NonNull final View root) {
        // Asks mapBindings for four slots, 0 to 3, matching the indices the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 4, includes, viewsWithIds));
    }

    private PortalFeedItemBinding2(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapping read on each bound view, and setRootTag then ties this
        // binding to root.
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.actionButton = (MaterialButton) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Passes this binding as the callback with source id 1. onItemClick ignores the id, so any
        // click this listener delivers goes to onMoreClick.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(@Nullable TopPremiumEventListener handler) {
        this.handler = handler;
        synchronized (this) {
            // executeBindings never tests bit 1, so a new handler changes no view. It takes effect
            // because onItemClick reads the field at click time.
            mDirtyFlags = mDirtyFlags | 1;
        }
        // Ids 18 and 25 must match the ones setVariable accepts for handler and feed.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setFeed(@Nullable PortalFeedDto feed) {
        this.feed = feed;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        TopPremiumEventListener handler = this.handler;
        // With no handler set, a click does nothing.
        boolean handlerJavaLangObjectNull = (handler) != (null);

        // handler.onMoreClick()
        if (handlerJavaLangObjectNull) {
            handler.onMoreClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String feedImageUrl = null;
        PortalFeedDto feed = this.feed;

        // 0x6 covers bit 2 (feed) and bit 4 (full refresh). After invalidateAll alone the flags
        // are 0x4, so the image still loads, with a null URL if no feed is set.
        if ((dirtyFlags & 0x6L) != 0) {

            if (feed != null) {
                // read feed.imageUrl
                feedImageUrl = feed.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewExtKt.loadImage(this.imageView, feedImageUrl, false, null, null, null);
        }
        // The listener is installed only on a full refresh, since it never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than ORing it in, which drops pending handler or feed bits. A
            // full refresh already reruns every update those bits could trigger.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (18 == variableId) {
            setHandler((TopPremiumEventListener) variable);
            return true;
        }
        if (25 == variableId) {
            setFeed((PortalFeedDto) variable);
            return true;
        }
        // Returning false for an unknown id tells the caller that the variable does not belong to
        // this layout.
        return false;
    }
}
