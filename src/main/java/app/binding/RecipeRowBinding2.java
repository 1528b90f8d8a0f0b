/*
 * Binds a recipe row layout as a ViewDataBinding. mapBindings fills a seven-slot array, slot 0
 * with the ConstraintLayout root and slots 1 to 6 with the views listed in sViewsWithIds, and the
 * constructor hands those to the parent binding. No variables or observed fields exist, so each
 * rebind only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;

public class RecipeRowBinding2 extends LayoutHomeFeedRowZenveraRecommendationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  /**
   * It starts at -1 with all bits set, so pending work is reported even before invalidateAll runs.
   * It is read and written only while holding this.
   */
  private long dirtyFlags = -1;

  @SuppressWarnings("unused")
  @NonNull
  private final ConstraintLayout rootView;

  public RecipeRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,  mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RecipeRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0. Array slots go to the parent's view parameters; for example,
    // slot 1 (shop_icon_image) becomes the final ImageView argument and slot 6 the RecyclerView.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (AppCompatImageView) bindings[2]
        , null
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
    );
    rootView = (ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag marks root as owned by this binding.
    rootView.setTag(null);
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to bind, so this only marks the binding clean; hasPendingBindings then
      // returns false until invalidateAll sets the flag again.
      dirtyFlags = 0;
    }
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shop_icon_image, 1);
    sViewsWithIds.put(R.id.icon_basket, 2);
    sViewsWithIds.put(R.id.row_title, 3);
    sViewsWithIds.put(R.id.desc_text, 4);
    sViewsWithIds.put(R.id.more, 5);
    sViewsWithIds.put(R.id.recipe_recycler_row, 6);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
