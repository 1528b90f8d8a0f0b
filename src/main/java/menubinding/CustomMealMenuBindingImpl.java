/*
 * Binds the title variable. setTitle stores the value, sets dirty bit 1 and requests a rebind.
 * executeBindings later passes the title, or an empty string when it is null, to
 * ImageViewExtKt.loadImage on iconImage. The constructor maps six slots from the view tree into
 * the base fields, and its final invalidateAll forces a first bind.
 */
package menubinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageViewExtKt;
import tv.every.delishkitchen.R;
import app.survey2.ViewTypes;

/**
 * Bit 1 of dirtyFlags means title changed, and bit 2 means a full rebind from invalidateAll().
 * Mask 3 covers both.
 */
public class CustomMealMenuBindingImpl extends CustomMealMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 1, iconImage, is absent here; mapBindings finds it by its binding tag, which the
     * constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        // Through the constructor, slot 2 fills emptyText, slot 3 titleText, slot 4 contentLayout
        // and slot 5 menuList.
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.note_text, 3);
        sViewsWithIds.put(R.id.question_layout, 4);
        sViewsWithIds.put(R.id.answer_list, 5);
    }

    @Override
    public void setTitle(String title) {
        // The field is written before the flag, so the bind triggered by requestRebind reads the
        // new value.
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of this binding's title property id, then schedules executeBindings.
        notifyPropertyChanged(ViewTypes.fourth);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        boolean isTitleNull;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setTitle arriving mid-bind sets
            // a fresh flag and causes another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleValue = this.title;
        String imageValue = null;
        // Mask 3 catches both setTitle (1) and invalidateAll (2); for example, the first bind runs
        // with dirty 2 and still evaluates the title.
        long titleDirty = dirty & 3;
        if (titleDirty != 0) {
            isTitleNull = titleValue == null;
            if (titleDirty != 0) {
                if (isTitleNull) {
                    dirty |= 4;
                } else {
                    dirty |= 8;
                }
            }
        } else {
            isTitleNull = false;
        }
        long bindDirty = 3 & dirty;
        if (bindDirty != 0) {
            if (isTitleNull) {
                // A null title becomes "" here; with no setTitle call, the first bind passes "" to
                // loadImage.
                titleValue = "";
            }
            // The title string is what loadImage receives. setTitle("x") then executeBindings() loads
            // "x" into iconImage.
            imageValue = titleValue;
        }
        if (bindDirty != 0) {
            ImageViewExtKt.loadImage(this.iconImage, imageValue, false, null, null, null);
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
            // Bit 2 alone is enough, because executeBindings tests mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public CustomMealMenuBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: the root at index 0 plus five views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private CustomMealMenuBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[3], (RecyclerView) bindings[5], (ConstraintLayout) bindings[4], (TextView) bindings[2], (AppCompatImageView) bindings[1]);
        // Overwritten by invalidateAll() below, so the first bind runs with dirty 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Only the root and iconImage have their tags cleared, and iconImage is the one view
        // executeBindings writes to.
        this.iconImage.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
