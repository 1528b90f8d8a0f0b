/*
 * Inflates zenvo_dex_activity and wraps its root as a data binding. Both inflate overloads inflate
 * the layout unattached, optionally add it to the parent, and pass the root to bind, which builds
 * the binding with the default component. The constructor finds the toolbar under the root and
 * tags the root with this binding.
 */
package app.recipe.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.every.delishkitchen.R;

/**
 * Data binding for zenvo_dex_activity.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class ZenvoDexActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  public ZenvoDexActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The zero is the count of observable fields this binding watches, so no change listeners are
    // registered.
    super(bindingComponent, root, 0);
    this.toolbar = root.findViewById(R.id.toolbar);
    setRootTag(root);
  }

  @NonNull
  public static ZenvoDexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvoDexActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; the addView below attaches
    // it by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.zenvo_dex_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvoDexActivityBinding bind(@NonNull View view) {
    return new ZenvoDexActivityBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is recognised, so every call reports the variable as not set.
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
    return false;
  }
}
