/*
 * Binds a meal menu layout made of a subtitle text, a title text and a RecyclerView under a
 * ConstraintLayout root. There is no inflate method, so the caller must supply a view that is
 * already inflated. bind returns a binding only when all three children are found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MealMenuBinding implements ViewBinding {
    @NonNull
    public final TextView mealMenuSubtitleText;

    @NonNull
    public final TextView mealMenuTitleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final ConstraintLayout rootView;

    private MealMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView mealMenuSubtitleText, @NonNull TextView mealMenuTitleText,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.mealMenuSubtitleText = mealMenuSubtitleText;
        this.mealMenuTitleText = mealMenuTitleText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static MealMenuBinding bind(@NonNull View rootView) {
        // Children are resolved in the order subtitle, title, list, and id always holds the one
        // being searched. So a missing title with a present subtitle produces a message naming
        // meal_menu_title_text.
        int id = R.id.meal_menu_subtitle_text;
        TextView mealMenuSubtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (mealMenuSubtitleText != null) {
            id = R.id.meal_menu_title_text;
            TextView mealMenuTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mealMenuTitleText != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // The root is cast last, so a wrong root class shows up as ClassCastException
                    // only after all three children were found.
                    return new MealMenuBinding((ConstraintLayout) rootView, mealMenuSubtitleText, mealMenuTitleText, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
