/*
 * Binds one favorite-group card: setters store a group, a listener, a title and four parallel
 * lists in superclass fields, each setting its own bit in mDirtyFlags under the object lock, and
 * m() later applies only the marked parts to the views. Each list covers four slots per card:
 * items, groupList and pinnedList hold visibility codes for the slotView, slotIcon and slotOverlay
 * views, and tagList holds strings passed to loadImage for the thumbnails. visible swaps
 * visibleContainer with hiddenContainer and decides whether the root takes clicks, which reach
 * onItemClick through mCallback1 and forward the group to the listener.
 */
package uk;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.image.ImageViewExtKt;
import app.curation2.FavoriteGroupListener;
import app.favorite2.BR;
import app.favorite2.ViewIds;
import app.ui.PositionClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

public class FavoriteGroupItemBinding extends BalanceModel implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have IDs but no bound expressions; the numbers are their slots in the array
     * mapBindings builds, the last two of its 23 entries, 0 to 22.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cardView, 21);
        sViewsWithIds.put(ViewIds.contentLayout, 22);
    }
    // One bit per variable: 0x1 items, 0x2 listener, 0x4 group, 0x10 groupList, 0x20 pinnedList,
    // 0x40 title, 0x80 tagList, 0x100 visible; 0x200 forces a full rebind.
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mboundView0;
    /**
     * Created in the constructor with id 1 and attached to the root FrameLayout by m(); its clicks
     * arrive at onItemClick.
     */
    private final View.OnClickListener mCallback1;

    public FavoriteGroupItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 23-slot array of views, which the private
        // constructor unpacks by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so only the setters below ever mark anything dirty.
        return false;
    }

    @Override
    public void setGroup(FavoriteGroupDto Group) {

        // Every setter keeps the same order: store the value, set its own bit under the lock that
        // m(), w() and y() also take, then notify observers of that BR property; here bit 0x4
        // drives only groupNameText.
        this.group = Group;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.group);
        super.H();
    }

    @Override
    public void setGroupList(List groupList) {
        this.groupList = groupList;
        synchronized(this) {
            // Bit 0x10 refreshes the four slotIcon visibilities.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.groupList);
        super.H();
    }

    @Override
    public void setPinnedList(List pinnedList) {
        this.pinnedList = pinnedList;
        synchronized(this) {
            // Bit 0x20 refreshes the four slotOverlay visibilities.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pinnedList);
        super.H();
    }

    @Override
    public void setTagList(List tagList) {
        this.tagList = tagList;
        synchronized(this) {
            // Bit 0x80 reloads all four thumbnail images.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.tagList);
        super.H();
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            // Bit 0x100 switches the two containers and the root's clickability.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.visible);
        super.H();
    }

    @Override
    public void setListener(FavoriteGroupListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x2 triggers no view work in m(); the listener is read only when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.H();
    }

    @Override
    public void setItems(List items) {
        this.items = items;
        synchronized(this) {
            // Bit 0x1 refreshes the four slotView visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.items);
        super.H();
    }

    @Override
    public void setTitle(String title) {

        this.title = title;
        synchronized(this) {
            // Bit 0x40 refreshes titleText.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.title);
        super.H();
    }

    /**
     * @param sourceItemPosition The callback id of the clicked view.
     * @param sourceView The {@link View} that was clicked.
     */
    @Override
    public final void onItemClick(int sourceItemPosition, View sourceView) {
        // Both fields are read at click time, so the latest setter values apply, and the id and
        // view arguments are ignored; with no listener the click is dropped, while a null group is
        // still passed on.
        FavoriteGroupListener listener = this.listener;
        FavoriteGroupDto group = this.group;
        boolean BoolListener1 = (listener) != (null);
        if (BoolListener1) {
            listener.onGroupSelect(group);
        }
    }

    @Override
    protected void m() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter running during this
            // pass marks its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List items = this.items;
        FavoriteGroupDto group = this.group;
        List groupList = this.groupList;
        List pinnedList = this.pinnedList;
        String title = this.title;
        List tagList = this.tagList;
        Boolean visible = this.visible;
        String tagImage2 = null;
        int visibleContainerVisibility = 0;
        int itemsVisibility2;
        int itemsVisibility1;
        int itemsVisibility3;
        int itemsVisibility0;
        // Each section tests its own bit together with 0x200, so a full rebind requested by y()
        // runs every one of them.
        if ((dirtyFlags & 0x201L) != 0L) {
            Integer itemsValue2;
            Integer itemsValue1;
            Integer itemsValue0;
            Integer itemsValue3;
            if (items != null) {
                // getFromList yields null for a null list or an index past its end, and safeUnbox
                // turns null into 0, which is View.VISIBLE; for items [8, 4], slotView1 becomes
                // GONE, slotView2 INVISIBLE, and slotView3 and slotView4 VISIBLE.
                itemsValue2 = (Integer) ViewDataBinding.getFromList(items, 2);
                itemsValue1 = (Integer) ViewDataBinding.getFromList(items, 1);
                itemsValue0 = (Integer) ViewDataBinding.getFromList(items, 0);
                itemsValue3 = (Integer) ViewDataBinding.getFromList(items, 3);
            } else {
                itemsValue3 = null;
                itemsValue2 = null;
                itemsValue1 = null;
                itemsValue0 = null;
            }
            itemsVisibility2 = ViewDataBinding.safeUnbox(itemsValue2);
            itemsVisibility1 = ViewDataBinding.safeUnbox(itemsValue1);
            itemsVisibility0 = ViewDataBinding.safeUnbox(itemsValue0);
            itemsVisibility3 = ViewDataBinding.safeUnbox(itemsValue3);
        } else {
            itemsVisibility3 = 0;
            itemsVisibility2 = 0;
            itemsVisibility1 = 0;
            itemsVisibility0 = 0;
        }
        // A null group leaves the name text null.
        String groupName = (dirtyFlags & 0x204L) != 0L && group != null ? group.getName() : null;
        int groupListVisibility0;
        int groupListVisibility1;
        int groupListVisibility2;
        int groupListVisibility3;
        if ((dirtyFlags & 0x210L) != 0L) {
            Integer groupListValue1;
            Integer groupListValue2;
            Integer groupListValue3;
            Integer groupListValue0;
            if (groupList != null) {
                groupListValue1 = (Integer) ViewDataBinding.getFromList(groupList, 1);
                groupListValue2 = (Integer) ViewDataBinding.getFromList(groupList, 2);
                groupListValue3 = (Integer) ViewDataBinding.getFromList(groupList, 3);
                groupListValue0 = (Integer) ViewDataBinding.getFromList(groupList, 0);
            } else {
                groupListValue0 = null;
                groupListValue1 = null;
                groupListValue2 = null;
                groupListValue3 = null;
            }
            groupListVisibility1 = ViewDataBinding.safeUnbox(groupListValue1);
            groupListVisibility2 = ViewDataBinding.safeUnbox(groupListValue2);
            groupListVisibility3 = ViewDataBinding.safeUnbox(groupListValue3);
            groupListVisibility0 = ViewDataBinding.safeUnbox(groupListValue0);
        } else {
            groupListVisibility0 = 0;
            groupListVisibility1 = 0;
            groupListVisibility2 = 0;
            groupListVisibility3 = 0;
        }
        int pinnedListVisibility2;
        int pinnedListVisibility3;
        int pinnedListVisibility0;
        int pinnedListVisibility1;
        if ((dirtyFlags & 0x220L) != 0L) {
            Integer pinnedListValue3;
            Integer pinnedListValue0;
            Integer pinnedListValue1;
            Integer pinnedListValue2;
            if (pinnedList != null) {
                pinnedListValue3 = (Integer) ViewDataBinding.getFromList(pinnedList, 3);
                pinnedListValue0 = (Integer) ViewDataBinding.getFromList(pinnedList, 0);
                pinnedListValue1 = (Integer) ViewDataBinding.getFromList(pinnedList, 1);
                pinnedListValue2 = (Integer) ViewDataBinding.getFromList(pinnedList, 2);
            } else {
                pinnedListValue2 = null;
                pinnedListValue3 = null;
                pinnedListValue0 = null;
                pinnedListValue1 = null;
            }
            pinnedListVisibility3 = ViewDataBinding.safeUnbox(pinnedListValue3);
            pinnedListVisibility0 = ViewDataBinding.safeUnbox(pinnedListValue0);
            pinnedListVisibility1 = ViewDataBinding.safeUnbox(pinnedListValue1);
            pinnedListVisibility2 = ViewDataBinding.safeUnbox(pinnedListValue2);
        } else {
            pinnedListVisibility2 = 0;
            pinnedListVisibility3 = 0;
            pinnedListVisibility0 = 0;
            pinnedListVisibility1 = 0;
        }
        String tagImage3;
        String tagImage1;
        String tagImage0;
        // A null tagList leaves all four image strings null; tagImage2 is initialised to null
        // above because only this branch assigns it.
        if ((dirtyFlags & 0x280L) != 0L && tagList != null) {
            tagImage0 = (String) ViewDataBinding.getFromList(tagList, 0);
            tagImage3 = (String) ViewDataBinding.getFromList(tagList, 3);
            tagImage2 = (String) ViewDataBinding.getFromList(tagList, 2);
            tagImage1 = (String) ViewDataBinding.getFromList(tagList, 1);
        } else {
            tagImage3 = null;
            tagImage1 = null;
            tagImage0 = null;
        }
        long visibleFlags = dirtyFlags & 0x300L;
        boolean rootClickable;
        int hiddenContainerVisibility;
        if (visibleFlags != 0L) {
            // A null visible unboxes to false. True shows visibleContainer, hides hiddenContainer
            // and turns root clicks off; false or null does the reverse and lets root clicks reach
            // onItemClick.
            boolean visibleValue = ViewDataBinding.safeUnbox(visible);
            if (visibleFlags != 0L) {
                if (visibleValue) {
                    dirtyFlags |= 0x800L | 0x2000L;
                } else {
                    dirtyFlags |= 0x400L | 0x1000L;
                }
            }
            boolean notVisible = !visibleValue;
            visibleContainerVisibility = visibleValue ? View.VISIBLE : View.GONE;
            hiddenContainerVisibility = visibleValue ? View.GONE : View.VISIBLE;
            rootClickable = ViewDataBinding.safeUnbox(notVisible);
        } else {
            hiddenContainerVisibility = 0;
            rootClickable = false;
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            this.slotIcon1.setVisibility(groupListVisibility0);
            this.slotIcon2.setVisibility(groupListVisibility1);
            this.slotIcon3.setVisibility(groupListVisibility2);
            this.slotIcon4.setVisibility(groupListVisibility3);
        }
        if ((dirtyFlags & 0x220L) != 0L) {
            this.slotOverlay1.setVisibility(pinnedListVisibility0);
            this.slotOverlay2.setVisibility(pinnedListVisibility1);
            this.slotOverlay3.setVisibility(pinnedListVisibility2);
            this.slotOverlay4.setVisibility(pinnedListVisibility3);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            this.visibleContainer.setVisibility(visibleContainerVisibility);
            this.hiddenContainer.setVisibility(hiddenContainerVisibility);
            // The clickable flag decides whether mCallback1 is attached to the root view.
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback1, rootClickable);
        }
        if ((dirtyFlags & 0x240L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            TextViewBindingAdapter.setText(this.groupNameText, groupName);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            // Slot order matches the lists: element 0 goes to thumbnailImage1 through element 3 to
            // thumbnailImage4, just as for the icon, overlay and slot views.
            ImageViewExtKt.loadImage(this.thumbnailImage1, tagImage0, false, null, null, null);
            ImageViewExtKt.loadImage(this.thumbnailImage2, tagImage1, false, null, null, null);
            ImageViewExtKt.loadImage(this.thumbnailImage3, tagImage2, false, null, null, null);
            ImageViewExtKt.loadImage(this.thumbnailImage4, tagImage3, false, null, null, null);
        }
        if ((dirtyFlags & 0x201L) != 0L) {
            this.slotView1.setVisibility(itemsVisibility0);
            this.slotView2.setVisibility(itemsVisibility1);
            this.slotView3.setVisibility(itemsVisibility2);
            this.slotView4.setVisibility(itemsVisibility3);
        }
    }

    @Override
    public boolean w() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is set, including the 0x200 full-rebind
            // bit.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void y() {
        synchronized(this) {
            // Setting only 0x200 is enough, because every section of m() includes that bit in its
            // mask.
            mDirtyFlags = 0x200L;
        }
        H();
    }

    private FavoriteGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root FrameLayout, kept below as mboundView0; the other entries go to
        // the superclass by fixed index, with 21 and 22 being the CardView and ConstraintLayout
        // registered in sViewsWithIds.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[16], (View) bindings[6], (View) bindings[9], (View) bindings[12], (View) bindings[15], (FrameLayout) bindings[20], (TextView) bindings[18], (FrameLayout) bindings[19], (TextView) bindings[17], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (CardView) bindings[21], (View) bindings[5], (View) bindings[8], (View) bindings[11], (View) bindings[14], (ConstraintLayout) bindings[22]);
        // Clearing the tags removes the markers mapBindings used to locate each bound view.
        this.slotIcon1.setTag(null);
        this.slotIcon2.setTag(null);
        this.slotIcon3.setTag(null);
        this.slotIcon4.setTag(null);
        this.slotOverlay1.setTag(null);
        this.slotOverlay2.setTag(null);
        this.slotOverlay3.setTag(null);
        this.slotOverlay4.setTag(null);
        this.visibleContainer.setTag(null);
        this.titleText.setTag(null);
        this.hiddenContainer.setTag(null);
        this.groupNameText.setTag(null);
        this.thumbnailImage1.setTag(null);
        this.thumbnailImage2.setTag(null);
        this.thumbnailImage3.setTag(null);
        this.thumbnailImage4.setTag(null);
        this.slotView1.setTag(null);
        this.slotView2.setTag(null);
        this.slotView3.setTag(null);
        this.slotView4.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Assigned before y() marks everything dirty, so any binding pass started from there
        // already sees this listener.
        mCallback1 = new PositionClickListener(this, 1);
        // invalidate all
        y();
    }

}
