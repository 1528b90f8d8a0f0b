/*
 * Wraps the signage layout in a data binding object that exposes two child views and holds a view
 * model under a single variable ID, but it observes no fields and pushes nothing into the views.
 * setVariable routes the matching ID to setViewModel. invalidateAll only schedules a rebind, and
 * the executeBindings that rebind runs does nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import curation.feed.BR;
import tv.every.delishkitchen.R;

/**
 * Data binding for signage.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class SignageBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  private Object viewModel;

  public SignageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
    // react to.
    super(bindingComponent, root, 0);
    // findViewById also checks the root itself, unlike the child-only lookups in the view binding
    // classes.
    this.actionView = root.findViewById(R.id.actionView);
    this.recyclerView = root.findViewById(R.id.recyclerView);
    // Tags the root so DataBindingUtil.getBinding can find this instance from the view later.
    setRootTag(root);
  }

  @NonNull
  public static SignageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.signage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignageBinding bind(@NonNull View view) {
    return new SignageBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setViewModel(@Nullable Object viewModel) {
    this.viewModel = viewModel;
  }

  @Nullable
  public Object getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any other ID, telling the caller the variable does not belong to this
    // layout.
    if (BR.viewModel == variableId) {
      setViewModel(variable);
      return true;
    }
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
