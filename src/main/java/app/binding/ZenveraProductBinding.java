/*
 * Binds fragment_zenvera_product, holding its RecyclerView and a TextView under
 * zenvera_tutorial_find_shop. inflate creates the layout and passes it to bind. bind looks both
 * ids up in order and throws a NullPointerException naming the first one absent.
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
 * Binds the two required child views of fragment_zenvera_product. The root itself must be a
 * ConstraintLayout, or bind throws ClassCastException.
 */
public final class ZenveraProductBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView findShopText;

  private ZenveraProductBinding(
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

  public static ZenveraProductBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes stay unresolved until the caller adds the
    // view.
    return inflate(inflater, null, false);
  }

  public static ZenveraProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout root and parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_zenvera_product, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenveraProductBinding bind(View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it holds the id that came back null.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.zenvera_tutorial_find_shop;
      // findShopText is found by zenvera_tutorial_find_shop.
      TextView findShopText = ViewBindings.findChildViewById(rootView, id);
      if (findShopText == null) {
        break missingId;
      }

      return new ZenveraProductBinding(
          (ConstraintLayout) rootView,
          recyclerView,
          findShopText);
    }
    // If only zenvera_tutorial_find_shop is absent, recycler_view is found, id stays on the second
    // id, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
