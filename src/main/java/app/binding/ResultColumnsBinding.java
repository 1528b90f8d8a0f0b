/*
 * Binds a LinearLayout root holding a column toggle group, one-column and two-column buttons, and
 * a result count text view, all required. bind looks them up in a fixed order and throws a
 * NullPointerException naming the first id not found. There is no inflate method, so callers pass
 * an inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResultColumnsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButtonToggleGroup columnButtonGroup;

  public final MaterialButton oneColumn;

  public final TextView resultCountText;

  public final MaterialButton twoColumns;

  private ResultColumnsBinding(LinearLayout rootView,
      MaterialButtonToggleGroup columnButtonGroup, MaterialButton oneColumn,
      TextView resultCountText, MaterialButton twoColumns) {
    this.rootView = rootView;
    this.columnButtonGroup = columnButtonGroup;
    this.oneColumn = oneColumn;
    this.resultCountText = resultCountText;
    this.twoColumns = twoColumns;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ResultColumnsBinding bind(View rootView) {
    int id;
    // id holds the current lookup. If one_column is absent, for example, the exception names
    // one_column and result_count_text and two_columns are never searched.
    missingId: {
      id = R.id.column_button_group;
      MaterialButtonToggleGroup columnButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (columnButtonGroup == null) {
        break missingId;
      }

      // The buttons are searched from rootView, not from columnButtonGroup, so they are found
      // anywhere below the root.
      id = R.id.one_column;
      MaterialButton oneColumn = ViewBindings.findChildViewById(rootView, id);
      if (oneColumn == null) {
        break missingId;
      }

      id = R.id.result_count_text;
      TextView resultCountText = ViewBindings.findChildViewById(rootView, id);
      if (resultCountText == null) {
        break missingId;
      }

      id = R.id.two_columns;
      MaterialButton twoColumns = ViewBindings.findChildViewById(rootView, id);
      if (twoColumns == null) {
        break missingId;
      }

      return new ResultColumnsBinding((LinearLayout) rootView, columnButtonGroup, oneColumn,
          resultCountText, twoColumns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
