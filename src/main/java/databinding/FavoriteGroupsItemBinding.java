/*
 * Binds one row of the favorite group list, caching the drag handle, menu button and two
 * TextViews. setFavoriteGroup and setRecipeCountText write to their TextViews at once, while the
 * other setters only store their values. The click handler installed in the constructor reads the
 * listener and group fields at tap time, so both can be set in any order after creation. The data
 * binding callbacks do no work, so nothing is deferred to a rebind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.curation2.FavoriteGroupListener;
import java.util.List;
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.every.delishkitchen.R;

/**
 * Data binding for favorite_groups_item.xml: a group's name and recipe count, its menu button and drag handle; a
 * tap on the row selects the group. The thumbnail lists its callers set are kept for them.
 */
public class FavoriteGroupsItemBinding extends ViewDataBinding {
  @NonNull
  public final View dragHandle;

  @NonNull
  public final View menuButton;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView recipeCount;

  /**
   * The four lists are only stored. This class has no getters for them and never reads them.
   */
  @Nullable
  private List thumbnailUrls;

  @Nullable
  private List maintenanceVisibilities;

  @Nullable
  private List deletedVisibilities;

  @Nullable
  private List deletedMaskVisibilities;

  @Nullable
  private Object favoriteGroup;

  @Nullable
  private Object headerVisible;

  @Nullable
  private Object listener;

  @Nullable
  private Object recipeCountText;

  public FavoriteGroupsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No observable fields are registered, so onFieldChange has no field to handle.
    super(bindingComponent, root, 0);
    this.dragHandle = root.findViewById(R.id.dragHandle);
    this.menuButton = root.findViewById(R.id.menuButton);
    this.groupName = root.findViewById(R.id.groupName);
    this.recipeCount = root.findViewById(R.id.recipeCount);
    // Types are checked on each tap. A tap before both a FavoriteGroupListener and a
    // FavoriteGroupDto are set, or with values of other types, does nothing.
    root.setOnClickListener(v -> {
      if (listener instanceof FavoriteGroupListener && favoriteGroup instanceof FavoriteGroupDto) {
        ((FavoriteGroupListener) listener).onGroupSelect((FavoriteGroupDto) favoriteGroup);
      }
    });
    setRootTag(root);
  }

  @NonNull
  public static FavoriteGroupsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteGroupsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_groups_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteGroupsItemBinding bind(@NonNull View view) {
    return new FavoriteGroupsItemBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setFavoriteGroup(@Nullable Object favoriteGroup) {
    this.favoriteGroup = favoriteGroup;
    // A value that is not a FavoriteGroupDto, including null, clears the name text.
    groupName.setText(favoriteGroup instanceof FavoriteGroupDto ? ((FavoriteGroupDto) favoriteGroup).getName() : null);
  }

  @Nullable
  public Object getFavoriteGroup() {
    return favoriteGroup;
  }

  public void setHeaderVisible(@Nullable Object headerVisible) {
    // Stored only; no view in this class depends on it.
    this.headerVisible = headerVisible;
  }

  @Nullable
  public Object getHeaderVisible() {
    return headerVisible;
  }

  public void setListener(@Nullable Object listener) {
    // Only stored; the root's click handler reads this field when the row is tapped.
    this.listener = listener;
  }

  @Nullable
  public Object getListener() {
    return listener;
  }

  public void setRecipeCountText(@Nullable Object recipeCountText) {
    this.recipeCountText = recipeCountText;
    // Any object is shown through toString, so an Integer 12 appears as 12. null clears the text.
    recipeCount.setText(recipeCountText == null ? null : recipeCountText.toString());
  }

  @Nullable
  public Object getRecipeCountText() {
    return recipeCountText;
  }

  public void setThumbnailUrls(@Nullable List thumbnailUrls) {
    this.thumbnailUrls = thumbnailUrls;
  }

  public void setMaintenanceVisibilities(@Nullable List maintenanceVisibilities) {
    this.maintenanceVisibilities = maintenanceVisibilities;
  }

  public void setDeletedVisibilities(@Nullable List deletedVisibilities) {
    this.deletedVisibilities = deletedVisibilities;
  }

  public void setDeletedMaskVisibilities(@Nullable List deletedMaskVisibilities) {
    this.deletedMaskVisibilities = deletedMaskVisibilities;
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
