package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Id;
import z2.a_2;
import z2.b_2;

/**
 * Holds a title text and a RecyclerView under a ConstraintLayout root. Both are non-null after
 * bind.
 */
public final class TitleListBinding implements a_2 {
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
    public ConstraintLayout c() {
        return rootView;
    }

    @NonNull
    public static TitleListBinding bind(@NonNull View rootView) {
        int id;
        // A break falls through to the throw with id still holding the ID of the missing view.
        missingId: {
            id = Id.listHeaderTitle;
            AppCompatTextView title = (AppCompatTextView) b_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = Id.recyclerView;
            RecyclerView list = (RecyclerView) b_2.a(rootView, id);
            if (list == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new TitleListBinding((ConstraintLayout) rootView, title, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
