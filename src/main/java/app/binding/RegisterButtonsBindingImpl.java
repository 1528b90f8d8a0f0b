/*
 * Concrete binding for the register buttons layout. mapBindings walks the root and fills a
 * nine-slot array numbered by sViewsWithIds, and the constructor casts slots 1 to 8 into the view
 * fields of RegisterButtonsBinding2. No variables or observable fields exist, so setVariable and
 * onFieldChange return false and mDirtyFlags only marks whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.premium.PremiumClickableButton;

public class RegisterButtonsBindingImpl extends RegisterButtonsBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts in the private constructor. Slot 0 is kept for the root,
    // which is why the array size is 9 for eight views.
    sViewsWithIds.put(R.id.register_button_left, 1);
    sViewsWithIds.put(R.id.register_button_left_desc, 2);
    sViewsWithIds.put(R.id.register_button_left_lead, 3);
    sViewsWithIds.put(R.id.register_button_left_single_line_text, 4);
    sViewsWithIds.put(R.id.register_button_right, 5);
    sViewsWithIds.put(R.id.register_button_right_desc, 6);
    sViewsWithIds.put(R.id.register_button_right_lead, 7);
    sViewsWithIds.put(R.id.register_button_right_single_line_text, 8);
  }

  public RegisterButtonsBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
        sIncludes, sViewsWithIds));
  }

  private RegisterButtonsBindingImpl(final DataBindingComponent bindingComponent, final View root,
                            final Object[] bindings) {
    super(bindingComponent, root, 0, (PremiumClickableButton) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (PremiumClickableButton) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
    // Slot 0 is the ConstraintLayout root. Its layout tag is cleared, and setRootTag stores this
    // binding on root.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // Sets the dirty flag to 1 and requests the first rebind; executeBindings later resets it to
    // 0.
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
