/*
 * Binds a layout whose root is itself the TextView handed to the base class as titleView. setTitle
 * stores the text and sets a dirty bit; on the next rebind executeBindings takes and clears the
 * bits under the lock and writes the title only if a bit was set.
 */
package tv.every.delishkitchen.features.meal_menus.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding3.TitleTextBinding;

/**
 * Data binding for ingredient_sched_point_item_layout.xml: the footer line of the ingredient schedule, whose root text
 * shows the title.
 */
public class IngredientSchedPointItemLayoutBinding extends TitleTextBinding {
  /**
   * Starts fully set, and invalidateAll in the constructor narrows it to bit 1, so the first pass
   * writes the title even before setTitle.
   */
  private long dirtyFlags = -1L;

  public IngredientSchedPointItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The cast requires the layout's root view to be a TextView.
    super(bindingComponent, root, 0, (TextView) root);
    root.setTag(null);
    setRootTag(root);
    // Marks the title dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The title is set only through setTitle; no variable id is accepted here.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      // Reading and clearing together means a setTitle that races this pass leaves its bit for the
      // next one.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    if (flags != 0L) {
      TextViewBindingAdapter.setText(titleView, title);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Read under the same lock that the setters and executeBindings use.
      return dirtyFlags != 0L;
    }
  }
}
