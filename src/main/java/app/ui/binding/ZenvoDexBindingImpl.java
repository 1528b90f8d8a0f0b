/*
 * Binds a ZenvoDexDto to four views inside a root FrameLayout and forwards clicks on the root to a
 * ZenvoDexListener. Each setter stores its variable, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears the flags under the lock and updates only
 * what the bits require. Clicks reach onItemClick, which reads the listener and DTO current at
 * click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.curation2.ZenvoDexListener;
import app.zenvodex.DataBindingIds;
import app.image.ImageViewExtKt;
import app.ui.click2.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto;

public class ZenvoDexBindingImpl extends ZenvoDexBinding implements ClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor with source id 1 and attached to the root only on the
     * initial pass; onItemClick ignores the id.
     */
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;
    private final FrameLayout rootLayout;

    public ZenvoDexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four bound views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two known ids, so a caller can tell whether this layout
        // accepted the variable.
        if (DataBindingIds.zenvoDex == variableId) {
            setZenvoDex((ZenvoDexDto) variable);
        } else if (DataBindingIds.listener == variableId) {
            setListener((ZenvoDexListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setZenvoDex(ZenvoDexDto zenvoDexDto) {
        this.zenvoDex = zenvoDexDto;
        synchronized (this) {
            // Bit 2 marks a DTO change. ORing it in keeps any pending listener or initial bit from
            // being lost.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(DataBindingIds.zenvoDex);
        super.requestRebind();
    }

    @Override
    public void setListener(ZenvoDexListener zenvoDexListener) {
        this.listener = zenvoDexListener;
        synchronized (this) {
            // Bit 1 is never checked alone in executeBindings, because the listener is read at
            // click time and needs no view update.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(DataBindingIds.listener);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ZenvoDexListener zenvoDexListener = this.listener;
        ZenvoDexDto zenvoDex = this.zenvoDex;
        // A null listener drops the click; the DTO is passed even when it is null.
        boolean hasListener = zenvoDexListener != null;
        if (hasListener) {
            zenvoDexListener.onZenvoDexClick(zenvoDex);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String profile;
        String imageSource;
        String name;
        String catchCopy;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ZenvoDexDto zenvoDexDto = this.zenvoDex;
        // bit 2: food creator changed, bit 4: initial binding
        long creatorDirty = dirtyFlags & 6;
        // If the DTO is null while its bit is set, all four values stay null, so the views below
        // are cleared rather than left showing old data.
        if (creatorDirty == 0 || zenvoDexDto == null) {
            catchCopy = null;
            profile = null;
            imageSource = null;
            name = null;
        } else {
            String imageUrl = zenvoDexDto.getImageUrl();
            catchCopy = zenvoDexDto.getCatchCopy();
            name = zenvoDexDto.getName();
            profile = zenvoDexDto.getProfile();
            imageSource = imageUrl;
        }
        // Example: after setZenvoDex alone the flags are 2. Then 2 & 6 is non-zero, so the views
        // refresh, while 2 & 4 is zero, so the click listener is not set again.
        if (creatorDirty != 0) {
            TextViewBindingAdapter.setText(this.catchCopyView, catchCopy);
            ImageViewExtKt.loadImage(this.imageView, imageSource, true, null, null, null);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.profileView, profile);
        }
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs bit 4, which forces both the view refresh and the
            // click-listener attach on the next pass.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    private ZenvoDexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices fixed by mapBindings: image 1, name 2, catch copy 3, profile 4.
        super(bindingComponent, root, 0, (TextView)bindings[3], (AppCompatImageView)bindings[1], (TextView)bindings[2], (TextView)bindings[4]);
        this.mDirtyFlags = -1L;
        this.catchCopyView.setTag(null);
        this.imageView.setTag(null);
        this.nameView.setTag(null);
        this.profileView.setTag(null);
        FrameLayout frameLayout = (FrameLayout)bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        this.setRootTag(root);
        // Assigned before invalidateAll, so the scheduled initial pass finds the callback when it
        // attaches the root listener.
        this.mCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }
}
