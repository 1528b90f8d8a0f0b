/*
 * Inflates or binds a ConstraintLayout that holds two required text views. inflate attaches
 * through addView rather than through the inflater and then calls bind. bind looks up the first
 * text, then the second, and throws with the resource name of the first one missing. Only the
 * three-argument inflate exists here.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IngredientPairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    private IngredientPairBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText
    ) {
        this.root = root;

        this.firstText = firstText;

        this.secondText = secondText;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IngredientPairBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root; the parent, if any, only
        // provides layout params.
        View root = layoutInflater.inflate(LayoutIds.ingredientPair, viewGroup, false);

        // If attachToParent is true and viewGroup is null, addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IngredientPairBinding bind(@NonNull View rootView) {
        // If firstText is missing, the second lookup never runs, so id still holds pairFirstText
        // when the message is built.
        int id = ViewIds.pairFirstText;

        AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = ViewIds.pairSecondText;

            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {

                // Throws ClassCastException if the root is not a ConstraintLayout.
                return new IngredientPairBinding((ConstraintLayout) rootView, firstText, secondText);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
