/*
 * Binds an already-inflated LinearLayout that holds two MaterialButtons and gives callers typed
 * references to both. bind looks the buttons up in a fixed order. It either returns a binding that
 * holds the root and both buttons, or throws an exception that names the first view it could not
 * find; callers supply the inflated view.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IngredientButtonsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    private IngredientButtonsBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton
    ) {
        this.root = root;

        this.firstButton = firstButton;

        this.secondButton = secondButton;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IngredientButtonsBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so the message at the end names
        // exactly the view that returned null. For example, with the first button present and the
        // second absent, id is buttonsSecond when the exception is built.
        int id = ViewIds.buttonsFirst;

        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = ViewIds.buttonsSecond;

            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {

                // The root cast throws ClassCastException if the bound view is not a LinearLayout.
                return new IngredientButtonsBinding((LinearLayout) rootView, firstButton, secondButton);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
