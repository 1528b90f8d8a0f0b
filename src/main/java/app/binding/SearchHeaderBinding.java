/*
 * Concrete data binding for a header layout with a single TextView and no bound variables. The
 * constructor maps the views into a two-slot array and passes the title to the superclass. It then
 * marks the binding dirty and schedules a rebind, and each rebind only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public class SearchHeaderBinding extends SearchCategoryHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // search_header_title goes to slot 1 of the array that mapBindings fills.
    sViewsWithIds.put(R.id.search_header_title, 1);
  }

  private long mDirtyFlags = -1L;

  private final LinearLayout root;

  public SearchHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: slot 0 for the root and slot 1 for the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SearchHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
    );
    // The root LinearLayout comes from slot 0, and its layout tag is cleared after mapping.
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    // Attaches this binding to the root so data-binding lookups on that view find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Set under the lock before requestRebind, so a pending rebind is visible to
      // hasPendingBindings at once.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any variableId without storing the value.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The rebind writes no view property; it only marks the binding clean.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
