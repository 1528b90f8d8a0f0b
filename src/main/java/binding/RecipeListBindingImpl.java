/*
 * Concrete binding for the recipe list layout: the public constructor maps the view tree into five
 * slots and the private one casts them to the parent's fields. No variables or observed fields
 * exist, so setVariable and onFieldChange refuse everything and executeBindings just clears the
 * dirty flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import history.LayoutIds;

public class RecipeListBindingImpl
extends RecipeListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  static {
    // Slots 1 to 4 hold the swipe-refresh layout, recycler view, message text and progress bar,
    // and slot 0 is the root, hence the count of 5 passed to mapBindings.
    sViewsWithIds.put(LayoutIds.swipe_refresh_layout, 1);
    sViewsWithIds.put(LayoutIds.recycler_view, 2);
    sViewsWithIds.put(LayoutIds.message_text, 3);
    sViewsWithIds.put(LayoutIds.progress_bar, 4);
  }

  public RecipeListBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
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

  private RecipeListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slots are reordered here to fit the parent's parameter order: 3 is the text, 4 the progress
    // bar, 2 the recycler and 1 the swipe-refresh layout.
    super(bindingComponent, view, 0, (TextView)bindings[3], (ProgressBar)bindings[4], (RecyclerView)bindings[2], (SwipeRefreshLayout)bindings[1]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Clears the root's tag once the views are mapped, then links the root to this binding and
    // schedules a first rebind.
    this.rootLayout.setTag(null);
    this.setRootTag(view);
    this.invalidateAll();
  }
}
