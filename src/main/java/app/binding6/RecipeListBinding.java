/*
 * Binds a ConstraintLayout root that holds a title, a RecyclerView and a footer text, found in
 * that order by id and kept in final fields. There is no inflate method, so the view is inflated
 * elsewhere. The first missing child aborts binding with a NullPointerException naming its id.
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

public final class RecipeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView footer;

    private RecipeListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title,
            @NonNull RecyclerView list, @NonNull AppCompatTextView footer) {
        this.rootView = rootView;
        this.title = title;
        this.list = list;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecipeListBinding bind(@NonNull View rootView) {
        // Set before each lookup so the message after the block can name the one that failed, e.g.
        // Id.listTitle if the title is absent.
        int id;
        missingId: {
            id = Id.listTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = Id.recyclerView;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The footer is found through Id.titleText, the id other bindings here use for a title
            // or first text, so this layout must give that id to its footer view.
            id = Id.titleText;
            AppCompatTextView footer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            return new RecipeListBinding((ConstraintLayout) rootView, title, list, footer);
        }
        // Runs only after a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
