/*
 * Binds one category row: a title from the category's name, a subtitle from a label string, a
 * bottom margin and a divider's visibility from two Boolean flags, and a click on the root that
 * hands the category to a listener. Each setter stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind; executeBindings then takes and clears those bits under the object's lock and
 * writes only the views whose bits are set. Bit 0x20, set by invalidateAll, is part of every view
 * mask, so the first pass after construction writes every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapter.TextBindingAdapter;
import app.image.ViewMarginsKt;
import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.search.CategoryDto;

public class CategoryPremiumItemBinding extends LayoutSearchSceneItemBinding implements app.ui.click2.ClickListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the premium icon's id to slot 4 of the bindings array; slots 0 to 3 (root, title,
     * subtitle, divider) are the views whose tags are cleared below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.premium_icon, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View.OnClickListener clickListener;

    public CategoryPremiumItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CategoryPremiumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used; setRootTag then
        // records this binding on the root.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // One listener is made for each binding and kept for its whole life; the id 1 it carries
        // comes back to onItemClick, which does not use it.
        clickListener = new app.ui.click2.ClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 on its own already lies in every mask that
                // executeBindings tests.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCategory(@Nullable tv.every.delishkitchen.core.model.search.CategoryDto Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x10 appears only in the 0x30 mask, so a new category rewrites just the title
            // text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFlagOne(@Nullable java.lang.Boolean FlagOne) {
        this.mFlagOne = FlagOne;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setFlagTwo(@Nullable java.lang.Boolean FlagTwo) {
        this.mFlagTwo = FlagTwo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setDataItem(@Nullable app.curation2.CategoryListener DataItem) {
        this.mDataItem = DataItem;
        synchronized(this) {
            // Bit 0x8 is in no mask that executeBindings checks, so a new data item updates no
            // view; onItemClick reads mDataItem when the click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, android.view.View view) {
        // dataItem != null
        boolean dataItemJavaLangObjectNull = false;
        // dataItem
        app.curation2.CategoryListener dataItem = mDataItem;
        // category
        tv.every.delishkitchen.core.model.search.CategoryDto category = mCategory;



        // Fields are read when the click happens; with no data item the click does nothing, and a
        // null category is passed on unchanged.
        dataItemJavaLangObjectNull = (dataItem) != (null);
        if (dataItemJavaLangObjectNull) {
            dataItem.onCategorySelect(category);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them in one locked step means a setter that runs
            // during this pass leaves its bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flagTwo
        java.lang.Boolean flagTwo = mFlagTwo;
        // flagOne
        java.lang.Boolean flagOne = mFlagOne;
        // label
        java.lang.String label = mLabel;
        // category
        CategoryDto category = mCategory;
        // Example: after only setFlagTwo, dirtyFlags is 0x1, so this mask gives 0x1 and the
        // divider is written, while 0x1 & 0x22, 0x1 & 0x24 and 0x1 & 0x30 are all zero and no
        // other view is touched.
        long flagTwoDirtyFlags = dirtyFlags & 0x21L;
        // flagTwo ? View.VISIBLE : View.GONE
        int flagTwoAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        if (flagTwoDirtyFlags != 0) {
            // A null flagTwo unboxes to false, hiding the divider; the default is View.VISIBLE,
            // so only true shows it.
            boolean safeUnboxFlagTwo = ViewDataBinding.safeUnbox(flagTwo);
            if (flagTwoDirtyFlags != 0) {
                dirtyFlags |= safeUnboxFlagTwo ? 0x200L : 0x100L;
            }
            if (!safeUnboxFlagTwo) {
                flagTwoAndroidViewViewVISIBLEAndroidViewViewGONE = android.view.View.GONE;
            }
        }
        long flagOneDirtyFlags = dirtyFlags & 0x22L;
        // flagOne ? @dimen/spacing_16dp : @dimen/spacing_zero
        float flagOneDimenSpacing16dpDimenSpacingZeroFloat;
        if (flagOneDirtyFlags != 0) {
            boolean safeUnboxFlagOne = ViewDataBinding.safeUnbox(flagOne);
            if (flagOneDirtyFlags != 0) {
                dirtyFlags |= safeUnboxFlagOne ? 0x80L : 0x40L;
            }
            // A null or false flagOne picks the zero spacing dimension, true the 16dp one;
            // getDimension returns the value in pixels.
            flagOneDimenSpacing16dpDimenSpacingZeroFloat = this.rootLayout.getResources().getDimension(safeUnboxFlagOne ? R.dimen.spacing_16dp : R.dimen.spacing_zero);
        } else {
            // This 0.0f is never applied, because the margin is written only when 0x22 is dirty,
            // which is exactly when the branch above ran.
            flagOneDimenSpacing16dpDimenSpacingZeroFloat = 0.0f;
        }
        long labelDirtyFlags = dirtyFlags & 0x24L;
        long categoryDirtyFlags = dirtyFlags & 0x30L;
        // category.name
        java.lang.String categoryName = categoryDirtyFlags != 0 && category != null ? category.getName() : null;
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is set only on passes that include 0x20, such as the first one after
            // construction.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            ViewMarginsKt.setBottomMargin(this.rootLayout, flagOneDimenSpacing16dpDimenSpacingZeroFloat);
        }
        if (categoryDirtyFlags != 0) {
            TextBindingAdapter.setText(this.titleText, categoryName);
        }
        if (labelDirtyFlags != 0) {
            TextBindingAdapter.setText(this.subtitleText, label);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.divider.setVisibility(flagTwoAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flagTwo
        flag 1 (0x2L): flagOne
        flag 2 (0x4L): label
        flag 3 (0x8L): dataItem
        flag 4 (0x10L): category
        flag 5 (0x20L): null
        flag 6 (0x40L): flagOne ? @dimen/spacing_16dp : @dimen/spacing_zero
        flag 7 (0x80L): flagOne ? @dimen/spacing_16dp : @dimen/spacing_zero
        flag 8 (0x100L): flagTwo ? View.VISIBLE : View.GONE
        flag 9 (0x200L): flagTwo ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A matching id goes to its typed setter, whose cast throws ClassCastException for a value
        // of the wrong type; false tells the caller the variable does not belong to this layout.
        if (1 == variableId) {
            setCategory((tv.every.delishkitchen.core.model.search.CategoryDto) variable);
            return true;
        }
        if (12 == variableId) {
            setFlagOne((java.lang.Boolean) variable);
            return true;
        }
        if (17 == variableId) {
            setFlagTwo((java.lang.Boolean) variable);
            return true;
        }
        if (18 == variableId) {
            setDataItem((app.curation2.CategoryListener) variable);
            return true;
        }
        if (30 == variableId) {
            setLabel((java.lang.String) variable);
            return true;
        }
        return false;
    }
}
