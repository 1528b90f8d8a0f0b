/*
 * Binds a HistoryDto to four TextViews of a row; the icon view is located but not bound.
 * setHistory sets dirty bit 0x1 and invalidateAll sets 0x2, each followed by requestRebind.
 * executeBindings takes and clears the mask under the lock, reads the action, creation time, point
 * and reason, then hands them to the helper binders.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.NumberTextViewKt;

import feed.history.PointTextBindingsKt;
import feed.history.PointViewTypes;
import feed.history.ViewIds;

import app.bindingadapter.TextBindingAdapter;

import tv.every.delishkitchen.core.model.point.HistoryDto;

public class HistoryBindingImpl extends HistoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The icon is found by its id into slot 5, which is why its tag is not cleared in the
    // constructor. The TextViews come from tagged slots 1 to 4.
    sViewsWithIds.put(ViewIds.icon_view, 5);
  }

  // views
  private final ConstraintLayout mboundView0;

  // variables
  private long mDirtyFlags = -1L;

  @Override
  public void setHistory(HistoryDto History) {
    this.history = History;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(PointViewTypes.ITEM);
    super.requestRebind();
  }

  public HistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map as createdAt 1, reason 2, point 3, action 4 and icon 5, given in the base
    // constructor's parameter order.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (AppCompatImageView) bindings[5]
        , (TextView) bindings[4]
        );
    this.createdAtView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pointView.setTag(null);
    this.reasonView.setTag(null);
    this.actionView.setTag(null);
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
    java.lang.String historyAction = null;
    java.lang.String historyCreatedAt = null;
    int historyGetPoint = 0;
    java.lang.String historyReason = null;
    // Read once into a local so that every helper in this pass sees the same value.
    HistoryDto history = this.history;

    // When history is null, all four locals keep their defaults. The helpers then receive null
    // strings and a point of 0.
    if ((dirtyFlags & 0x3L) != 0) {
        if (history != null) {
            historyAction = history.getAction();
            historyCreatedAt = history.getCreatedAt();
            historyGetPoint = history.getPoint();
            historyReason = history.getReason();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        PointTextBindingsKt.setCreatedAtText(this.createdAtView, historyCreatedAt);
        // pointView is updated twice, first with a color from the action and then with the point
        // number. actionView later receives the same action value.
        PointTextBindingsKt.setActionTextColor(this.pointView, historyAction);
        NumberTextViewKt.setNumberText(this.pointView, historyGetPoint);
        TextBindingAdapter.setText(this.reasonView, historyReason);
        PointTextBindingsKt.setActionTextColor(this.actionView, historyAction);
    }
  }
  /* flag mapping
      flag 0 (0x1L): history
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Other ids return false. A non-HistoryDto value throws ClassCastException.
    if (PointViewTypes.ITEM == variableId) {
      setHistory((HistoryDto) variable);
      return true;
    }
    return false;
  }
}
