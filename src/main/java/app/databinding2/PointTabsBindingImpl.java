/*
 * Binds a PointDto to the header's title view and leaves the other six child views unbound.
 * setPoint sets dirty bit 0x1 and invalidateAll sets 0x2, each followed by requestRebind.
 * executeBindings takes and clears the mask under the lock and, if either bit was set, passes the
 * point to setPointTotal.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import feed.history.PointTextBindingsKt;
import feed.history.PointViewTypes;
import feed.history.ViewIds;

import tv.every.delishkitchen.core.model.point.PointDto;

public class PointTabsBindingImpl extends PointTabsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Six views are found by id into slots 2 to 7. The title view in slot 1 is the only child
    // found by its binding tag, which is why only its tag and the root's are cleared below.
    sViewsWithIds.put(ViewIds.subtitle_view, 2);
    sViewsWithIds.put(ViewIds.footer, 3);
    sViewsWithIds.put(ViewIds.value_view, 4);
    sViewsWithIds.put(ViewIds.indicator, 5);
    sViewsWithIds.put(ViewIds.tabs, 6);
    sViewsWithIds.put(ViewIds.pager, 7);
  }

  // views
  private final ConstraintLayout mboundView0;

  // variables
  private long mDirtyFlags = -1L;

  public PointTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots hold the root plus seven child views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PointTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map as pager 7, tabs 6, indicator 5, title 1, value 4, subtitle 2 and footer 3, in the
    // base constructor's parameter order.
    super(bindingComponent, root, 0
        , (ViewPager) bindings[7]
        , (TabLayout) bindings[6]
        , (View) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (View) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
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
  public void setPoint(PointDto Point) {
    this.point = Point;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // PointViewTypes.HEADER_LABEL is the property id, matching the id that setVariable accepts.
    notifyPropertyChanged(PointViewTypes.HEADER_LABEL);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PointDto pointDto = point;

    if ((dirtyFlags & 0x3L) != 0) {
        // This also runs with a null point, for example before setPoint is called, because the
        // constructor's invalidateAll sets bit 0x2.
        PointTextBindingsKt.setPointTotal(this.titleView, pointDto);
    }
  }
  /* flag mapping
      flag 0 (0x1L): point
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Other ids return false. A non-PointDto value throws ClassCastException.
    if (PointViewTypes.HEADER_LABEL == variableId) {
      setPoint((PointDto) variable);
      return true;
    }
    return false;
  }
}
