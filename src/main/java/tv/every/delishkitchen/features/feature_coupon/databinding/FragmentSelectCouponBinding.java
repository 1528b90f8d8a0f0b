/*
 * Inflates fragment_select_coupon and exposes three views: an empty-state text, a RecyclerView and
 * a sendButton text. All are resolved by id in the constructor that the inflate and bind factories
 * reach, and the binding itself sets no data on them.
 */
package tv.every.delishkitchen.features.feature_coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.every.delishkitchen.R;

/**
 * Data binding for fragment_select_coupon.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class FragmentSelectCouponBinding extends ViewDataBinding {
  /**
   * Looked up by id; this binding never changes its visibility against the list.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Third lookup from the same root; no listener is attached here.
   */
  @NonNull
  public final TextView sendButton;

  public FragmentSelectCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable fields are registered, so none of the three views updates through change
    // notifications.
    super(bindingComponent, root, 0);
    this.emptyText = root.findViewById(R.id.emptyText);
    this.recyclerView = root.findViewById(R.id.recyclerView);
    this.sendButton = root.findViewById(R.id.sendButton);
    // Set after all three lookups, so a binding fetched from the root tag has every field
    // assigned.
    setRootTag(root);
  }

  @NonNull
  public static FragmentSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from it without adding it.
    View root = inflater.inflate(R.layout.fragment_select_coupon, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCouponBinding bind(@NonNull View view) {
    return new FragmentSelectCouponBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for each id; no variable is kept.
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
    // Requests a rebind, but executeBindings is empty, so no view changes.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
