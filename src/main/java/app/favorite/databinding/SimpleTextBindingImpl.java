/*
 * Maps the simple text layout's root and three views into fixed slots and passes them to the
 * parent. With no variables, setVariable always returns false and executeBindings only clears the
 * pending flag, so this class never writes to the views.
 */
package app.favorite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.favorite3.ViewIds;

public class SimpleTextBindingImpl extends SimpleTextBinding {

    private long mDirtyFlags;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots 1–3 must match the bindings indexes read in the private constructor: icon 1, title
        // 2, subtitle 3.
        sViewsWithIds.put(ViewIds.simpleIcon, 1);
        sViewsWithIds.put(ViewIds.titleText, 2);
        sViewsWithIds.put(ViewIds.subtitleText, 3);
    }


    public SimpleTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 4 slots: the root at 0 and the three mapped ids at 1 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private SimpleTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent's parameters are title, subtitle and icon, so the slots are passed in the
        // order 2, 3, 1.
        super(bindingComponent, view, 0,
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll() narrows it to 1.
        this.mDirtyFlags = -1L;

        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
            // A single bit is enough because the only pending work is the empty pass below.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
