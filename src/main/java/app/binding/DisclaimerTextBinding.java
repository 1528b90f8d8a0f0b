/*
 * Binds a ConstraintLayout root to its required disclaimer_text TextView. There is no inflate
 * method, so instances come only from bind on a view the caller already has.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class DisclaimerTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView disclaimerText;

    private DisclaimerTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView disclaimerText) {
        this.rootView = rootView;
        this.disclaimerText = disclaimerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up disclaimer_text below the root. If it is absent, getResourceName turns the id into
     * a readable name for the NullPointerException message; otherwise the root is cast to
     * ConstraintLayout and wrapped together with the found view.
     */
    @NonNull
    public static DisclaimerTextBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id and is reported if that view is missing
        int id;
        missingId: {
            id = R.id.disclaimer_text;
            TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerText == null) {
                break missingId;
            }

            return new DisclaimerTextBinding((ConstraintLayout) rootView, disclaimerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
