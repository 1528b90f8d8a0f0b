/*
 * Binds a layout whose only view is a root LinearLayout and which declares no variables. The
 * constructor maps that view into slot 0 and clears its tag. invalidateAll sets bit 0x1 and
 * schedules a rebind. executeBindings then just zeroes the flags, since nothing is bound to data.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LinearLayoutBindingBaseImpl extends PlainBindingBase  {

  /**
   * Null tables mean no included layouts and no views looked up by id, so mapBindings relies only
   * on binding tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout linearLayout;

  public LinearLayoutBindingBaseImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // A single slot holds the root LinearLayout in bindings[0].
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LinearLayoutBindingBaseImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.linearLayout = (LinearLayout) bindings[0];
    this.linearLayout.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // True from invalidateAll until executeBindings has run.
        return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit, the full-invalidate bit named null in the flag mapping.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 observed local fields there is never a change worth a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is refused, because the layout has no variables.
    return false;
  }
}
