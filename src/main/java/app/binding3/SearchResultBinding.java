/*
 * Binds a ConstraintLayout search-result screen with a FrameLayout container, a
 * SearchFilterViewToolbar and a RecyclerView. The inflate overloads inflate the layout, optionally
 * add it to a parent, and call bind. bind resolves the three children in order and throws an
 * exception naming the first one it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.core.widget.SearchFilterViewToolbar;

import app.res.LayoutIds;
import app.res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchFilterViewToolbar toolbar;

  /**
   * Takes toolbar before recyclerView, following bind's lookup order rather than field order.
   */
  private SearchResultBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout container, @NonNull final SearchFilterViewToolbar toolbar,
      @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is fixed to false. The parent is used only to derive layout params, and
    // attachment is done separately by addView.
    final View root = inflater.inflate(LayoutIds.searchResult, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it dereferences parent, which must then be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The container and toolbar ids are also used by SearchFilterBinding, which expects the same
      // view types for them.
      id = ViewIds.searchContainer;
      final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.searchToolbar;
      final SearchFilterViewToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The last required child. Reaching the constructor means all three lookups returned
      // non-null.
      id = ViewIds.searchResultRecyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the children
      // are found.
      return new SearchResultBinding((ConstraintLayout) rootView, container, toolbar, recyclerView
      );
    }
    // Reached through a break, with id set to the missing view's id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
