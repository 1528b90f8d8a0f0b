/*
 * Holds the views of a row layout with a ConstraintLayout root: a title, a more layout, a
 * RecyclerView of recipes and an optional title container. bind resolves the optional view first
 * and then requires the other three, throwing when any of them is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class RecipeRecyclerRowBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * May be null, so callers must check it before use, unlike the other fields, whose presence
     * bind guarantees.
     */
    @Nullable
    public final ConstraintLayout titleLayout;

    public final LinearLayout moreLayout;

    public final RecyclerView recipeRecycler;

    public final TextView rowTitle;

    private RecipeRecyclerRowBinding(@NonNull ConstraintLayout rootView,
                                     @Nullable ConstraintLayout titleLayout, @NonNull LinearLayout moreLayout,
                                     @NonNull RecyclerView recipeRecycler, @NonNull TextView rowTitle) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.moreLayout = moreLayout;
        this.recipeRecycler = recipeRecycler;
        this.rowTitle = rowTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecipeRecyclerRowBinding bind(@NonNull View rootView) {
        // Not required, so it may be null
        ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.ll_title);
        // The ll_title lookup above does not set id, so its absence never reaches the exception.
        int id;
        missingId:
        {
            // Required views are checked in the order more, recipe_recycler_row, row_title, and
            // the first one absent is named in the exception.
            id = R.id.more;
            LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }

            id = R.id.recipe_recycler_row;
            RecyclerView recipeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (recipeRecycler == null) {
                break missingId;
            }

            id = R.id.row_title;
            TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
            if (rowTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new RecipeRecyclerRowBinding((ConstraintLayout) rootView, titleLayout, moreLayout,
                    recipeRecycler, rowTitle);
        }
        // id still holds the ID of the failed lookup, which is turned into package:type/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
