/*
 * Binds a layout that holds a RecyclerView and a caption text. inflate creates the tree from
 * IdResources.recyclerListLayout and passes its root to bind, or a caller passes an existing root
 * straight to bind. bind resolves both children in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding3 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView captionText;

    private RecyclerListBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView captionText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching produces a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root for bind; parent serves
        // only to build layout params.
        View root = inflater.inflate(IdResources.recyclerListLayout, parent, false);
        if (attachToParent) {
            // This call requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding3 bind(@NonNull View rootView) {
        // If the list is absent, id remains Id.recyclerView and the caption lookup is skipped.
        int id = Id.recyclerView;
        RecyclerView recyclerViewView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewView != null) {
            id = Id.infoText;
            AppCompatTextView captionTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionTextView != null) {
                // Reached only when both children exist. The root must be a ConstraintLayout.
                return new RecyclerListBinding3((ConstraintLayout) rootView, recyclerViewView, captionTextView);
            }
        }
        // Converts the missing id into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
