/*
 * Inflates or wraps a layout whose root is a single Chip and exposes it through getRoot. The
 * one-argument inflate delegates with no parent and no attaching, and both inflate paths end in
 * bind.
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

public final class IngredientChipBinding implements ViewBinding {
    @NonNull
    private final Chip chip;

    private IngredientChipBinding(@NonNull Chip chip) {
        this.chip = chip;

    }

    @Override
    @NonNull
    public Chip getRoot() {
        return chip;
    }

    @NonNull
    public static IngredientChipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IngredientChipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; attaching is done by
        // addView below, which throws NullPointerException if attachToParent is true but viewGroup
        // is null.
        View root = layoutInflater.inflate(LayoutIds.ingredientChip, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IngredientChipBinding bind(@NonNull View rootView) {
        // No child lookups are needed because the Chip is the root; a non-Chip view fails the
        // cast.
        if (rootView != null) {

            return new IngredientChipBinding((Chip) rootView);
        }


        throw new NullPointerException("rootView");
    }
}
