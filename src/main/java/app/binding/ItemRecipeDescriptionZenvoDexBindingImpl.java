/*
 * Concrete binding for the ZenvoDex base class over a FrameLayout root. Its constructor has
 * mapBindings fill a nine-slot array from the view tree: slot 0 for the root and slots 1 to 8 from
 * the id table. Those views are then passed to the base constructor in the base's parameter order.
 * It declares no variables or observed fields, so binding work reduces to setting and clearing a
 * single dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public class ItemRecipeDescriptionZenvoDexBindingImpl extends ItemRecipeDescriptionZenvoDexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are array indices and do not follow the base constructor's order. For example,
     * catch_copy_text sits in slot 5 but is passed first, while title_text_view in slot 1 is
     * passed last as titleText.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // title_text_view and short_profile_text_view fill the base fields titleText and
        // shortProfileText, whose names differ from these ids.
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.profile_top_barrier, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.name_text_view, 4);
        sViewsWithIds.put(R.id.catch_copy_text, 5);
        sViewsWithIds.put(R.id.certification_text, 6);
        sViewsWithIds.put(R.id.profile_bottom_barrier, 7);
        sViewsWithIds.put(R.id.short_profile_text_view, 8);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public ItemRecipeDescriptionZenvoDexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight ids registered above. A registered view not
        // found in the tree leaves its slot null, and that null is passed on to the base.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRecipeDescriptionZenvoDexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (Barrier) bindings[7]
            , (Barrier) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the binding dirty. requestRebind then schedules
                // executeBindings, which resets the flag to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until executeBindings runs, because the constructor calls
        // invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
