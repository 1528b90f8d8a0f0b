/*
 * Wraps the activity_msgbox_account_list view tree in a data binding with no bound expressions.
 * inflate hands the root to bind, which builds the binding with the default DataBindingComponent
 * and checks no views.
 */
package msgboxbinding;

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
 * Data binding for activity_msgbox_account_list.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class ActivityMsgboxAccountListBinding extends ViewDataBinding {
  public ActivityMsgboxAccountListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No observable fields are tracked, hence the count of 0.
    super(bindingComponent, root, 0);
    // Tags the root so that DataBindingUtil.getBinding can find this binding from the view.
    setRootTag(root);
  }

  @NonNull
  public static ActivityMsgboxAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgboxAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below, so the parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_msgbox_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgboxAccountListBinding bind(@NonNull View view) {
    return new ActivityMsgboxAccountListBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted; false tells the caller that the value was not taken.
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
    // The rebind it requests runs the empty executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
