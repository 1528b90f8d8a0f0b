/*
 * Binds an ExpirationDatesDto to three of the row's TextViews. setDates, or setVariable with
 * PointViewTypes.ITEM, stores the value and sets dirty bit 0x1; invalidateAll sets bit 0x2. Each
 * then calls requestRebind. executeBindings takes and clears the mask under the object lock, reads
 * the expiry time, point amount and reason, and writes them through the text helpers. The detail
 * view is located but not bound in this class.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.NumberTextViewKt;

import feed.history.PointTextBindingsKt;
import feed.history.PointViewTypes;
import feed.history.ViewIds;

import app.bindingadapter.TextBindingAdapter;

import tv.every.delishkitchen.core.model.point.ExpirationDatesDto;

public class ExpirationDatesBindingImpl extends ExpirationDatesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The detail view is found by its id and placed in slot 4. Slots 1 to 3 come from binding
    // tags, and slot 0 is the root.
    sViewsWithIds.put(ViewIds.detail_view, 4);
  }

  // views
  private final ConstraintLayout mboundView0;

  // variables
  private long mDirtyFlags = -1L;

  @Override
  public void setDates(ExpirationDatesDto Dates) {
    this.dates = Dates;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers with PointViewTypes.ITEM as the property id, the same id that setVariable
    // accepts.
    notifyPropertyChanged(PointViewTypes.ITEM);
    super.requestRebind();
  }

  public ExpirationDatesBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots cover the root and the four TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ExpirationDatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: expiredAt is slot 1, pointAdded is 3, reason is 2
    // and detail is 4.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    // Clears the lookup tags only on views found by tag. The detail view came from the id table.
    this.expiredAtView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pointAddedView.setTag(null);
    this.reasonView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String datesExpiredAt = null;
    int datesGetPointAdded = 0;
    java.lang.String datesReason = null;
    ExpirationDatesDto dates = this.dates;

    // Either bit 0x1 (dates set) or bit 0x2 (invalidateAll) triggers the pass. With dates null the
    // defaults are still written, for example setNumberText(pointAddedView, 0) and a null reason.
    if ((dirtyFlags & 0x3L) != 0) {
        if (dates != null) {
            datesExpiredAt = dates.getExpiredAt();
            datesGetPointAdded = dates.getPointAdded();
            datesReason = dates.getReason();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        PointTextBindingsKt.setExpiredAtText(this.expiredAtView, datesExpiredAt);
        NumberTextViewKt.setNumberText(this.pointAddedView, datesGetPointAdded);
        TextBindingAdapter.setText(this.reasonView, datesReason);
    }
  }
  /* flag mapping
      flag 0 (0x1L): dates
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false, so the caller knows this layout has no such variable. A value of
    // another type throws ClassCastException; null is accepted.
    if (PointViewTypes.ITEM == variableId) {
      setDates((ExpirationDatesDto) variable);
      return true;
    }
    return false;
  }
}
