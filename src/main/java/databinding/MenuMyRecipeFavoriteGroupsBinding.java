/*
 * Binds the menu_my_recipe_favorite_groups layout: a LinearLayout root holding a progress bar, a
 * RecyclerView and a SwipeRefreshLayout, each exposed as a final field. Both inflate methods
 * create the view tree and pass it to bind. bind resolves the three ids in order and builds the
 * binding only if all of them are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for menu_my_recipe_favorite_groups.xml.
 */
public final class MenuMyRecipeFavoriteGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private MenuMyRecipeFavoriteGroupsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadingView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMyRecipeFavoriteGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, so its own layout attributes have no
    // container to be read against; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMyRecipeFavoriteGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_my_recipe_favorite_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMyRecipeFavoriteGroupsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Breaking out of the labeled block skips construction and
    // reaches the throw with that id.
    int id;
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type fails with a
      // ClassCastException before the constructor runs.
      return new MenuMyRecipeFavoriteGroupsBinding((LinearLayout) rootView, loadingView, recyclerView, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the exception reports which
    // view the layout lacks, for example recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
