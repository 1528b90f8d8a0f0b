/*
 * Typed holder for a LinearLayout root whose required row_title TextView is found by bind. There
 * is no inflate method here, so callers pass a view they already have.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class RowTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rowTitle;

    private RowTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView rowTitle) {
        this.rootView = rootView;
        this.rowTitle = rowTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming row_title if no such view lies below the root, and
     * ClassCastException if the root is not a LinearLayout. Otherwise it returns a binding holding
     * both views.
     */
    @NonNull
    public static RowTitleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id and is reported if that view is missing
        int id;
        missingId: {
            id = R.id.row_title;
            TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
            if (rowTitle == null) {
                break missingId;
            }

            return new RowTitleBinding((LinearLayout) rootView, rowTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
