/*
 * Binds an existing LinearLayout and exposes one required child View, throwing with that view's
 * resource name if it is absent.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IngredientDividerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final View divider;

    private IngredientDividerBinding(@NonNull LinearLayout root, @NonNull View divider) {
        this.root = root;

        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IngredientDividerBinding bind(@NonNull View rootView) {
        // The ID is read straight from ViewIds in both the lookup and the error path, so no local
        // id has to be kept in step.
        View divider = ViewBindings.findChildViewById(rootView, ViewIds.dividerView);

        if (divider != null) {

            return new IngredientDividerBinding((LinearLayout) rootView, divider);
        }

        String missingId = rootView.getResources().getResourceName(ViewIds.dividerView);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
