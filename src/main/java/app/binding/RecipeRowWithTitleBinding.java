/*
 * Data-binding implementation for a recipe row with a title bar. mapBindings gathers the root and
 * six tagged views, and the constructor passes them, including the ll_title ConstraintLayout, to
 * HomeFeedRowPublisherBinding. With no variables or observable fields, mDirtyFlags only tracks
 * whether a rebind is pending. invalidateAll sets it to 1, executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;

public class RecipeRowWithTitleBinding extends HomeFeedRowPublisherBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout2;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Numbers index a mapBindings array of size 7, with slot 0 for the root. Putting ll_title at 1
    // moves every other view one slot above its number in RecipeRowBinding: desc_text is 5 here
    // and 4 there.
    sViewsWithIds.put(R.id.ll_title, 1);
    sViewsWithIds.put(R.id.ribbon_image, 2);
    sViewsWithIds.put(R.id.row_title, 3);
    sViewsWithIds.put(R.id.more, 4);
    sViewsWithIds.put(R.id.desc_text, 5);
    sViewsWithIds.put(R.id.recipe_recycler_row, 6);
  }

  public RecipeRowWithTitleBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
        sIncludes, sViewsWithIds));
  }

  private RecipeRowWithTitleBinding(final DataBindingComponent bindingComponent, final View root,
                            final Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[5], (ConstraintLayout) bindings[1], (LinearLayout) bindings[4], (RecyclerView) bindings[6], (ImageView) bindings[2], (TextView) bindings[3]);
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding on root.
    this.rootLayout2.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
