/*
 * Data-binding implementation for a recipe row. mapBindings collects the root and five tagged
 * views into an array, and the constructor hands them to HomeFeedRowPublisherBinding. The class
 * declares no variables or observable fields, so mDirtyFlags only records whether executeBindings
 * has run since the last invalidateAll.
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

public class RecipeRowBinding extends HomeFeedRowPublisherBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout3;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Each number is a slot in the mapBindings array. Slot 0 is the root, so the array size of 6
    // covers slots 0 to 5, and the casts in the constructor must use the same numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ribbon_image, 1);
    sViewsWithIds.put(R.id.row_title, 2);
    sViewsWithIds.put(R.id.more, 3);
    sViewsWithIds.put(R.id.desc_text, 4);
    sViewsWithIds.put(R.id.recipe_recycler_row, 5);
  }

  public RecipeRowBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
        sIncludes, sViewsWithIds));
  }

  private RecipeRowBinding(final DataBindingComponent bindingComponent, final View root,
                            final Object[] bindings) {
    // The second view passed is null, so the slot that RecipeRowWithTitleBinding fills from
    // ll_title stays empty here.
    super(bindingComponent, root, 0, (TextView) bindings[4], null, (LinearLayout) bindings[3], (RecyclerView) bindings[5], (ImageView) bindings[1], (TextView) bindings[2]);
    this.rootLayout3 = (ConstraintLayout) bindings[0];
    this.rootLayout3.setTag(null);
    // setTag(null) has already cleared the root's layout tag, and setRootTag now stores this
    // binding on root. invalidateAll then sets the dirty flag so a first rebind is requested.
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
