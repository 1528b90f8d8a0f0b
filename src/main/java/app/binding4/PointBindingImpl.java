/*
 * Shows a PointDto's total in pointView through feed.history.PointTextBindingsKt.setPointTotal.
 * setPoint, called directly or through setVariable, stores the DTO, sets dirty bit 0x1 and
 * schedules a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock and rewrites pointView when either bit is set. The title, subtitle and divider views
 * are only exposed and are never written here.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.res2.BrConstants;
import app.res2.ViewIds;
import tv.every.delishkitchen.core.model.point.PointDto;

public class PointBindingImpl extends PointBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These three views are found by id rather than by binding tag; each value is the slot they
    // take in the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.subtitleText, 2);
    sViewsWithIds.put(ViewIds.dividerView, 3);
    sViewsWithIds.put(ViewIds.titleText, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public PointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root ConstraintLayout, 1 is pointView and 2 to 4 are the views found by
    // id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow PointBinding's parameter order (point, title, subtitle, divider), so the
    // slots are passed as 1, 4, 2, 3.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the root and pointView have their tags cleared; the views found through sViewsWithIds
    // are left as they are.
    this.pointView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidate bit; executeBindings tests mask 0x3, so this alone still
      // rewrites pointView.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setPoint(@Nullable PointDto point) {
    this.point = point;
    synchronized (this) {
      // OR keeps any bit already pending: after invalidateAll (0x2), setPoint gives 0x3.
      dirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged informs observers of this binding, and requestRebind queues
    // executeBindings so the view catches up.
    notifyPropertyChanged(BrConstants.point);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a setPoint that runs during binding sets a fresh
      // bit and gets its own later pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The field is read once, so setPointTotal receives one consistent value even if point is
    // replaced mid-pass.
    PointDto point = this.point;

    // For flags 0x1, 0x1 & 0x3 = 0x1, so the view updates; with flags 0 it is skipped. A null
    // point is passed through unchanged.
    if ((dirtyFlags & 0x3L) != 0) {

      feed.history.PointTextBindingsKt.setPointTotal(this.pointView, point);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): point
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BrConstants.point is accepted, and true tells the caller it was consumed; a value of
    // another type fails the cast with ClassCastException.
    if (app.res2.BrConstants.point == variableId) {
      setPoint((tv.every.delishkitchen.core.model.point.PointDto) variable);
      return true;
    }
    return false;
  }
}
