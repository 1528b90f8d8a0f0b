/*
 * Binds the coupon-selection row: the constructor looks up the check box, discount text and title
 * text by id in the inflated root, and both inflate overloads and bind end in that constructor.
 * Nothing is tracked for rebinding: no variable id is accepted, no field is observed and
 * executeBindings does nothing, so callers fill the three views themselves.
 */
package tv.every.delishkitchen.features.feature_coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.every.delishkitchen.R;

/**
 * Data binding for layout_select_coupon.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class LayoutSelectCouponBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView titleText;

  public LayoutSelectCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the count of observable local fields, which is why onFieldChange never has anything
    // to react to.
    super(bindingComponent, root, 0);
    // The root must hold these ids; findViewById returns null for a missing one, and the field
    // would then hold null.
    this.checkBox = root.findViewById(R.id.checkBox);
    this.discountText = root.findViewById(R.id.discountText);
    this.titleText = root.findViewById(R.id.titleText);
    // Stores this binding on the root view so DataBindingUtil.getBinding can find it again from
    // that view.
    setRootTag(root);
  }

  @NonNull
  public static LayoutSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then adds the
    // view by hand only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCouponBinding bind(@NonNull View view) {
    return new LayoutSelectCouponBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    // Schedules a rebind, but with nothing dirty the pass sets nothing.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, so executePendingBindings finds no work.
    return false;
  }
}
