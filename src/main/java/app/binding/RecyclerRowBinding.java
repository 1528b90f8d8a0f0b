/*
 * Binds a ConstraintLayout root holding one required RecyclerView, recycler_row. bind throws a
 * NullPointerException naming that id when the child is missing. There is no inflate method, so
 * callers supply an inflated root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerRow;

  private RecyclerRowBinding(ConstraintLayout rootView, RecyclerView recyclerRow) {
    this.rootView = rootView;
    this.recyclerRow = recyclerRow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerRowBinding bind(View rootView) {
    int id = R.id.recycler_row;
    RecyclerView recyclerRow = ViewBindings.findChildViewById(rootView, id);
    if (recyclerRow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root other than a ConstraintLayout fails this cast with ClassCastException.
    return new RecyclerRowBinding((ConstraintLayout) rootView, recyclerRow);
  }
}
