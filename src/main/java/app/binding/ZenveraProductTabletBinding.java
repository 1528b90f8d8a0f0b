/*
 * Binds fragment_zenvera_product_tablet to a RecyclerView and a find-shop TextView. inflate
 * creates this layout and hands its root to bind, which checks recycler_view and then
 * zenvera_tutorial_find_shop. bind throws a NullPointerException naming the first id absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

/**
 * Same two views and ids as ZenveraProductBinding, but inflated from
 * fragment_zenvera_product_tablet. Both ids must be present in this layout too.
 */
public final class ZenveraProductTabletBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView findShopText;

  private ZenveraProductTabletBinding(
      ConstraintLayout rootView,
      RecyclerView recyclerView,
      TextView findShopText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.findShopText = findShopText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZenveraProductTabletBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied as LayoutParams
    // here.
    return inflate(inflater, null, false);
  }

  public static ZenveraProductTabletBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the tablet layout root that bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_zenvera_product_tablet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenveraProductTabletBinding bind(View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Each id is assigned before its lookup, so when both views are absent only recycler_view is
    // reported.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.zenvera_tutorial_find_shop;
      TextView findShopText = ViewBindings.findChildViewById(rootView, id);
      if (findShopText == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null; a non-ConstraintLayout root then throws
      // ClassCastException here.
      return new ZenveraProductTabletBinding((ConstraintLayout) rootView, recyclerView,
          findShopText);
    }
    // If recycler_view is absent, id is still R.id.recycler_view. The message is "Missing required
    // view with ID: " followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
