/*
 * Finds the toolbar and the action area once in the constructor, and wires the move and delete
 * buttons to the view model held at click time. The setters keep values as untyped Objects. Only
 * setHasRecipes and setTitle touch views, and they do so at once. executeBindings and setVariable
 * do nothing, so callers must use the typed setters. Create it through inflate or bind, which pass
 * the default binding component.
 */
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
import tv.every.delishkitchen.feature_favorite.FavoriteGroupViewModel;

/**
 * Data binding for activity_favorite_group.xml: the toolbar shows the title, the move and delete buttons (shown while
 * recipes are selected) ask the view model for their dialogs.
 */
public class ActivityFavoriteGroupBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View actions;

  /**
   * Untyped: only Boolean.TRUE counts as having recipes.
   */
  @Nullable
  private Object hasRecipes;

  /**
   * Stored for the getter only; no view reads it.
   */
  @Nullable
  private Object isEditing;

  @Nullable
  private Object title;

  /**
   * Read on each click, not captured at construction.
   */
  @Nullable
  private FavoriteGroupViewModel viewModel;

  public ActivityFavoriteGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local fields means nothing is observed, so onFieldChange is never reached.
    super(bindingComponent, root, 0);
    this.toolbar = root.findViewById(R.id.toolbar);
    this.actions = root.findViewById(R.id.favorite_group_actions);
    // Until setViewModel runs, taps on move or delete do nothing; after a new view model is set,
    // taps go to it.
    root.findViewById(R.id.favorite_group_move).setOnClickListener(v -> {
      if (viewModel != null) viewModel.showGroupSelectDialog();
    });
    root.findViewById(R.id.favorite_group_delete).setOnClickListener(v -> {
      if (viewModel != null) viewModel.showDeleteConfirmDialog();
    });
    // Tags the root view with this binding, as the data binding library's view-to-binding lookup
    // expects.
    setRootTag(root);
  }

  @NonNull
  public static ActivityFavoriteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand; when attachToParent is true, parent must be non-null
    // or addView throws.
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
    // Any value other than Boolean.TRUE, such as null or false, hides the actions.
    actions.setVisibility(Boolean.TRUE.equals(hasRecipes) ? View.VISIBLE : View.GONE);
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
    // The posted task reads this.title when it runs, so two calls before it runs both show the
    // later title; a value that is not a CharSequence fails the cast there.
    this.title = title;
    // As a binding applies after the activity's creation, where the action bar sets the window title.
    toolbar.post(() -> toolbar.setTitle((CharSequence) this.title));
  }

  @Nullable
  public Object getTitle() {
    return title;
  }

  public void setViewModel(@Nullable FavoriteGroupViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Nullable
  public FavoriteGroupViewModel getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so nothing can be set by variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Empty because each setter applies its own effect immediately.
   */
  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    // Schedules executeBindings, which does nothing here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false: no change ever waits for executeBindings.
    return false;
  }
}
