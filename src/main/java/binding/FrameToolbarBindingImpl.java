/*
 * Concrete binding for a layout whose root is a ConstraintLayout holding a toolbar and a frame
 * container. The public constructor maps the view tree into a three-slot array, and the private
 * constructor casts those slots to the fields. The layout has no variables or observed fields, so
 * binding work only resets a dirty flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import history.LayoutIds;

public class FrameToolbarBindingImpl
extends FrameToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the mapped array: 1 is the toolbar and 2 the container, while
   * slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final ConstraintLayout rootLayout;
  /**
   * Starts with every bit set, so a binding is pending before the first executeBindings; 1 marks
   * invalidated and 0 means clean.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(LayoutIds.toolbar, 1);
    sViewsWithIds.put(LayoutIds.container, 2);
  }

  public FrameToolbarBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    this.requestRebind();
  }

  private FrameToolbarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (FrameLayout)bindings[2], (Toolbar)bindings[1]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(view);
    this.invalidateAll();
  }
}
