/*
 * Binds three inputs to a schedule row: a divider's visibility follows the count, a click listener
 * goes on one text view, and the IngredientScheduleDto title goes on another. Each setter stores
 * its value, sets its own bit in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears the flags under the lock and updates only the views whose inputs changed. invalidateAll
 * sets a bit that every mask in executeBindings includes, so the first pass after construction
 * applies all three inputs.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.BindingProperties;
import app.res.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tv.every.delishkitchen.core.model.menu.IngredientScheduleDto;

public class IngredientScheduleItemBindingImpl extends IngredientScheduleBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only recyclerView is located by ID; it lands in slot 4 of the five-slot array built by the
     * public constructor.
     */
    private static final SparseIntArray viewsWithIds;

    static {
		viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.recyclerView, 4);
    }

    private final View divider;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 2 count, 4 click listener, 8 schedule, 0x10 full invalidation. It starts at -1 with
     * every bit set, but the constructor's invalidateAll replaces that with 0x10.
     */
    private long dirtyFlags = -1L;

    public IngredientScheduleItemBindingImpl(DataBindingComponent bindingComponent,
											 View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private IngredientScheduleItemBindingImpl(final DataBindingComponent bindingComponent,
											  final View root, final Object[] bindingObjects) {
        // Slots 3, 4 and 2 of the mapped array go to the superclass; slots 0 and 1 are the root
        // layout and the divider kept here.
        super(bindingComponent, root, 0, (TextView) bindingObjects[3], (RecyclerView) bindingObjects[4],
                (TextView) bindingObjects[2]);
        this.emptyText.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindingObjects[0];
        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);
        View divider = (View) bindingObjects[1];
        this.divider = divider;
        this.divider.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
	 public void setSchedule(IngredientScheduleDto schedule) {
        this.schedule = schedule;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingProperties.schedule);
        super.requestRebind();
    }

    @Override
	 public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingProperties.clickListener);
        super.requestRebind();
    }

    @Override
	 public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingProperties.count);
        super.requestRebind();
    }

    @Override
	 public void setTitle(String title_) {
		// Stores the value only: no dirty bit is set and no rebind is requested, and
		// executeBindings takes the text it shows from schedule, not from this field.
		title = title_;
    }

    @Override
	 protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit, which the next pass applies.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int count = this.count;
        View.OnClickListener clickListener = this.clickListener;
        IngredientScheduleDto schedule = this.schedule;
        // 0x12 is count or full invalidation. Example: setCount(0) sets bit 2, 2 & 0x12 is nonzero
        // and count is 0, so the divider becomes GONE; setCount(3) makes it VISIBLE.
        boolean count_getCount = (dirtyFlags & 0x12) != 0L && count != 0;
        // 0x18 is schedule or full invalidation; a null schedule yields null text.
        String title = (dirtyFlags & 0x18) != 0L && schedule != null ? schedule.getTitle() : null;

        int countIsVisible = View.VISIBLE;
        if ((dirtyFlags & 0x12) != 0L) {
            if (count_getCount) {
                if ((dirtyFlags & 0x12) != 0L) {
                    dirtyFlags |= 0x40L;
                }
            } else {
                if ((dirtyFlags & 0x12) != 0L) {
                    dirtyFlags |= 0x20L;
                }
            }

            countIsVisible = count_getCount ? View.VISIBLE : View.GONE;
        }

        // 0x14 is click listener or full invalidation; a null listener is handed to
        // setOnClickListener as is.
        if ((dirtyFlags & 0x14) != 0L) {
            this.emptyText.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x12) != 0L) {
            this.divider.setVisibility(countIsVisible);
        }

		if ((dirtyFlags & 0x18) != 0L) {
			TextViewBindingAdapter.setText(this.countText, title);
		}
    }

    @Override
	 public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
	 public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
	 protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No local fields were given to the superclass, so nothing is observed and no change is
        // reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingProperties.schedule == variableId) {
            setSchedule((IngredientScheduleDto) variable);
            return true;
        }
        if (BindingProperties.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        if (BindingProperties.count == variableId) {
            // A null value throws NullPointerException when unboxed, and a non-Integer throws
            // ClassCastException. Unknown IDs return false, so the caller can tell the variable
            // does not belong to this layout.
            setCount((Integer) variable);
            return true;
        }
        return false;
    }
}
