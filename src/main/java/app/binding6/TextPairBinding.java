/*
 * Binds two text views, found by Id.titleText and Id.secondText, under a ConstraintLayout root.
 * bind needs an already inflated view and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding implements ViewBinding {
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
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // Left at the id of the failed lookup, e.g. Id.secondText when only the first text exists.
        int id;
        missingId: {
            id = Id.titleText;
            AppCompatTextView first = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = Id.secondText;
            AppCompatTextView second = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            // Casting the root requires the bound layout to start with a ConstraintLayout.
            return new TextPairBinding((ConstraintLayout) rootView, first, second);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
