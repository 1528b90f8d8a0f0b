/*
 * Binds a curation card layout. setCuration and setListener store their value, set a dirty bit and
 * request a rebind. executeBindings later turns those bits into updates of the thumbnail, PR
 * container and title, using the curation's poster URL, isPr flag and title. Clicks on the root
 * card go to a ClickCallback that is built with this binding as its listener, and onCallback hands
 * the current curation to the current listener. The dirty bits are read and written under the
 * object's lock.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.curation.ResourceIds;

public class CurationItemBindingImpl extends CurationItemBinding implements app.callback.ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts infoView in slot 4 by its id, so mapBindings can find it. Slots 0 to 3 hold the root
     * card, thumbnail, PR container and title, as read back in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.infoView, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks a listener change, 0x2 a curation change and 0x4 a full rebind. The field
     * starts with all bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long dirtyFlags = -1L;
    public CurationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CurationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.thumbnail.setTag(null);
        this.prContainer.setTag(null);
        this.titleView.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than OR-ing into them. Bit 0x4 alone passes
                // both the 0x6 mask and the click-listener check in executeBindings, so it already
                // forces every update.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The curation is accepted under the id viewTypeHeader and the listener under
        // viewTypeItem. Any other id returns false, which tells the caller the variable is not
        // part of this layout.
        if (app.curation.CurationValues.viewTypeHeader == variableId) {
            setCuration((tv.every.delishkitchen.core.model.curation.CurationDto) variable);
        }
        else if (app.curation.CurationValues.viewTypeItem == variableId) {
            setListener((app.curation2.CurationListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCuration(@Nullable tv.every.delishkitchen.core.model.curation.CurationDto Curation) {
        this.mCuration = Curation;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next executeBindings re-reads the curation
            // and refreshes all three views.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.curation.CurationValues.viewTypeHeader);
        super.requestRebind();
    }
    public void setListener(@Nullable app.curation2.CurationListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is outside both masks in executeBindings, so a listener change alone updates
            // no view. The new listener is only read when a click arrives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.curation.CurationValues.viewTypeItem);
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
            // The flags are copied and cleared under the lock. A setter that runs during this bind
            // then marks a later pass, and its bit is not erased.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        tv.every.delishkitchen.core.model.curation.CurationDto curation = mCuration;
        int curationIsPrVisibilityCurationPrVisibleGone = View.VISIBLE;
        java.lang.String curationPosterUrl = null;
        java.lang.String curationTitle = null;
        boolean curationIsPr = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null curation the defaults stay in place: null poster URL, null title and
                // isPr false. For example, a null curation hides the PR container with View.GONE.
                if (curation != null) {
                    // read curation.isPr
                    curationIsPr = curation.isPr();
                    // read curation.posterUrl
                    curationPosterUrl = curation.getPosterUrl();
                    // read curation.title
                    curationTitle = curation.getTitle();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(curationIsPr) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read curation.isPr ? View.VISIBLE : View.GONE
            curationIsPrVisibilityCurationPrVisibleGone = ((curationIsPr) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            app.image.ImageViewExtKt.loadImage(this.thumbnail, curationPosterUrl, false, true, null, null);
            this.prContainer.setVisibility(curationIsPrVisibilityCurationPrVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, curationTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes after construction, so it is attached only on a
            // full rebind.
            this.rootCard.setOnClickListener(clickListener);
        }
    }
    /**
     * With no listener set, the click is ignored. The curation passed on may be null if none was
     * set.
     */
    @Override
    public final void onCallback(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // listener.mListener != null
        boolean viewModelListenerJavaLangObjectNull = false;
        // listener.mCuration
        tv.every.delishkitchen.core.model.curation.CurationDto viewModelCuration = mCuration;
        // listener.mListener
        app.curation2.CurationListener viewModelListener = mListener;



        viewModelListenerJavaLangObjectNull = (viewModelListener) != (null);
        if (viewModelListenerJavaLangObjectNull) {





            viewModelListener.onCurationClick(viewModelCuration);
        }
    }
}
