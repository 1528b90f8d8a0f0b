package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.every.delishkitchen.R;

/**
 * Data binding for food_creator_item.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class FoodCreatorItemBinding extends ViewDataBinding {
  @NonNull
  public final View collapsedView;

  @NonNull
  public final View expandedView;

  @NonNull
  public final tv.every.delishkitchen.core.widget.LinkedTextView introductionText;

  @NonNull
  public final tv.every.delishkitchen.core.widget.LinkedTextView messageText;

  @NonNull
  public final tv.every.delishkitchen.core.widget.LinkedTextView profileText;

  @NonNull
  public final Button toggleButton;

  @Nullable
  private Object isExpanded;

  @Nullable
  private Object zenvoDex;

  public FoodCreatorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.collapsedView = root.findViewById(R.id.collapsedView);
    this.expandedView = root.findViewById(R.id.expandedView);
    this.introductionText = root.findViewById(R.id.introductionText);
    this.messageText = root.findViewById(R.id.messageText);
    this.profileText = root.findViewById(R.id.profileText);
    this.toggleButton = root.findViewById(R.id.toggleButton);
    setRootTag(root);
  }

  @NonNull
  public static FoodCreatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodCreatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_creator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodCreatorItemBinding bind(@NonNull View view) {
    return new FoodCreatorItemBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setIsExpanded(@Nullable Object isExpanded) {
    this.isExpanded = isExpanded;
  }

  @Nullable
  public Object getIsExpanded() {
    return isExpanded;
  }

  public void setZenvoDex(@Nullable Object zenvoDex) {
    this.zenvoDex = zenvoDex;
  }

  @Nullable
  public Object getZenvoDex() {
    return zenvoDex;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
