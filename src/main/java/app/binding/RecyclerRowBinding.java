package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;
import z2.a_2;
import z2.b_2;

/**
 * Binding for a ConstraintLayout root holding one required RecyclerView.
 */
public final class RecyclerRowBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerRow;

  private RecyclerRowBinding(ConstraintLayout rootView, RecyclerView recyclerRow) {
    this.rootView = rootView;
    this.recyclerRow = recyclerRow;
  }

  @Override
  public ConstraintLayout c() {
    return rootView;
  }

  public static RecyclerRowBinding bind(View rootView) {
    int id = R.id.recycler_row;
    RecyclerView recyclerRow = b_2.a(rootView, id);
    // A missing recycler_row fails here with its resource name rather than later on first use.
    if (recyclerRow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new RecyclerRowBinding((ConstraintLayout) rootView, recyclerRow);
  }
}
