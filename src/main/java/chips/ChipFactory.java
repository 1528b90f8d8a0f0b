/*
 * Builds Material chips for ingredient names from two layout bindings: one is used as inflated,
 * and the other comes from the filter-chip layout and is then disabled. Both inflate with no
 * parent, so the caller must add the returned chip to a container, and both set the ingredient as
 * the chip text.
 */
package chips;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.material.chip.Chip;

import app.binding3.IngredientChipBinding;
import app.binding3.IngredientFilterChipBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChipFactory {
    public static final Chip createIngredientChip(Context context, String ingredient) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ingredient, "ingredient");
        Chip chip = IngredientChipBinding.inflate(LayoutInflater.from(context)).getRoot();
        Intrinsics.checkNotNullExpressionValue(chip, "inflate(\n        LayoutI….from(context)\n    ).root");
        chip.setText(ingredient);
        return chip;
    }

    public static final Chip createDisabledIngredientChip(Context context, String ingredient) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ingredient, "ingredient");
        Chip chip = IngredientFilterChipBinding.inflate(LayoutInflater.from(context)).getRoot();
        Intrinsics.checkNotNullExpressionValue(chip, "inflate(\n        LayoutI….from(context)\n    ).root");
        chip.setText(ingredient);
        // The chip stays visible but no longer responds to taps.
        chip.setEnabled(false);
        return chip;
    }
}
