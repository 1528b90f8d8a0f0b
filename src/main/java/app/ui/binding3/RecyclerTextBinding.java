/*
 * Wraps a ConstraintLayout root holding a RecyclerView and a TextView kept as emptyTextView. bind
 * looks up the RecyclerView first and then the TextView, and throws NullPointerException naming
 * the first ID it cannot find.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.article.content.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout holding a RecyclerView and a TextView.
 */
public final class RecyclerTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView emptyTextView;

    private RecyclerTextBinding(
            ConstraintLayout rootView,
            RecyclerView recyclerView,
            TextView emptyTextView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyTextView = emptyTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecyclerTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.recyclerViewId;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The text view is found by the shared text view ID. id now holds that ID, so if only
            // this lookup fails, the message names the text view's resource rather than the
            // RecyclerView's.
            id = ViewIds.textViewId;
            TextView emptyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new RecyclerTextBinding((ConstraintLayout) rootView, recyclerView,emptyTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
