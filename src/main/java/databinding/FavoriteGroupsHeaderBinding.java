/*
 * Binds the favorite_groups_header layout, caching its drag handle and storing four untyped values
 * for callers. setVariable, field-change handling and executeBindings do nothing, so a stored
 * value reaches the screen only where its own setter acts on it. The only setter that acts is
 * setListener. It makes a tap on the root view call onRetry on the given listener.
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
import tv.every.delishkitchen.R;

/**
 * Data binding for favorite_groups_header.xml. The layout binds no expressions, so executing the bindings sets
 * nothing; the variables its callers set are kept for them.
 */
public class FavoriteGroupsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View dragHandle;

  /**
   * These four values are plain storage read back through their getters; nothing in this class
   * renders them.
   */
  @Nullable
  private Object favoriteGroup;

  @Nullable
  private Object headerVisible;

  @Nullable
  private Object listener;

  @Nullable
  private Object recipeCountText;

  public FavoriteGroupsHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable fields, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0);
    this.dragHandle = root.findViewById(R.id.dragHandle);
    setRootTag(root);
  }

  @NonNull
  public static FavoriteGroupsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteGroupsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_groups_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteGroupsHeaderBinding bind(@NonNull View view) {
    return new FavoriteGroupsHeaderBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setFavoriteGroup(@Nullable Object favoriteGroup) {
    this.favoriteGroup = favoriteGroup;
  }

  @Nullable
  public Object getFavoriteGroup() {
    return favoriteGroup;
  }

  public void setHeaderVisible(@Nullable Object headerVisible) {
    this.headerVisible = headerVisible;
  }

  @Nullable
  public Object getHeaderVisible() {
    return headerVisible;
  }

  /**
   * The lambda captures the argument rather than the field and casts it at tap time. The listener
   * must therefore be a non-null app.curation2.FavoriteGroupListener when the row is tapped. Each
   * call replaces the previous click handler on the root.
   */
  public void setListener(@Nullable Object listener) {
    this.listener = listener;
    // The header row is the "create a group" row: a tap asks the listener for a new group.
    getRoot().setOnClickListener(v -> ((app.curation2.FavoriteGroupListener) listener).onRetry());
  }

  @Nullable
  public Object getListener() {
    return listener;
  }

  public void setRecipeCountText(@Nullable Object recipeCountText) {
    this.recipeCountText = recipeCountText;
  }

  @Nullable
  public Object getRecipeCountText() {
    return recipeCountText;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every id is refused with false and callers must use the typed
    // setters.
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
