/*
 * Inflates a layout whose root is a Chip under an optional parent, optionally attaches it, and
 * wraps the Chip. Only the three-argument inflate exists, so callers always pass a parent, which
 * may be null, and the attach flag.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;

import app.res.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class IngredientChoiceBinding implements ViewBinding {
    @NonNull
    private final Chip chip;

    private IngredientChoiceBinding(@NonNull Chip chip) {
        this.chip = chip;

    }

    @Override
    @NonNull
    public Chip getRoot() {
        return chip;
    }

    @NonNull
    public static IngredientChoiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.ingredientChoice, viewGroup, false);

        // With attachToParent true, viewGroup must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IngredientChoiceBinding bind(@NonNull View rootView) {
        if (rootView != null) {

            // A root that is not a Chip throws ClassCastException here.
            return new IngredientChoiceBinding((Chip) rootView);
        }


        throw new NullPointerException("rootView");
    }
}
