/*
 * Inflates or wraps the abstract ingredient layout, binding its root as a data-binding object and
 * holding its recycler view. The schedule, label and mode values are untyped slots that the typed
 * setters store and the getters return; nothing reads them during binding, since executeBindings
 * is empty and setVariable handles no id.
 */
package app.binding3;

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
import tv.every.delishkitchen.R;

/**
 * Data binding for abstract_ingredient.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class AbstractIngredientBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept only for getIngredientSchedule; null until set, and may be set back to null.
   */
  @Nullable
  private Object ingredientSchedule;

  @Nullable
  private Object label;

  @Nullable
  private Object mode;

  public AbstractIngredientBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Found once at construction with findViewById on the root, which also matches the root
    // itself; being final, the field does not follow later changes to the tree.
    this.recyclerView = root.findViewById(R.id.recyclerView);
    setRootTag(root);
  }

  @NonNull
  public static AbstractIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbstractIngredientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.abstract_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbstractIngredientBinding bind(@NonNull View view) {
    return new AbstractIngredientBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setIngredientSchedule(@Nullable Object ingredientSchedule) {
    this.ingredientSchedule = ingredientSchedule;
  }

  @Nullable
  public Object getIngredientSchedule() {
    return ingredientSchedule;
  }

  public void setLabel(@Nullable Object label) {
    this.label = label;
  }

  @Nullable
  public Object getLabel() {
    return label;
  }

  public void setMode(@Nullable Object mode) {
    this.mode = mode;
  }

  @Nullable
  public Object getMode() {
    return mode;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every id as unknown, so generic variable setting never reaches the three slots;
    // callers must use the typed setters.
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
