/*
 * Binds a header title and a RecyclerView under a ConstraintLayout root. bind looks up
 * Id.listHeaderTitle and then Id.recyclerView, and reports the first missing one in a
 * NullPointerException.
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

public final class TitleListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final RecyclerView list;

    private TitleListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.title = title;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = Id.listHeaderTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Id.recyclerView is also looked up by ProgressListBinding and RecipeListBinding; each
            // binding searches only below the root it is given.
            id = Id.recyclerView;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new TitleListBinding((ConstraintLayout) rootView, title, list);
        }
        // getResourceName gives the readable resource name for the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
