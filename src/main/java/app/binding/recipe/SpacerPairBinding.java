/*
 * Shows or hides two pairs of Space views in a LinearLayout from two Boolean variables. The
 * vertical flag drives the top and bottom spacers, and the horizontal flag drives the left and
 * right ones. Each setter stores its value, sets its own dirty bit and schedules a rebind.
 * executeBindings then applies only the pair whose bit, or the full-rebind bit 4, is set. A null
 * flag unboxes to false, which hides that pair.
 */
package app.binding.recipe;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.param.PageStates;
import app.param.ResourceIds;

public class SpacerPairBinding extends app.binding.recipe.SpacerPairBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by ID, at slot 5; the root and the four spacers in slots 0 to
        // 4 are found through binding tags.
        sViewsWithIds.put(ResourceIds.divider, 5);
    }

    private final LinearLayout rootLayout;
    private final Space leftSpacer;
    private final Space rightSpacer;
    private final Space topSpacer;
    private final Space bottomSpacer;

    // Bit 1: vertical flag changed, bit 2: horizontal flag changed, bit 4: full rebind
    private long dirtyFlags = -1L;

    public SpacerPairBinding(final DataBindingComponent bindingComponent, View rootView) {
        this(
                bindingComponent,
                rootView,
                ViewDataBinding.mapBindings(
                        bindingComponent, rootView, 6, sIncludes, sViewsWithIds
                )
        );
    }

    @Override
    protected boolean onFieldChange(final int changedId, Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setVerticalVisible(final Boolean value) {
        // The value is stored before the lock is taken; only the dirty-bit update is synchronized.
        this.verticalVisible = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(PageStates.verticalVisible);
        super.requestRebind();
    }

    @Override
    public void setHorizontalVisible(final Boolean value) {
        this.horizontalVisible = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(PageStates.horizontalVisible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final Boolean verticalVisible = this.verticalVisible;
        final Boolean horizontalVisible = this.horizontalVisible;

        boolean boxedVertical = false;
        int vertSpacerVisibility = View.VISIBLE, horiSpacerVisibility = View.VISIBLE;

        // Mask 5 covers bit 1 or bit 4, so the vertical pair is recomputed when the vertical flag
        // changed or on a full rebind.
        if ((dirtyFlags & 5L) != 0L) {

            boxedVertical = ViewDataBinding.safeUnbox(verticalVisible);
            if ((dirtyFlags & 5L) != 0L) {
                if (boxedVertical) {
                    // Bits 8 to 64 are set only on the local copy and are not read afterwards.
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if (boxedVertical) {
                vertSpacerVisibility = View.VISIBLE;
            } else {
                vertSpacerVisibility = View.GONE;
            }

        }

        // Mask 6 covers bit 2 or bit 4, and the local boxedVertical is reused here for the unboxed
        // horizontal flag. Example: after setHorizontalVisible(false) alone, the flags are 2. Only
        // the left and right spacers become GONE, and the top and bottom ones are left untouched.
        if ((dirtyFlags & 6L) != 0L) {

            boxedVertical = ViewDataBinding.safeUnbox(horizontalVisible);

            if ((dirtyFlags & 6L) != 0L) {
                if (boxedVertical) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (boxedVertical) {
                horiSpacerVisibility = View.VISIBLE;
            } else {
                horiSpacerVisibility = View.GONE;
            }

        }

        if ((dirtyFlags & 6L) != 0L) {

            this.leftSpacer.setVisibility(horiSpacerVisibility);
            this.rightSpacer.setVisibility(horiSpacerVisibility);

        }

        if ((dirtyFlags & 5L) != 0L) {

            this.topSpacer.setVisibility(vertSpacerVisibility);
            this.bottomSpacer.setVisibility(vertSpacerVisibility);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 4, which satisfies both masks, so both spacer pairs are
            // recomputed on the next pass.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    private SpacerPairBinding(
            final DataBindingComponent bindingComponent, View rootView,
            Object[] bindings
    ) {
        // Passes the divider from slot 5 to the base class; the other five slots are kept in this
        // class.
        super(bindingComponent, rootView, 0, (View)bindings[5]);

        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);

        leftSpacer = (Space)bindings[1];
        leftSpacer.setTag(null);

        rightSpacer = (Space)bindings[2];
        rightSpacer.setTag(null);

        topSpacer = (Space)bindings[3];
        topSpacer.setTag(null);

        bottomSpacer = (Space)bindings[4];
        bottomSpacer.setTag(null);

        setRootTag(rootView);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Casts the value to Boolean, so a non-Boolean value for either id throws
        // ClassCastException. Any other id returns false.
        if (PageStates.verticalVisible == variableId) {
            setVerticalVisible((Boolean) variable);
        } else if (PageStates.horizontalVisible == variableId) {
            setHorizontalVisible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
