/*
 * Binds a list section made of a title text and a RecyclerView under an already inflated
 * ConstraintLayout root. bind throws a NullPointerException that names whichever of the two views
 * is missing first.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListSectionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    private ListSectionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListSectionBinding bind(@NonNull View view) {
        // A missing title stops the chain with id still equal to Id.sectionTitleText, and the list
        // is never looked up.
        int id = Id.sectionTitleText;
        AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleTextView != null) {
            id = Id.recyclerView;
            RecyclerView recyclerViewView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerViewView != null) {
                // Reached only when both the title and the list were found.
                return new ListSectionBinding((ConstraintLayout) view, titleTextView, recyclerViewView);
            }
        }
        // The message identifies the first missing id by its resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
