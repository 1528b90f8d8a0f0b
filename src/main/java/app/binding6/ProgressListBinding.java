/*
 * Pairs a progress bar and a RecyclerView under a ConstraintLayout root. inflate loads the
 * progress list layout, optionally adds it to a parent, and hands the root to bind. bind looks up
 * the progress bar and then the list, and a missing one ends in a NullPointerException naming its
 * id.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView list;

    private ProgressListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progress, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.progress = progress;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, so the returned view is the layout root; if
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(IdResources.progressList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressListBinding bind(@NonNull View rootView) {
        // Keeps the last id tried; if the progress bar exists but the list does not, the message
        // names Id.recyclerView.
        int id;
        missingId: {
            id = Id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = Id.recyclerView;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Both views were found; the root cast needs a ConstraintLayout as the top view.
            return new ProgressListBinding((ConstraintLayout) rootView, progress, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
