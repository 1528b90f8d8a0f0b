/*
 * Inflates or wraps the toggle layout and keeps two untyped values, selected and visible, beside a
 * data-binding object for its root. The typed setters only store the values for the getters;
 * setVariable handles no id and executeBindings writes nothing to views, so changing either value
 * never redraws anything.
 */
package app.binding.recipe;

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
 * Data binding for toggle_layout.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class ToggleLayoutBinding extends ViewDataBinding {
  /**
   * Stored as given, null included, and read back only through getSelected.
   */
  @Nullable
  private Object selected;

  @Nullable
  private Object visible;

  public ToggleLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
  }

  @NonNull
  public static ToggleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toggle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleLayoutBinding bind(@NonNull View view) {
    return new ToggleLayoutBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setSelected(@Nullable Object selected) {
    this.selected = selected;
  }

  @Nullable
  public Object getSelected() {
    return selected;
  }

  public void setVisible(@Nullable Object visible) {
    this.visible = visible;
  }

  @Nullable
  public Object getVisible() {
    return visible;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells a caller setting variables by id that this binding knows none of them,
    // even selected and visible.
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
    // Schedules a rebind through the framework; with an empty executeBindings the pass changes no
    // view, and hasPendingBindings still answers false.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
