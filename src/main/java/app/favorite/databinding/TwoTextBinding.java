/*
 * Binds two required text views under a ConstraintLayout root; bind returns an instance only when
 * both are found and otherwise throws, naming the missing id.
 */
package app.favorite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.favorite3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    private final ConstraintLayout root;

    private TwoTextBinding(@NonNull final ConstraintLayout root, @NonNull final AppCompatTextView firstText, @NonNull final AppCompatTextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull final View view) {
        // If firstText is missing, the second lookup never runs and the error names twoTextFirst.
        int id = ViewIds.twoTextFirst;
        final AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (firstText != null) {
            id = ViewIds.twoTextSecond;
            final AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (secondText != null) {
                // Because the root is cast last, a wrong root type is reported as
                // ClassCastException, not as a missing view.
                return new TwoTextBinding((ConstraintLayout) view, firstText, secondText);
            }
        }
        // Shared failure path for both lookups; id already points at the one that returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
