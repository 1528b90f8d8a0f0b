package tv.every.delishkitchen.feature_favorite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.every.delishkitchen.R;

/**
 * Data binding for activity_favorite_group.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class ActivityFavoriteGroupBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @Nullable
  private Object hasRecipes;

  @Nullable
  private Object isEditing;

  @Nullable
  private Object title;

  @Nullable
  private Object viewModel;

  public ActivityFavoriteGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.toolbar = root.findViewById(R.id.toolbar);
    setRootTag(root);
  }

  @NonNull
  public static ActivityFavoriteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorite_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteGroupBinding bind(@NonNull View view) {
    return new ActivityFavoriteGroupBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setHasRecipes(@Nullable Object hasRecipes) {
    this.hasRecipes = hasRecipes;
  }

  @Nullable
  public Object getHasRecipes() {
    return hasRecipes;
  }

  public void setIsEditing(@Nullable Object isEditing) {
    this.isEditing = isEditing;
  }

  @Nullable
  public Object getIsEditing() {
    return isEditing;
  }

  public void setTitle(@Nullable Object title) {
    this.title = title;
  }

  @Nullable
  public Object getTitle() {
    return title;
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
