/*
 * Wraps the inflated favorite-groups screen layout in a data binding object that exposes its
 * toolbar. Both inflate overloads lead into bind, which builds the binding with the default
 * binding component. The constructor looks up the toolbar and tags the root with this binding. The
 * overrides report no variables, no observed fields and no pending work, so invalidateAll only
 * schedules a rebind that has nothing to apply.
 */
package uk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import app.favorite2.FavoriteGroupViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.every.delishkitchen.R;

/**
 * Data binding for activity_favorite_groups.xml: the toolbar above the list's container. The layout binds no
 * expressions, so executing the bindings sets nothing; the variables its callers set are kept for them.
 */
public class FavoriteGroupsActivityBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @Nullable
  private FavoriteGroupViewModel viewModel;

  @Nullable
  private Boolean editMode;

  public FavoriteGroupsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 tells ViewDataBinding there are no observable fields to track, which matches
    // onFieldChange answering false for every field.
    super(bindingComponent, root, 0);
    // The toolbar is resolved once here, and callers read it through the public final field.
    this.toolbar = root.findViewById(R.id.toolbar);
    setRootTag(root);
  }

  @NonNull
  public static FavoriteGroupsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteGroupsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added to the parent by hand afterwards, so bind receives
    // the same root whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_favorite_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteGroupsActivityBinding bind(@NonNull View view) {
    return new FavoriteGroupsActivityBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setViewModel(@Nullable FavoriteGroupViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public void setEditMode(@Nullable Boolean editMode) {
    this.editMode = editMode;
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
    // requestRebind schedules executeBindings, which is empty, so the views do not change.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
