/*
 * Binds a LinearLayout that holds a list_desc AppCompatTextView and a RecyclerView. bind looks
 * them up in that order and stops at the first one that is absent. The exception then names that
 * view, so only a binding with both children is returned.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class ListDescBinding implements ViewBinding {
    public final AppCompatTextView listDescText;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;

    private ListDescBinding(LinearLayout rootView, AppCompatTextView listDescText, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.listDescText = listDescText;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ListDescBinding bind(View rootView) {
        // id always holds the ID of the last lookup. If list_desc is found but recycler_view is
        // not, id has moved on to recycler_view and the message names recycler_view. If list_desc
        // is missing, id still holds list_desc.
        int id = R.id.list_desc;
        AppCompatTextView listDescText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (listDescText != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new ListDescBinding((LinearLayout) rootView, listDescText, recyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
