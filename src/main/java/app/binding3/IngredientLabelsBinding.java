/*
 * Binds an existing ConstraintLayout and exposes a LinearLayout container and two text views. bind
 * finds them in the order container, first text, second text, and stops at the first missing one,
 * throwing with its resource name. The root is cast only after all three lookups succeed; callers
 * supply the inflated view.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IngredientLabelsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    private IngredientLabelsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout container,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText
    ) {
        this.rootView = rootView;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IngredientLabelsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the failure message names the view that returned
        // null. For example, a missing second text leaves id at labelSecondText.
        int id = ViewIds.labelContainer;

        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = ViewIds.labelFirstText;

            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText != null) {
                id = ViewIds.labelSecondText;

                AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (secondText != null) {
                    // Throws ClassCastException if the root is not a ConstraintLayout, even though
                    // all children were found.
                    return new IngredientLabelsBinding((ConstraintLayout) rootView, container, firstText, secondText);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
