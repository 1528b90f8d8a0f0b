/*
 * Binds a search category row. Five setters each store a variable, set its dirty bit and request a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, and writes only the
 * views whose inputs changed. The row shows a poster image and a title from the category, the
 * keyword in a text view, a margin driven by checked and selected, and a divider that shows only
 * when checked. Clicks on the root go through a ClickListener to onItemClick, which reads the
 * listener and category at click time. Dirty bits are read and written only inside
 * synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.curation2.CategoryListener;
import app.image.ImageViewExtKt;
import app.image.ViewMarginsKt;
import app.ui.click2.ClickListener;
import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.search.CategoryDto;

/**
 * Binds one CategoryDto row. Flag bits: 0x1 checked, 0x2 selected, 0x4 keyword, 0x8 image, 0x10
 * category, and 0x20 for a full rebind set by invalidateAll().
 */
public class CategoryItemBinding2 extends SearchCategoryItemBinding implements ClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback3;

    public CategoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views in the slots the private constructor casts: 0 root
        // layout, 1 image, 2 title, 3 count text, 4 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CategoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            );
        // Each bound view's layout tag is only needed while mapBindings resolves it, so the tag is
        // cleared once the view is stored.
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // The click listener is created once per binding, with this class as its
        // ItemClickCallback. executeBindings attaches it to the root only when bit 0x20 is set.
        mCallback3 = new ClickListener(this, 1);
        // Views are filled on the first pass even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set here, and every mask in executeBindings() includes it, so the
                // first pass after construction applies all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and after any setter
            // until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setCategory(@Nullable CategoryDto Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable CategoryListener Image) {
        // Bit 0x8 is in no mask in executeBindings, so this setter changes no view. A new listener
        // still takes effect because onItemClick reads mListener when the click happens.
        this.mListener = Image;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setKeyword(@Nullable String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    // Applies the variables whose dirty flags are set to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setter that runs during this pass
            // sets fresh bits and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean checked = this.mChecked;
        Boolean selected = this.mSelected;
        String keyword = this.mKeyword;
        CategoryDto category = this.mCategory;
        int imageVisibility = View.GONE;
        boolean checkedValue;
        int dividerVisibility;
        if ((dirtyFlags & 0x23L) != 0) {
            // safeUnbox maps a null Boolean to false, so an unset checked value behaves as
            // unchecked.
            checkedValue = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x21L) != 0) {
                // Bits above 0x20 live only in this local copy. 0x400 marks the unchecked case and
                // gates the selected-margin lookup below.
                dirtyFlags |= checkedValue ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (checkedValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // The divider is GONE when unchecked and VISIBLE when checked. It is written only when
            // bit 0x1 or 0x20 is set, so a change to selected alone leaves it as it is.
            dividerVisibility = (dirtyFlags & 0x21L) != 0 && !checkedValue ? View.GONE : View.VISIBLE;
        } else {
            checkedValue = false;
            dividerVisibility = View.VISIBLE;
        }
        // This branch runs on the category bit or a full rebind. A null category leaves name and
        // posterUrl null. The image becomes VISIBLE only for a non-null posterUrl; otherwise it
        // stays GONE. For example, a category with a name but no poster URL shows its title and
        // hides the image.
        long categoryFlags = dirtyFlags & 0x30L;
        String posterUrl = null;
        String name;
        if (categoryFlags != 0) {
            if (category != null) {
                posterUrl = category.getPosterUrl();
                name = category.getName();
            } else {
                name = null;
            }
            boolean hasPoster = posterUrl != null;
            if (categoryFlags != 0) {
                dirtyFlags |= hasPoster ? 0x2000L : 0x1000L;
            }
            if (hasPoster) {
                imageVisibility = View.VISIBLE;
            }
        } else {
            // These defaults never reach the views, because the image and title are written only
            // under mask 0x30, which is zero on this branch.
            imageVisibility = View.VISIBLE;
            name = null;
        }
        long selectedFlags = dirtyFlags & 0x400L;
        float selectedMargin;
        // This runs only for an unchecked row rebound through bit 0x1, 0x2 or 0x20. A selected row
        // gets spacing_16dp and an unselected one gets spacing_zero.
        if (selectedFlags != 0) {
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedFlags != 0) {
                dirtyFlags |= selectedValue ? 0x80L : 0x40L;
            }
            selectedMargin = selectedValue ? rootLayout.getResources().getDimension(R.dimen.spacing_16dp)
                    : rootLayout.getResources().getDimension(R.dimen.spacing_zero);
        } else {
            selectedMargin = 0.0F;
        }
        // Checked wins and gives spacing_zero; otherwise the selected margin applies. With checked
        // false and selected true the root gets spacing_16dp, and with checked true it gets
        // spacing_zero whatever selected is.
        long marginFlags = dirtyFlags & 0x23L;
        float margin = marginFlags != 0
                ? checkedValue ? rootLayout.getResources().getDimension(R.dimen.spacing_zero) : selectedMargin
                : 0.0F;
        if ((dirtyFlags & 0x30L) != 0) {
            this.imageView.setVisibility(imageVisibility);
            // loadImage is also called with a null URL when the category or its poster is absent;
            // the image is already GONE in that case.
            ImageViewExtKt.loadImage(this.imageView, posterUrl, false, null, null, null);
            TextViewBindingAdapter.setText(this.titleText, name);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The keyword goes into countText on the keyword bit 0x4 or a full rebind.
            TextViewBindingAdapter.setText(this.countText, keyword);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full rebind attaches the listener, and it is the same instance each time.
            rootLayout.setOnClickListener(mCallback3);
        }
        if (marginFlags != 0) {
            // The margin is the pixel value returned by getDimension, or 0.0 when this block is
            // skipped.
            ViewMarginsKt.setMargin(rootLayout, margin);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // position and view are not used. With no listener the click does nothing, and the
        // category passed on is null if none was set.
        CategoryListener image = this.mListener;
        CategoryDto category = this.mCategory;
        if (image != null) {
            image.onCategoryShow(category);
        }
    }

    /**
     * Replaced by 0x20 when the constructor calls invalidateAll().
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps each numeric variable id to its typed setter and returns false for any other id. A
        // value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setCategory((CategoryDto) variable);
            return true;
        }
        if (12 == variableId) {
            setSelected((Boolean) variable);
            return true;
        }
        if (17 == variableId) {
            setChecked((Boolean) variable);
            return true;
        }
        if (18 == variableId) {
            setListener((CategoryListener) variable);
            return true;
        }
        if (30 == variableId) {
            setKeyword((String) variable);
            return true;
        }
        return false;
    }
}
