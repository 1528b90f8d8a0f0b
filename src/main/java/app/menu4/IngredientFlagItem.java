/*
 * Shows ingredients as chips in a chip group, where each entry's Boolean decides whether its chip
 * is clickable or created as disabled. bindItem clears and refills the group on each bind.
 * Clickable chips forward their ingredient string through dispatchIngredientClick to the
 * StringCallback, while disabled chips get no listener. An empty list hides the row.
 */
package app.menu4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.binding3.ChipGroupBinding;
import app.callback2.StringCallback;
import app.res.LayoutIds;

import kotlin.Pair;

import chips.ChipFactory;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.viewbinding.BindableItem;

public final class IngredientFlagItem extends BindableItem<ChipGroupBinding> {

    /**
     * Each pair is an ingredient name and a flag; the flag must be non-null, because bindItem
     * unboxes it with booleanValue.
     */
    private final List<Pair<String, Boolean>> ingredients;

    private final StringCallback listener;

    public IngredientFlagItem(List<Pair<String, Boolean>> ingredients, StringCallback listener) {
        Intrinsics.checkNotNullParameter(ingredients, "ingredients");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.ingredients = ingredients;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return LayoutIds.ingredientFlagItem;
    }

    public void bindItem(ChipGroupBinding chipGroupBinding, int n) {
        Intrinsics.checkNotNullParameter(chipGroupBinding, "viewBinding");
        Context context = chipGroupBinding.getRoot().getContext();
        if (this.ingredients.isEmpty()) {
            // No ingredients means the root takes no space.
            chipGroupBinding.getRoot().setVisibility(View.GONE);
        } else {
            // Both the root and the content layout are made visible again, undoing the GONE a
            // recycled row may carry from an empty list.
            chipGroupBinding.getRoot().setVisibility(View.VISIBLE);
            chipGroupBinding.contentLayout.setVisibility(View.VISIBLE);
            // Removes the chips of the previous bind. The group is rebuilt in list order, so the
            // pairs (a, true), (b, false) give a clickable chip for a followed by a disabled chip
            // for b.
            chipGroupBinding.chipGroup.removeAllViews();
            Iterator<Pair<String, Boolean>> iterator = this.ingredients.iterator();
            while (iterator.hasNext()) {
                final Pair<String, Boolean> pair = iterator.next();
                String ingredient = pair.getFirst();
                // Flagged ingredients get a clickable chip, the others a plain one.
                if (pair.getSecond().booleanValue()) {
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    View view = ChipFactory.createIngredientChip(context, ingredient);
                    view.setOnClickListener(v -> {
                        dispatchIngredientClick(ingredient, v);
                    });
                    chipGroupBinding.chipGroup.addView(view);
                    // Skips the disabled-chip code below for flagged entries.
                    continue;
                }
                ViewGroup viewGroup = chipGroupBinding.chipGroup;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                View view = ChipFactory.createDisabledIngredientChip(context, ingredient);
                viewGroup.addView(view);
            }
        }
    }

    @Override
    protected ChipGroupBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ChipGroupBinding bind = ChipGroupBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    private void dispatchIngredientClick(String ingredient, View view) {
        Intrinsics.checkNotNullParameter(this, "this$0");
        Intrinsics.checkNotNullParameter(ingredient, "$ingredient");
        this.listener.onResult(ingredient);
    }

    @Override
    public void bind(final ChipGroupBinding chipGroupBinding, final int n) {
        this.bindItem(chipGroupBinding, n);
    }
}
