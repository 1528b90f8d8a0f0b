/*
 * Exposes the FrameLayout and TextView of an inflated layout_catalina_coupon_detail_button tree as
 * final fields, filled once when the binding is built. Callers inflate through either overload or
 * wrap an existing tree with bind, and every path ends in the constructor. No expressions run, so
 * the binding never changes these views itself.
 */
package tv.every.delishkitchen.features.feature_coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.every.delishkitchen.R;

/**
 * Data binding for layout_catalina_coupon_detail_button.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class LayoutCatalinaCouponDetailButtonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutParent;

  @NonNull
  public final TextView entryText;

  public LayoutCatalinaCouponDetailButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.layoutParent = root.findViewById(R.id.layoutParent);
    this.entryText = root.findViewById(R.id.entryText);
    // The tag links the root to this binding, so DataBindingUtil.getBinding on the root returns
    // it.
    setRootTag(root);
  }

  @NonNull
  public static LayoutCatalinaCouponDetailButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCatalinaCouponDetailButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_catalina_coupon_detail_button, parent, false);
    // The tree was inflated with attach false and is attached only here. A true attachToParent
    // therefore needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCatalinaCouponDetailButtonBinding bind(@NonNull View view) {
    return new LayoutCatalinaCouponDetailButtonBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids are declared, so every id is rejected.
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
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports nothing pending, which matches the empty executeBindings.
    return false;
  }
}
