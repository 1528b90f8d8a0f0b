/*
 * Groupie row for one recipe history entry, inflated from LayoutIds.layoutRecipeHistory into a
 * TwoTextBinding; bind sets nothing on the views.
 */
package app.myrecipe;

import android.view.View;

import androidx.annotation.NonNull;

import app.favorite.databinding.TwoTextBinding;
import app.favorite3.LayoutIds;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeViewHistoryItem extends BindableItem<TwoTextBinding> {

    @Override
    public void bind(@NonNull TwoTextBinding viewBinding, int position) {
    }

    @Override
    public int getLayout() {
        return LayoutIds.layoutRecipeHistory;
    }

    @Override
    protected TwoTextBinding initializeViewBinding(@NonNull View view) {
        TwoTextBinding bind = TwoTextBinding.bind(view);
        // Throws if the generated bind call yields null, naming the expression in its message.
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
