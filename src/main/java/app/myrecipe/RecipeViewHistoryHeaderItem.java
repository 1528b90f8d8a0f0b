/*
 * Header row for the recipe view history list, built as a Groupie BindableItem over a
 * RelativeImageTextBinding. On bind, the frame is shown only while the shared FavoriteViewModel
 * reports a positive getRecipeCount2, and taps on it call the view model's onReload. Equality and
 * hash code depend only on the held view model, so two headers built around the same view model
 * count as equal.
 */
package app.myrecipe;

import android.view.View;

import androidx.annotation.NonNull;

import app.favorite.databinding.RelativeImageTextBinding;
import app.favorite3.FavoriteViewModel;
import app.favorite3.LayoutIds;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RecipeViewHistoryHeaderItem extends BindableItem<RelativeImageTextBinding> {

    /**
     * The single piece of state; bind reads the count from it and the click handler calls reload
     * on it.
     */
    @NotNull
    private FavoriteViewModel favoriteTopViewModel;

    public RecipeViewHistoryHeaderItem(@NotNull FavoriteViewModel favoriteTopViewModel) {
        super();
        this.favoriteTopViewModel = favoriteTopViewModel;
    }

    private static final void onHeaderClicked(RecipeViewHistoryHeaderItem item, View it) {
        item.favoriteTopViewModel.onReload();
    }

    @Override
    public void bind(@NonNull RelativeImageTextBinding viewBinding, int position) {
        // A count of 0 or less hides the frame with GONE, so it takes no space; a count of 3 shows
        // it.
        int visibility = (favoriteTopViewModel.getRecipeCount2() > 0 ? View.VISIBLE
                : View.GONE);
        viewBinding.frame.setVisibility(visibility);
        // A fresh listener is set on each bind, replacing any one left on a recycled view.
        viewBinding.frame.setOnClickListener(v -> onHeaderClicked(this, v));
    }

    @Override
    public int getLayout() {
        return LayoutIds.layoutHistoryHeader;
    }

    @Override
    protected RelativeImageTextBinding initializeViewBinding(@NonNull View view) {
        RelativeImageTextBinding bind = RelativeImageTextBinding.bind(view);
        // Kotlin null check that throws with "bind(view)" in its message if the generated bind
        // returns null.
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RecipeViewHistoryHeaderItem)) {
            return false;
        }

        RecipeViewHistoryHeaderItem rhs = (RecipeViewHistoryHeaderItem) other;
        // Intrinsics.areEqual is a null-tolerant equals, so two null view models also compare
        // equal.
        if (!Intrinsics.areEqual(this.favoriteTopViewModel, rhs.favoriteTopViewModel)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return favoriteTopViewModel.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "RecipeViewHistoryHeaderItem(favoriteTopViewModel=" + this.favoriteTopViewModel + ')';
    }
}
