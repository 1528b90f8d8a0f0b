/*
 * Inflates the swipe-refresh screen layout, or binds one that is already inflated, and exposes its
 * SwipeRefreshLayout and RecyclerView. Both inflate paths end in bind, which checks the two
 * children in order and wraps the ConstraintLayout root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class SwipeRefreshBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView recyclerView;

  private SwipeRefreshBinding(ConstraintLayout rootView, SwipeRefreshLayout swipeRefresh,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  public static SwipeRefreshBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static SwipeRefreshBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which is the view bind
    // expects. Joining the parent is left to the addView below, and that call needs a non-null
    // parent.
    View view = inflater.inflate(LayoutIds.swipeRefreshScreen, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static SwipeRefreshBinding bind(View view) {
    int id;
    missingId:
    {
      // Looked up first, so if both views are missing the message names swipeRefreshId.
      id = ViewIds.swipeRefreshId;
      SwipeRefreshLayout swipeRefresh =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = ViewIds.swipeRecyclerViewId;
      // The search starts from the root, not from swipeRefresh, so the RecyclerView does not have
      // to sit inside the refresh layout for this lookup to succeed.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root is cast only after both children are found, so a wrong root type surfaces as
      // ClassCastException, not as a missing view.
      return new SwipeRefreshBinding((ConstraintLayout) view, swipeRefresh, recyclerView);
    }
    String missingId =
        view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
