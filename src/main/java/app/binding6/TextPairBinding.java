package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import z2.a_2;
import z2.b_2;

/**
 * Holds two text views under a ConstraintLayout root. Both are non-null after bind.
 */
public final class TextPairBinding implements a_2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView first;

    @NonNull
    public final AppCompatTextView second;

    private TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView first,
            @NonNull AppCompatTextView second) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
    }

    @Override
    @NonNull
    public ConstraintLayout c() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        int id;
        // A break falls through to the throw with id still holding the ID that was not found.
        missingId: {
            id = Id.titleText;
            AppCompatTextView first = (AppCompatTextView) b_2.a(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = Id.secondText;
            AppCompatTextView second = (AppCompatTextView) b_2.a(rootView, id);
            if (second == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new TextPairBinding((ConstraintLayout) rootView, first, second);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
