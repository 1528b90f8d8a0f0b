/*
 * Binds a list screen whose root is a SwipeRefreshLayout wrapping a progress bar, a RecyclerView,
 * and an empty state layout with a button. inflate creates the tree from the refresh_list layout
 * and calls bind. bind resolves four children by ID and reuses the root itself as the swipe
 * layout.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import res.ItemViewTypes;
import res.ViewIds;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private RefreshListBinding(
      @NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton button,
      @NonNull ConstraintLayout emptyState,
      @NonNull SwipeRefreshLayout swipeLayout
  ) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.button = button;
    this.emptyState = emptyState;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the swipe layout root rather than parent,
    // which the casts in bind rely on; attaching needs a non-null parent.
    View root = inflater.inflate(ItemViewTypes.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Records the ID being searched so the failure message names the first missing view.
    int id;
    missingId: {
      // progress comes from list_progress and button from empty_button, so the field names do not
      // match these IDs.
      id = ViewIds.list_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.empty_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.empty_state;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // The root view is itself the swipe layout.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      // Passes the same object twice, so getRoot and swipeLayout return one view; a root of
      // another class has already failed on the cast above with ClassCastException.
      return new RefreshListBinding((SwipeRefreshLayout) rootView, progress, recyclerView, button,
          emptyState, swipeLayout);
    }
    // Maps the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
